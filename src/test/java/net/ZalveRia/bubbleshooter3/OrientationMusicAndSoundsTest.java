/*
 * Robolectric tests that drive the game through its start Activity and check what happens when the
 * device turns, which music plays, and which sounds play. Helpers from GameTest do the launching,
 * tapping, shooting and frame stepping. The turn helper swaps the resource qualifiers, delivers a
 * configuration change to the Activity, then runs three frames so the engine lays itself out again
 * before anything is measured. Music is read through music(). Sounds are checked on the
 * Robolectric shadow of the engine's SoundPool. item and find look things up in Screen.items(),
 * and on a miss they fail with a description of the whole screen.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static java.util.Collections.singletonList;
import static org.robolectric.Shadows.shadowOf;

import AGElement.AGElement_2;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager_2;
import AGMathemathics.AG2DRect;
import ElveVik.Tx;
import GameManager.GM;
import GameManager.GMDimensionsManager;
import NorleTix.Boosters;
import Packs.Packs_2;
import Packs.PacksButton;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Turning the device (Robolectric's qualifiers) during play and on the map, the music each screen
 * and moment chooses, and the sounds, all through the start Activity. Level 1 of the normal pack
 * (where a fresh install starts) has a bubble hanging under its middle pair; level 5 is a Guardian
 * level.
 */
public class OrientationMusicAndSoundsTest extends GameTest {

    @Test
    public void turningDuringPlayRePlacesTheBoardAndTheBarsAndTheShotStillLandsOnTheGrid() throws Exception {
        // A fresh install goes straight into level 1, and three seconds lets its rows slide in
        // before anything is measured.
        launch();
        seconds(3);
        GM g = GM.G();
        AGElement_2 store = Screen.find(Tx.txStorePieceIzquierda).element;
        // The store bar's distance from the right edge is taken before turning, because the canvas
        // width changes and only that distance can be compared afterwards.
        float storeFromRight = width() - store.shape.center.x, storeY = store.shape.center.y;
        assertFalse("the info column shows only in landscape", Screen.shows("Level 1"));

        turn("+land");
        assertEquals(705, width(), 0.5f);
        GMDimensionsManager dm = g.DM();
        // The bubble width after the turn must equal what bubblesWidthByScreen gives for the new
        // canvas, which shows the size was recomputed and not kept from portrait.
        assertEquals(dm.bubblesWidthByScreen(width(), height()), dm.bubblesWidth(), 0f);
        // Equal margins make the left and right limits sum to the width: with a width of 705 and a
        // left limit of 100, the right limit must be 605.
        assertEquals("the board is centred", width(), dm.limitEsquerra() + dm.limitDreta(), 0.01f);
        assertEquals(width() * 0.5f, g.GAM().launchingBubbles[0].shape.center.x, 0.01f);
        assertEquals(dm.limitInferior(), g.GAM().launchingBubbles[0].shape.center.y, 0.01f);
        Screen.Item level = item("Level 1");
        // In landscape the "Level 1" text must sit between x 0 and the board's left limit, inside
        // the canvas height.
        assertTrue("the info column stands left of the board", level.x > 0 && level.x < dm.limitEsquerra() && level.y < height());
        assertEquals("the store bar keeps to the right edge", storeFromRight, width() - store.shape.center.x, 0.01f);
        assertEquals(storeY, store.shape.center.y, 0.01f);
        assertEquals("the music plays on", "game_loop", music());

        // Column 3 of row 2 sits beside the middle pair. shoot returns how many bubbles fell, and
        // the one expected here is the bubble hanging at [2][4]. The score of 55 is five pops at
        // 5, plus 5 for the fallen bubble, plus the 25 big-drop bonus.
        assertEquals("the shot pops the pair and drops the hanging bubble", 1, shoot(dm.X(3, 2), dm.Y(2)));
        assertEquals(19, g.LM().level.movimientos);
        assertEquals(55L, g.LM().puntos.get().longValue());
        assertNull(g.GAM().gameBubbles[2][4]);
        // The shot's own cell is emptied because it popped with the pair, while the bubble above
        // it at [1][3] stays.
        assertTrue(g.GAM().gameBubbles[2][3] == null && g.GAM().gameBubbles[1][3] != null);
    }

    @Test
    public void turningOnTheMapFitsItsZoomToTheWiderCanvas() {
        // Saving four levels' stars makes the launch stop on the map rather than enter level 1.
        saveStars(4);
        launch();
        turn("+land");
        // The map is 511 units wide, so the zoom ratio times 511 must equal the landscape canvas
        // width to within half a unit.
        assertEquals("the map's 511 units fill the width", width(), 511 * AG.EM().SCM().zoomRatio, 0.5f);
        // The same corner tap that opens Options in portrait still hits the options button after
        // the turn.
        tap(45, 46);
        assertEquals(singletonList("Options"), Screen.menus());
    }

    @Test
    public void theInGameBoosterBarFollowsTheTurnAndAnOpenMenuIsFittedAgain() throws Exception {
        launch();
        seconds(3);
        tap(Screen.find(Tx.txStorePieceIzquierda));
        seconds(0.5);
        tap(Screen.find(Boosters.MultiColor.texture));
        // The turn happens while the booster's store menu is still open, to check that an open
        // menu is laid out again.
        turn("+land");
        // The first shown menu's anchor area gives its size and centre on the new canvas.
        AG2DRect menu = AG.EM().MM().shown.get(0).anchor.getArea();
        assertEquals("the open menu is fitted to the new canvas", height(), menu.size.height, 0.5f);
        assertEquals(width() * 0.5f, menu.center.x, 0.01f);
        tapButton("Buy now");
        tapButton("OK");
        tap(Screen.find(Tx.txStorePieceIzquierda));
        seconds(0.5);
        // Buying, confirming and closing the bar leaves exactly one MultiColor in storage.
        assertEquals(1, Boosters.MultiColor.cantityInStorage);

        GM g = GM.G();
        // In landscape the booster bar sits in the strip between the board's right limit and the
        // canvas edge, so the tap point is placed inside that strip.
        float right = width() - g.DM().limitDreta();
        tap(g.DM().limitDreta() + right * 0.4f, height() * 0.65f);
        assertSame(Boosters.MultiColor, g.GAM().launchingBubbles[0].getBooster());
        tap(g.DM().limitDreta() + right * 0.4f, height() * 0.65f);
        assertNull("a second tap takes it back", g.GAM().launchingBubbles[0].getBooster());

        turn("+port");
        // After turning back to portrait, the first slot of the bar along the bottom is at
        // (40.625, 30).
        tap(40.625f, 30);
        assertSame("in portrait the bar runs along the bottom", Boosters.MultiColor, g.GAM().launchingBubbles[0].getBooster());
    }

    @Test
    public void theMusicFollowsTheScreensTheBonusAndHurryUpAndHonoursTheSwitch() throws Exception {
        saveStars(4);
        // The saved "Stars" value gives the gems needed to buy the bonus bubble later.
        AGInformationManager_2.saveLong("Stars", 100); // gems
        launch();
        assertEquals("main_menu", music());
        tap(45, 46);
        tapButton("Music: on");
        back();
        assertEquals("silence", music());
        // Pausing and resuming the Activity must not switch the music back on, since the switch is
        // a saved choice.
        controller.pause().resume();
        frames(3);
        assertEquals("coming back keeps the switch", "silence", music());

        // The normal pack's button is found by its pack object rather than by its text.
        tap(find(e -> e instanceof PacksButton && ((PacksButton) e).pack == Packs_2.get(Packs_2.Constants.PackNormal)));
        tapButton("1");
        tapButton("5");
        tapButton("Play");
        seconds(3);
        assertEquals("silence", music());
        tapButton("II");
        tapButton("Music: off");
        back();
        // Turning music back on from the in-game pause menu starts the game loop right away.
        assertEquals("game_loop", music());

        // A bonus bubble bought from the store bar, put in hand from the booster bar and shot.
        tap(Screen.find(Tx.txStorePieceIzquierda));
        seconds(0.5);
        tap(Screen.find(Boosters.CoinBonus.texture));
        tapButton("Buy now");
        tapButton("OK");
        tap(Screen.find(Tx.txStorePieceIzquierda));
        seconds(0.5);
        tap(40.625f, 30);
        GM g = GM.G();
        // Aiming at column 4 of the last row sends the bonus bubble to the board's lowest row.
        shoot(g.DM().X(4, g.LM().level.filas - 1), g.DM().Y(g.LM().level.filas - 1));
        assertTrue(g.bonusModeEnabled);
        assertEquals("coins_bonus_loop", music());
        // The coin bonus lasts ten seconds, after which the game loop music returns.
        seconds(10);
        assertFalse(g.bonusModeEnabled);
        assertEquals("game_loop", music());

        // Level 5's rows come down on a timer, so stepping up to 200 seconds reaches the loss at
        // the rope.
        for (int s = 0; s < 200 && Screen.menus().isEmpty(); s++) {
            seconds(1);
        }
        assertEquals("the rows reached the bottom", singletonList("LoseTouchRope"), Screen.menus());
        assertEquals("hurry_up", music());
        // Pausing silences hurry_up, and resuming plays it again.
        controller.pause();
        assertEquals("silence", music());
        controller.resume();
        frames(3);
        assertEquals("hurry_up", music());
        // Declining to continue stops the music so that the lose sound can play.
        back();
        assertEquals("declined, the music stops for the lose sound", "silence", music());
        assertTrue(shadowOf(AG.EM().SM().soundPool).wasResourcePlayed(R.raw.lose));
    }

    @Test
    public void soundsPlayOnlyWhileEffectsAreOnAndAWinSilencesTheMusic() throws Exception {
        launch();
        seconds(3);
        GM g = GM.G();
        ShadowSoundPool pool = shadowOf(AG.EM().SM().soundPool);
        // The first shot pops the middle pair, and the swap that follows plays the change sound.
        shoot(g.DM().X(3, 2), g.DM().Y(2));
        tap(Screen.find(Tx.textureButtonEchangeBubbles));
        for (int sound : new int[] {R.raw.bubble_throw, R.raw.bubble_pop_multi, R.raw.bubble_pop_single, R.raw.bubble_change}) {
            assertTrue(pool.wasResourcePlayed(sound));
        }
        tapButton("II");
        // Opening the pause menu plays the engine's click sound.
        assertTrue("the engine's menu click", pool.wasResourcePlayed(R.raw.popup_click));
        tapButton("Sounds: on");
        back();
        // The played list is cleared so that the checks below only see sounds played after the
        // switch was turned off.
        pool.clearPlayed();

        tap(Screen.find(Tx.textureButtonEchangeBubbles));
        // Shots go on until a menu opens, with at most ten tries.
        for (int shots = 0; shots < 10 && Screen.menus().isEmpty(); shots++) {
            shootAtTheColourInHand();
        }
        assertEquals(singletonList("Win"), Screen.menus());
        for (int sound : new int[] {R.raw.bubble_change, R.raw.bubble_throw, R.raw.bubble_pop_multi, R.raw.win, R.raw.popup_click}) {
            // With effects off, none of the earlier sounds plays, and neither do the win sound or
            // the menu click.
            assertFalse(pool.wasResourcePlayed(sound));
        }
        // The win leaves the music silent.
        assertEquals("silence", music());
    }

    // ---- helpers --------------------------------------------------------------------------

    void turn(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        controller.configurationChange();
        // The three frames let the engine rebuild its layout for the new qualifiers.
        frames(3);
    }

    static float width() {
        return AG.EM().SCM().canvasWidth();
    }

    static float height() {
        return AG.EM().SCM().canvasHeight();
    }

    static Screen.Item item(String text) {
        // Returns the first item whose text matches exactly; a substring is not enough.
        return Screen.items().stream().filter(i -> i.text.equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("no \"" + text + "\" on\n" + Screen.describe()));
    }

    static Screen.Item find(java.util.function.Predicate<AGElement_2> test) {
        // Tests the predicate against each item's engine element, not its text.
        return Screen.items().stream().filter(i -> test.test(i.element)).findFirst()
                .orElseThrow(() -> new AssertionError("not on\n" + Screen.describe()));
    }
}
