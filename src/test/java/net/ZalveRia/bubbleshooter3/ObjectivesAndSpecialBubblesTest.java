package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import AGArraysManager.AGGameArray;
import AGConstants.AGConstants_2;
import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement_2;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager_2;
import AGMathemathics.AG2DPoint;
import AGString.AGString_2;
import Bubbles.Bubble;
import ElveVik.Tx;
import GameManager.GM;
import NorleTix.ColorBubble;
import NorleTix.GameObjective;


import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Level objectives and special bubbles, played on the normal pack's first levels (PlanetLevels'
 * ForestLevels): 2 Moves, 3 Rescue, 4 Time, 5 Guardian, 6 Miner. Most boards hold one colour, so
 * every launch bubble has it; where two colours meet, the swap button picks the one wanted.
 */
public class ObjectivesAndSpecialBubblesTest extends GameTest {

    // ---- objectives --------------------------------------------------------------------------

    @Test
    public void rescueIsWonByClearingTheBoardAndTheInertCellsFallWithTheirSupport() {
        play(3);
        GM g = GM.G();
        assertEquals(GameObjective.Rescue, g.LM().level.gameObjective);
        assertSame(g.GAM().gameBubbles[0][0].colorBubble, g.GAM().gameBubbles[1][8].colorBubble);

        shoot(1, 9);

        assertEquals(0, PlayLevelTest.bubblesOnBoard());
        // 12 popped (the top row, the Random and the shot) and 8 fallen with the big-drop bonus
        assertEquals(12 * 5 + 8 * 5 + 8 * 25, g.LM().puntos.get().longValue());
        assertEquals(Collections.singletonList("Win"), Screen.menus());
        assertEquals("no treasures in this game: none to rescue", "Goals: 0 / 0 +", results());
    }

    @Test
    public void timeHasUnlimitedRowsACountdownInTheTimeBarAndNewRowsOnTopWhenTheBottomOnesEmpty() throws Exception {
        AGInformationManager_2.saveLong("Stars", 100); // gems for a bonus bubble
        play(4);
        GM g = GM.G();
        Bubble[][] b = g.GAM().gameBubbles;
        assertTrue("not won at once", Screen.menus().isEmpty());
        assertTrue(g.LM().level.unlimited);
        assertEquals(1000, PlayLevelTest.bubblesOnBoard());
        for (int i = 0; i < 6 && g.DM().showLevel < 0; i++) {
            tap(240, 400); // each tap speeds up the rows sliding in
        }
        assertEquals(60f, g.LM().level.timeDownRow, 0f);
        seconds(10);
        assertEquals(50f, g.LM().level.time.get(), 0.2f);
        assertEquals(50f / 60f, g.barraHorizontal.partitionFraction(), 0.01f);

        tap(Screen.find(Tx.txStorePieceIzquierda)); // the store bar: a bonus bubble
        seconds(0.5);
        tapButton("22");
        tapButton("Buy now");
        tapButton("OK");
        tap(Screen.find(Tx.txStorePieceIzquierda));
        seconds(0.5);
        tap(40, 30); // the bonus bubble, first in the booster bar along the bottom
        shoot(100, 4);
        assertTrue(g.bonusModeEnabled);
        assertEquals("coins_bonus_loop", music());
        long coins = AG.EM().MMC().secondary.value.get();
        Bubble[] above = b[97].clone(), top = b[0].clone();
        for (int f = 99; f >= 98; f--) {
            for (int c = 0; c < 10; c++) {
                tap(g.DM().X(c, f), g.DM().Y(f)); // each tapped bubble is a coin
            }
        }
        assertEquals(coins + 20, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(99, g.LM().level.filas);
        assertSame("the rows moved down one", above[3], b[98][3]);
        assertSame(top[3], b[1][3]);
        assertTrue("a new row on top", b[0][3] != null && b[0][3] != top[3]);

        seconds(g.LM().level.time.get() + 0.1);
        assertFalse(g.bonusModeEnabled);
        assertEquals("game_loop", music());
        assertEquals("the bonus took the rest of the countdown", 0f, g.LM().level.time.get(), 0f);
        seconds(5);
        assertTrue(Screen.menus().isEmpty());
        assertEquals("", results());
    }

    @Test
    public void guardiansTimerLowersARowWhenItEndsAndStartsAgain() {
        play(5);
        GM g = GM.G();
        float rows = g.DM().filasBS3, full = g.LM().level.timeDownRow;
        seconds(g.LM().level.time.get() + 0.1);
        assertEquals(rows - 1, g.DM().filasBS3, 0f);
        assertEquals(full, g.LM().level.time.get(), 0.2f);
        seconds(full);
        assertEquals(rows - 2, g.DM().filasBS3, 0f);
        assertEquals("", results());
    }

    @Test
    public void minerMetalHoldsWhatHangsFromItUntilAThunderClearsItsRow() {
        play(6);
        GM g = GM.G();
        hold(g.GAM().gameBubbles[0][0].colorBubble);
        shoot(1, 0);
        assertEquals(11 * 5, g.LM().puntos.get().longValue());
        assertEquals("the Metal holds the Thunder, the Steel and the bubbles below", 8, PlayLevelTest.bubblesOnBoard());
        assertTrue(Screen.menus().isEmpty());

        shoot(2, 4); // beside the Metal and the Thunder
        assertEquals(0, PlayLevelTest.bubblesOnBoard());
        assertEquals(Collections.singletonList("Win"), Screen.menus());
        // Thunder, Metal and three Steel struck; the shot and the three below fell
        assertEquals(55 + 5 * 5 + 4 * 5 + 4 * 25, g.LM().puntos.get().longValue());
        assertEquals("Goals: +", results());
    }

    // ---- special cells -----------------------------------------------------------------------

    @Test
    public void aShotBesideThemColoursGlassAndMudAndUnchainsWhileFrozenCellsWaitForAPop() throws Exception {
        play(2);
        GM g = GM.G();
        Bubble[][] b = g.GAM().gameBubbles;
        ColorBubble colour = b[1][6].colorBubble;
        assertTrue(b[1][6].isChained && b[1][7].isFreezed && b[1][8].isFreezed);

        shoot(2, 6);
        assertSame(colour, b[2][5].colorBubble);
        assertSame(colour, b[2][7].colorBubble);
        assertFalse(b[1][6].isChained);
        assertEquals("the chained one counts for no group: two of a colour pop nothing", 0L, g.LM().puntos.get().longValue());
        assertTrue(b[1][7].isFreezed);

        shoot(3, 8); // pops the last bubbles of the colour, beside the ArcoIris
        lightning();
        for (int[] cell : new int[][] {{1, 6}, {1, 7}, {2, 5}, {2, 6}, {2, 7}, {2, 8}}) {
            assertNull(b[cell[0]][cell[1]]);
        }
        assertFalse("the frozen Steel beside the pop thawed", b[1][8].isFreezed);
        int effects = g.GAM().effects.size();
        b[1][8].unFreeze(-1, -1); // the burst and its six particles at the bubble's own centre
        assertEquals(effects + 7, g.GAM().effects.size());
        assertEquals("six popped; the ArcoIris found nothing of the colour to strike", 6 * 5 + 5, g.LM().puntos.get().longValue());
    }

    @Test
    public void movesLevelCellsMoveDownInvertTheControlsGlazeAndStrikeTheirColourUntilTheMovesRunOut() throws Exception {
        play(2);
        GM g = GM.G();
        Bubble[][] b = g.GAM().gameBubbles;
        float rows = g.DM().filasBS3;

        shoot(2, 0); // MoveDown
        assertEquals(rows - 1, g.DM().filasBS3, 0f);
        assertNull(b[1][0]);
        assertEquals("the MoveDown and the shot burst", 10L, g.LM().puntos.get().longValue());

        shoot(2, 2); // InverseControls
        assertTrue(g.invertedControls > 0);
        assertNull(b[1][2]);

        shootMirrored(2, 4); // GlassIce: a touch on the mirror point lands the shot at (2, 4)
        assertNull(b[1][4]);
        assertSame(ColorBubble.Glass, b[0][3].colorBubble);
        assertSame(ColorBubble.Glass, b[0][4].colorBubble);
        assertEquals(30L, g.LM().puntos.get().longValue());

        shootMirrored(2, 9); // ArcoIris: lightning on every bubble of the shot's colour
        lightning();
        assertNull(b[1][6]);
        assertNull(b[1][7]);
        assertNull(b[2][9]);
        assertNull("the Glass held by the chained bubble fell", b[2][5]);
        assertEquals(ColorBubble.Barro, b[2][7].colorBubble);
        // the ArcoIris and three struck; the Glass fell
        assertEquals(30 + 4 * 5 + 5 + 25, g.LM().puntos.get().longValue());

        assertEquals(1, g.LM().level.movimientos);
        shoot(2, 2); // the last move sticks beside the rest
        assertEquals("the Steel stays: lost", Collections.singletonList("LoseGeneral"), Screen.menus());
        assertEquals("bubbles left: the goal is crossed", "Goals: 13 -", results());
    }

    @Test
    public void aDoubleLosesTheLayerItMatchedAndKeepsItsOtherColour() {
        play(6);
        GM g = GM.G();
        Bubble d = g.GAM().gameBubbles[2][7];
        assertTrue(d.isDoubleBubble);
        ColorBubble outer = d.colorBubble, inner = d.colorBubbleDouble;
        hold(outer);

        shoot(3, 8);

        Bubble left = g.GAM().gameBubbles[2][7];
        assertFalse(left.isDoubleBubble);
        assertSame(inner, left.colorBubble);
        assertEquals(3 * 5, g.LM().puntos.get().longValue());
        assertEquals("the shot and one neighbour popped", 17, PlayLevelTest.bubblesOnBoard());
    }

    @Test
    public void coinBonusMakesCoinsOfTheBubblesForTenSecondsAndTheSmallTimeBallRunsSixBeforeTheNextRow() throws Exception {
        play(5);
        GM g = GM.G();
        long coins = AG.EM().MMC().secondary.value.get();
        shoot(4, 6); // beside the BallCoinBonus
        assertTrue(g.bonusModeEnabled);
        assertEquals(10f, g.barraHorizontal.partitionerFloat, 0f);
        assertSame(Tx.txHorizontalBarYellow, g.barraHorizontal.texCoords);
        Bubble inHand = g.GAM().launchingBubbles[0];
        shoot(4, 2);
        assertSame("in bonus mode a touch shoots nothing", inHand, g.GAM().launchingBubbles[0]);

        int before = PlayLevelTest.bubblesOnBoard();
        tap(g.DM().X(0, 0), g.DM().Y(0));
        assertNull(g.GAM().gameBubbles[0][0]);
        assertEquals(before - 1, PlayLevelTest.bubblesOnBoard());
        assertEquals(coins + 1, AG.EM().MMC().secondary.value.get().longValue());

        float rows = g.DM().filasBS3;
        seconds(g.LM().level.time.get() + 0.1);
        assertFalse(g.bonusModeEnabled);
        assertSame(Tx.txHorizontalBarBlue, g.barraHorizontal.texCoords);
        assertEquals(rows - 1, g.DM().filasBS3, 0f);

        shoot(4, 9); // beside a BallOfTimePequena
        assertTrue(g.timeInGameEnabled);
        assertEquals(6f, g.barraHorizontal.partitionerFloat, 0f);
        assertSame(Tx.txHorizontalBarLila, g.barraHorizontal.texCoords);
        seconds(g.LM().level.time.get() + 0.1);
        assertFalse(g.timeInGameEnabled);
        assertEquals(rows - 2, g.DM().filasBS3, 0f);
    }

    /**
     * What the level's objective gives as its results (GameObjective.buildResults, which nothing in
     * the game calls): its texts, then + for a tick or - for a cross.
     */
    private static String results() {
        AGComposedElement map = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(240, 350), 1);
        GM.G().LM().level.gameObjective.buildResults(map);
        return read(map.elements).trim();
    }

    private static String read(AGGameArray elements) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            AGElement_2 e = elements.get(i);
            if (e instanceof AGString_2) {
                out.append(((AGString_2) e).getText()).append(' ');
            } else if (e instanceof AGComposedElement) {
                out.append(read(((AGComposedElement) e).elements));
            } else if (e instanceof AGDrawableElement && ((AGDrawableElement) e).texCoords == Tx.textureIconPositive) {
                out.append('+');
            } else if (e instanceof AGDrawableElement && ((AGDrawableElement) e).texCoords == Tx.textureIconNegative) {
                out.append('-');
            }
        }
        return out.toString();
    }

    // ---- playing -----------------------------------------------------------------------------

    /** The level from the pack's list, as a player who won the ones before reaches it. */
    private void play(int level) {
        launch();
        seconds(3);
        saveStars(level - 1);
        back();
        tapButton("OK");
        tapExactly(String.valueOf(level));
        tapButton("Play");
        seconds(3);
    }

    private void tapExactly(String text) {
        for (Screen.Item item : Screen.items()) {
            if (item.text.equals(text)) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on\n" + Screen.describe());
    }

    /** Swaps the launch bubbles when the second one has the colour wanted. */
    private void hold(ColorBubble colour) {
        if (GM.G().GAM().launchingBubbles[0].colorBubble != colour) {
            tap(Screen.find(Tx.textureButtonEchangeBubbles));
        }
        assertSame(colour, GM.G().GAM().launchingBubbles[0].colorBubble);
    }

    /** Aims at the centre of a free cell, releases, and waits for the board to settle. */
    private void shoot(int f, int c) {
        shoot(GM.G().DM().X(c, f), GM.G().DM().Y(f));
    }

    private void shootMirrored(int f, int c) {
        shoot(AG.EM().SCM().canvasWidth() - GM.G().DM().X(c, f), GM.G().DM().Y(f));
    }

    /** The rainbow's lightning is built on the engine's worker 25 ms after the hit. */
    private void lightning() throws Exception {
        AG.worker.schedule(() -> null, 30, TimeUnit.MILLISECONDS).get();
        frames(1); // runs what the worker posted
        settle();
    }
}
