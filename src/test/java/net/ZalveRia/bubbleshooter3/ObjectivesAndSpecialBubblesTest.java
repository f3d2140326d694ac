package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import BrilaTra.BrilaTra_2;
import Bubbles.Bubble;
import ElveVik.Tx;
import GameManager.GM;
import NorleTix.ColorBubble;
import NorleTix.GameObjective;

import android.view.MotionEvent;

import java.util.Collections;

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
    }

    @Test
    public void timeHasUnlimitedRowsAndItsCountdownRunsInTheTimeBar() {
        play(4);
        GM g = GM.G();
        assertTrue(Screen.menus().isEmpty());
        assertTrue(g.LM().level.unlimited);
        assertEquals(100, g.LM().level.filas);
        assertEquals(1000, PlayLevelTest.bubblesOnBoard());
        for (int i = 0; i < 6 && g.DM().showLevel < 0; i++) {
            tap(240, 400); // each tap speeds up the rows sliding in
        }
        assertEquals(60f, g.LM().level.timeDownRow, 0f);
        seconds(10);
        assertEquals(50f, g.LM().level.time.get(), 0.2f);
        assertEquals(50f / 60f, g.barraHorizontal.partitionFraction(), 0.01f);

        seconds(51);
        assertEquals("the countdown stops at 0", 0f, g.LM().level.time.get(), 0f);
        assertTrue(Screen.menus().isEmpty());
        assertEquals(-1, g.LM().level.movimientos);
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
        assertTrue("a chained bubble takes no part in a group", b[1][7].isFreezed);
        assertEquals(0L, g.LM().puntos.get().longValue());

        shoot(3, 8); // pops the last bubbles of the colour, beside the ArcoIris
        lightning();
        for (int[] cell : new int[][] {{1, 6}, {1, 7}, {2, 5}, {2, 6}, {2, 7}, {2, 8}}) {
            assertNull(b[cell[0]][cell[1]]);
        }
        assertFalse("the frozen Steel beside the pop thawed", b[1][8].isFreezed);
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
        assertEquals(10L, g.LM().puntos.get().longValue());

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
        assertEquals(30 + 4 * 5 + 5 + 25, g.LM().puntos.get().longValue());

        assertEquals(0, g.LM().level.movimientos);
        Bubble inHand = g.GAM().launchingBubbles[0];
        shoot(2, 2);
        assertSame("no moves left, no shot", inHand, g.GAM().launchingBubbles[0]);
        assertTrue("the Steel stays: not won", Screen.menus().isEmpty());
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
    public void coinBonusTurnsTheBubblesIntoCoinsForTenSecondsAndTimeInGameHoldsTheRows() throws Exception {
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
        assertEquals("game_loop", PlayLevelTest.music());
        assertEquals(rows - 1, g.DM().filasBS3, 0f);

        shoot(4, 9); // beside a BallOfTimePequena
        assertTrue(g.timeInGameEnabled);
        assertEquals(6f, g.barraHorizontal.partitionerFloat, 0f);
        assertSame(Tx.txHorizontalBarLila, g.barraHorizontal.texCoords);
        seconds(g.LM().level.time.get() + 0.1);
        assertFalse(g.timeInGameEnabled);
        assertEquals(rows - 2, g.DM().filasBS3, 0f);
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
            tap(PlayLevelTest.find(Tx.textureButtonEchangeBubbles));
        }
        assertSame(colour, GM.G().GAM().launchingBubbles[0].colorBubble);
    }

    /** Aims at the centre of a free cell, releases, and waits for the board to settle. */
    private void shoot(int f, int c) {
        release(GM.G().DM().X(c, f), GM.G().DM().Y(f));
    }

    private void shootMirrored(int f, int c) {
        release(AG.EM().SCM().canvasWidth() - GM.G().DM().X(c, f), GM.G().DM().Y(f));
    }

    private void release(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
        settle();
    }

    private void settle() {
        for (int i = 0; i < 900 && (GM.G().GAM().movingBubbles.size() > 0 || GM.G().GAM().fallingBubbles.size() > 0 || lasers() > 0); i++) {
            frames(1);
        }
        frames(20);
    }

    private static int lasers() {
        int n = 0;
        for (int i = 0; i < GM.G().GAM().effects.size(); i++) {
            n += GM.G().GAM().effects.get(i) instanceof BrilaTra_2 ? 1 : 0;
        }
        return n;
    }

    /** The rainbow's lightning is built on the engine's worker 25 ms after the hit. */
    private void lightning() throws InterruptedException {
        Thread.sleep(100);
        frames(1); // runs what the worker posted
        settle();
    }
}
