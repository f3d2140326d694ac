/*
 * Robolectric tests that play levels 1 and 5 of the normal pack with touches, covering aiming,
 * shots, pops, drops, scoring, and the win, lose and quit menus. start enters level 1 straight
 * from a fresh install. playLevelFive saves stars for the first four levels, quits level 1 and
 * picks 5 from the list. untilAMenuOpens steps time one second at a time, up to 200 seconds.
 * bubblesOnBoard counts the non-null cells of the grid and is also used by the other test classes.
 * aimLine and dotColour read the direction-line manager's isDrawing, points and lengthPoints
 * fields by name through field.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import AGArraysManager.AGGameArray;
import AGElement.AGDrawableElement;
import AGEngineManager.AG;
import AGEnumerations.AGButtonState;
import AGMathemathics.AG2DPoint;
import AGMathemathics.AGColor;
import AGViewElements.AGViewManaged;
import Bubbles.Bubble;
import ElveVik.GMConfig;
import ElveVik.Tx;
import GameManager.GM;
import GameManager.GMDirectionLineManager;
import Menus.MainGame;
import Menus.MainSelectBoostersAndDifficult;
import Menus.MainSelectLevelOfPack;
import NorleTix.Boosters;
import NorleTix.ColorBubble;
import NorleTix.DifficultType;
import Packs.Packs_2;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Playing a level as a player does: aim with a touch, release to shoot, pop, drop, score, and the
 * win and lose menus. Level 1 of the normal pack (where a fresh install starts) is two rows of
 * same-coloured pairs with one bubble hanging under the middle pair; its first launch bubble has
 * that pair's colour. Level 5 is a Guardian level, whose rows come down on a timer.
 */
public class PlayLevelTest extends GameTest {

    @Test
    public void aTouchAimsTheLineAndReleasingShootsOffTheWallIntoTheGrid() throws Exception {
        start();
        GM g = GM.G();
        float wall = g.DM().limitEsquerra();
        Bubble first = g.GAM().launchingBubbles[0], next = g.GAM().launchingBubbles[1];
        // Before any touch, the first launch bubble rests at the launch centre.
        assertEquals(g.DM().getLaunchCenterX(), first.shape.center.x, 0.01f);

        touch(MotionEvent.ACTION_DOWN, 300, 300);
        // Moving the touch from (300, 300) to (90, 130) aims up and to the left, and one frame
        // redraws the line.
        touch(MotionEvent.ACTION_MOVE, 90, 130);
        frames(1);
        List<AG2DPoint> line = aimLine();
        assertTrue(line.size() > 1 && line.size() <= 6);
        // Without the long aim, the last dot lands exactly on the left wall limit.
        assertEquals("without the long aim the line stops at the wall", wall, last(line).x, 0.01f);
        // The aim dots take the colour of the bubble about to be shot.
        assertColour(first.colorBubble.color, dotColour());

        touch(MotionEvent.ACTION_UP, 90, 130);
        frames(1);
        // Releasing shoots: the second bubble moves into slot 0, and slot 2 is refilled with a new
        // bubble, not the one just shot.
        assertSame(next, g.GAM().launchingBubbles[0]);
        assertNotSame(first, g.GAM().launchingBubbles[2]);
        assertEquals(19, g.LM().level.movimientos);
        float leftmost = Float.MAX_VALUE, lastX = 0;
        // The flight is followed for up to 300 frames, keeping the smallest x reached and the last
        // x seen.
        for (int i = 0; i < 300 && g.GAM().movingBubbles.size() > 0; i++) {
            lastX = g.GAM().movingBubbles.get(0).shape.center.x;
            leftmost = Math.min(leftmost, lastX);
            frames(1);
        }
        // The nearest approach must be within half a bubble width of the wall.
        assertTrue("it flew to the wall", leftmost >= wall && leftmost < wall + g.DM().bubblesWidth() * 0.5f);
        // Ending more than a bubble width right of the wall shows the bubble bounced back.
        assertTrue("and came back off it", lastX > wall + g.DM().bubblesWidth());
        settle();
        // Level 1 holds 21 bubbles, so 22 means the shot stuck and nothing popped.
        assertEquals("it stuck without popping", 22, bubblesOnBoard());
        assertEquals(0L, g.LM().puntos.get().longValue());
    }

    @Test
    public void theSwapButtonExchangesTheFirstTwoBubbles() {
        start();
        Bubble[] launch = GM.G().GAM().launchingBubbles;
        ColorBubble first = launch[0].colorBubble, second = launch[1].colorBubble;
        tap(Screen.find(Tx.textureButtonEchangeBubbles));
        assertEquals(Arrays.asList(second, first), Arrays.asList(launch[0].colorBubble, launch[1].colorBubble));
        // The moves count stays at its starting 20.
        assertEquals("the button shoots nothing", 20, GM.G().LM().level.movimientos);
    }

    @Test
    public void aShotPopsTheGroupAndDropsTheBubbleHangingFromIt() {
        start();
        GM g = GM.G();
        // The first launch bubble has the colour of the middle pair at [1][4], so a shot beside it
        // makes a group.
        assertEquals(g.GAM().launchingBubbles[0].colorBubble, g.GAM().gameBubbles[1][4].colorBubble);

        assertEquals("one bubble fell", 1, shootBesideTheHangingBubble());

        for (int[] cell : new int[][] {{0, 4}, {0, 5}, {1, 4}, {1, 5}, {2, 4}}) {
            assertNull(g.GAM().gameBubbles[cell[0]][cell[1]]);
        }
        // 22 bubbles after the shot, less 5 popped (four in the pair plus the shot) and 1 fallen,
        // leaves 16.
        assertEquals(16, bubblesOnBoard());
        // five popped bubbles at 5 each; the dropped one 5 and the big-drop bonus 25
        assertEquals(55L, g.LM().puntos.get().longValue());
    }

    @Test
    public void levelOneIsWonByRealShots() {
        start();
        GM g = GM.G();
        Packs_2 pack = g.SelectedGamePack;
        long coins = AG.EM().MMC().secondary.value.get();
        int packStars = pack.stars;
        // With five moves, the shot that clears the board uses the last one, which tests that
        // winning on the final move counts as a win.
        g.LM().level.movimientos = 5; // the shot that clears the board is the last move

        playLevelOneToItsEnd();

        assertEquals(Collections.singletonList("Win"), Screen.menus());
        // Five moves all spent means one shot for each group.
        assertEquals("one shot per group", 0, g.LM().level.movimientos);
        long score = g.LM().puntos.get();
        // The expected reward is computed with the game's own coinsReward for level 1 on normal
        // difficulty, using the final score.
        long reward = GMConfig.coinsReward(score, 1, DifficultType.DifficultNormal, 0, true);
        assertTrue(Screen.shows(String.valueOf(score)) && Screen.shows("x" + reward));
        assertEquals(coins + reward, AG.EM().MMC().secondary.value.get().longValue());
        // A win stores the score as the level's high score, gives one star, adds it to the pack's
        // total, and sets the win streak to 1.
        assertEquals(score, GM.GetHighScoreForLevel(1, DifficultType.DifficultNormal, pack));
        assertEquals(1, GM.GetStarsForLevel(1, pack));
        assertEquals(packStars + 1, pack.stars);
        assertEquals(1, GMConfig.rachaVictorias);

        tap(Screen.find(Tx.flechaVerde));
        assertTrue(view() instanceof MainSelectBoostersAndDifficult);
        // The green arrow moves on to level 2 and opens the booster and difficulty screen.
        assertEquals(2L, g.LM().selectedLevel.get().longValue());
    }

    @Test
    public void theRowsComeDownToALossThatCurrencyContinues() throws Exception {
        playLevelFive();
        long primary = AG.EM().MMC().primary.value.get();
        untilAMenuOpens();
        assertEquals(Collections.singletonList("LoseTouchRope"), Screen.menus());
        assertEquals("hurry_up", music());

        float rows = GM.G().DM().filasBS3;
        int explosive = Boosters.Explosive.cantityInStorage;
        // Paying 15 primary currency continues the game: the rows go back up three, one Explosive
        // booster is added, and the game loop music returns.
        tapButton("15");
        assertTrue(Screen.menus().isEmpty());
        assertEquals(primary - 15, AG.EM().MMC().primary.value.get().longValue());
        assertEquals("the rows went back up", rows + 3, GM.G().DM().filasBS3, 0.01f);
        assertEquals(explosive + 1, Boosters.Explosive.cantityInStorage);
        assertEquals("game_loop", music());

        untilAMenuOpens();
        tapButton("15");
        // A second continue costs more than is left, so the store opens on top of the lose menu
        // and nothing is charged.
        assertEquals("too little opens the store", Arrays.asList("LoseTouchRope", "Store"), Screen.menus());
        assertEquals(primary - 15, AG.EM().MMC().primary.value.get().longValue());
    }

    @Test
    public void decliningTheLossShowsLoseGeneralAndReturnsToTheLevelList() {
        playLevelFive();
        untilAMenuOpens();
        // Declining the continue shows LoseGeneral and sets the streak to -1; a second back
        // returns to the level list.
        back();
        assertEquals(Collections.singletonList("LoseGeneral"), Screen.menus());
        assertEquals(-1, GMConfig.rachaVictorias);
        back();
        assertTrue(view() instanceof MainSelectLevelOfPack);
    }

    @Test
    public void theLastMoveWithBubblesLeftLosesTheLevel() throws Exception {
        start();
        GM g = GM.G();
        // Setting the moves to 1 makes the next shot the last one.
        g.LM().level.movimientos = 1; // shot down to its last move
        shoot(90, 130);
        // The 22 cells are the 21 starting bubbles plus the shot that stuck.
        assertEquals("it stuck without popping", 22, g.GAM().bubbles.get().intValue());
        assertEquals(Collections.singletonList("LoseGeneral"), Screen.menus());
        assertEquals(-1, GMConfig.rachaVictorias);
        assertEquals("silence", music());
        // startFinish is set once the level is over, which keeps further touches from shooting.
        assertTrue("no further shot", g.LM().startFinish);

        // The lose menu is closed with its managed Close button rather than with back.
        tap(((AGViewManaged) AG.EM().MM().shown.get(0).anchor).getManagedButton(AGButtonState.Close));
        assertTrue(view() instanceof MainSelectLevelOfPack);
    }

    @Test
    public void backOpensQuitLevelToStayOrToLeaveForTheLevelList() {
        start();
        back();
        assertEquals(Collections.singletonList("QuitLevel"), Screen.menus());
        // Cancel closes QuitLevel and keeps play going; OK leaves for the level list.
        tapButton("Cancel");
        assertTrue(Screen.menus().isEmpty());
        assertTrue(view() instanceof MainGame);
        back();
        tapButton("OK");
        assertTrue(view() instanceof MainSelectLevelOfPack);
    }

    @Test
    public void theStoreBarPausesTheGameAndItsLongAimBouncesTheLine() throws Exception {
        start();
        GM g = GM.G();
        tap(Screen.find(Tx.txStorePieceIzquierda));
        seconds(0.5);
        // Opening the store bar pauses the game, so the shot that follows must leave the moves at
        // 20.
        assertTrue(g.pausedGame);
        shoot(g.DM().X(0, 1), g.DM().Y(1));
        assertEquals("paused, a touch shoots nothing", 20, g.LM().level.movimientos);

        // Activating the long aim from the aiming icon, confirming it, and closing the bar resumes
        // play.
        tap(((MainGame) view()).iconAiming);
        tapButton("Activate");
        tapButton("OK");
        tap(Screen.find(Tx.txStorePieceIzquierda));
        seconds(0.5);
        assertFalse(g.pausedGame);

        touch(MotionEvent.ACTION_DOWN, 90, 130);
        frames(1);
        List<AG2DPoint> line = aimLine();
        float wall = g.DM().limitEsquerra();
        int bounce = 0;
        // Walks the dots to the first one at the wall. If no dot reaches the wall, get throws and
        // the test fails.
        while (line.get(bounce).x > wall + 0.01f) {
            bounce++;
        }
        // Six dots after the wall, the line must be more than a bubble width back from it, which
        // shows that the long line bounces.
        assertTrue("the long line goes on off the wall", line.get(bounce + 6).x > wall + g.DM().bubblesWidth());
    }

    // ---- playing ----------------------------------------------------------------------------

    /** A fresh install, straight into level 1, once its rows have slid in. */
    void start() {
        launch();
        // Three seconds lets level 1's rows finish sliding in.
        seconds(3);
    }

    /** Level 5 after the first four are played: quit level 1, pick 5 in the list, then Play. */
    void playLevelFive() {
        start();
        // Stars saved for levels 1 to 4 unlock level 5 in the list that the quit menu returns to.
        saveStars(4);
        back();
        tapButton("OK");
        tapButton("5");
        tapButton("Play");
        seconds(3);
    }

    void untilAMenuOpens() {
        // Stops at the first menu, or after 200 simulated seconds if none opens.
        for (int s = 0; s < 200 && Screen.menus().isEmpty(); s++) {
            seconds(1);
        }
    }

    // ---- reading the screen -----------------------------------------------------------------

    static int bubblesOnBoard() {
        int n = 0;
        for (Bubble[] row : GM.G().GAM().gameBubbles) {
            for (Bubble b : row) {
                n += b == null ? 0 : 1;
            }
        }
        return n;
    }

    void tap(AGDrawableElement element) {
        tap(element.shape.center.x, element.shape.center.y);
    }

    /** The dots of the aim line as drawn now (none while it is hidden). */
    static List<AG2DPoint> aimLine() throws Exception {
        GMDirectionLineManager line = GM.G().DL();
        List<AG2DPoint> dots = new ArrayList<>();
        // While the line is hidden, the list stays empty and the points array is not read.
        if ((boolean) field(line, "isDrawing")) {
            AGGameArray points = (AGGameArray) field(line, "points");
            // Only the first lengthPoints entries are the dots drawn now.
            for (int i = 0; i < (int) field(line, "lengthPoints"); i++) {
                dots.add(points.get(i).shape.center);
            }
        }
        return dots;
    }

    static AGColor dotColour() throws Exception {
        // Reads the colour of the first dot, which is the colour the line is drawn in.
        return ((AGDrawableElement) ((AGGameArray) field(GM.G().DL(), "points")).get(0)).color;
    }

    static AG2DPoint last(List<AG2DPoint> line) {
        // An empty line throws here.
        return line.get(line.size() - 1);
    }

    static void assertColour(AGColor expected, AGColor actual) {
        // Only red, green and blue are compared.
        assertEquals(Arrays.asList(expected.r, expected.g, expected.b), Arrays.asList(actual.r, actual.g, actual.b));
    }
}
