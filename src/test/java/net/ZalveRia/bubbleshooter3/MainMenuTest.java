/*
 * Checks the map as a returning player meets it; each test saves stars and then relaunches, which
 * rebuilds the game from storage as a new process would. Options toggles are checked against the
 * button texts, the stored flags and whether the sound manager's MediaPlayer plays. The back key
 * is checked against the CloseApp menu and whether the Activity finishes, and the hand and timed
 * initial offer against the saved levels and the saved offer time.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import AGConstants.AGConstants_2;
import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGEngineManager.AG;
import AGEnumerations.AGMusic;
import AGInformationManager.AGInformationManager_2;
import AGTimeManager.AGTimeManager_2;
import Menus.MainMenu;

import android.media.MediaPlayer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The map and its menus as a returning player meets them: Options, the back key, the initial offer. */
public class MainMenuTest extends GameTest {

    /**
     * Key for the time, in seconds, when the initial offer was last shown; the last test compares
     * it with the current time.
     */
    static final String OFFER_TIME = "TimePromotionsInAppPurchases";

    private static boolean musicPlaying() throws Exception {
        // The player is private to the sound manager, so it is read by reflection; null counts as
        // not playing.
        MediaPlayer player = (MediaPlayer) field(AG.EM().SM(), "mediaPlayer");
        return player != null && player.isPlaying();
    }

    private static boolean handShown() {
        for (Screen.Item item : Screen.items()) {
            // The hand is recognised by its texture.
            if (item.element instanceof AGDrawableElement && ((AGDrawableElement) item.element).texCoords == AGConstants_2.textureBaseMano) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void optionsToggleColourBlindModeAndMusic() throws Exception {
        launch();
        saveStars(1);
        // The stars saved after the first launch are read by the relaunch.
        relaunch();
        assertTrue(view() instanceof MainMenu);
        assertNotNull("the daily reward is offered", Screen.find(AGConstants_2.textureSecondaryCurrency));
        assertSame(AGMusic.get(AGMusic.Constants.MainMenu), field(AG.EM().SM(), "selectedMusic"));
        assertTrue(musicPlaying());

        tap(45, 46);
        assertEquals(Arrays.asList("Options"), Screen.menus());
        Screen.Item blind = Screen.button("Colour-blind mode: off");
        assertNotNull(Screen.describe(), blind);
        assertNotNull(Screen.button("Sounds: on"));
        AGComposedElement blindButton = (AGComposedElement) blind.element;
        // Child 11 of the composed button is hidden while the mode is off and shown when it is on;
        // the index depends on how the button is built.
        assertTrue(blindButton.elements.get(11).isHidden);

        tap(blind);
        assertNotNull(Screen.button("Colour-blind mode: on"));
        assertFalse(blindButton.elements.get(11).isHidden);
        assertTrue(AGInformationManager_2.getBoolean("BLIND", false));
        tapButton("Music: on");
        assertNotNull(Screen.button("Music: off"));
        // Turning music off saves the flag, clears it in the sound manager and stops the player at
        // once.
        assertFalse(AGInformationManager_2.getBoolean("MusicStatus", true));
        assertFalse(AG.EM().SM().musicStatus);
        assertFalse(musicPlaying());
        tapButton("Sounds: on");
        assertFalse(AGInformationManager_2.getBoolean("SFXStatus", true));

        tapButton("Music: off");
        assertTrue(AGInformationManager_2.getBoolean("MusicStatus", false));
        // Turning music on again restarts playback.
        assertTrue(musicPlaying());
        tapButton("Colour-blind mode: on");
        assertFalse(AGInformationManager_2.getBoolean("BLIND", true));
        assertNotNull(Screen.button("Colour-blind mode: off"));

        back();
        assertEquals(Collections.emptyList(), Screen.menus());
    }

    @Test
    public void backOnTheMapAsksBeforeLeaving() throws Exception {
        launch();
        saveStars(1);
        relaunch();

        // Back on the map opens CloseApp, and a second back closes it.
        back();
        assertEquals(Arrays.asList("CloseApp"), Screen.menus());
        back();
        assertEquals(Collections.emptyList(), Screen.menus());
        back();
        tapButton("Cancel");
        assertEquals(Collections.emptyList(), Screen.menus());
        // Cancel keeps the Activity running, and OK finishes it.
        assertFalse(activity.isFinishing());
        back();
        tapButton("OK");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHandAndTheInitialOfferFollowTheStars() throws Exception {
        launch();
        // Nine saved levels show the hand and no offer.
        saveStars(9);
        relaunch();
        assertEquals(Collections.emptyList(), Screen.menus());
        assertTrue(handShown());

        saveStars(10);
        relaunch();
        assertEquals(Screen.describe(), Arrays.asList("Information"), Screen.menus());
        assertNotNull(Screen.button("OK"));
        double saved = AGInformationManager_2.getDouble(OFFER_TIME, 0);
        // At ten levels the offer opens as an Information menu, and its time is saved within five
        // seconds of now.
        assertEquals(AGTimeManager_2.currentSecondsTime(), saved, 5);

        // Relaunching soon after keeps the saved time and shows no offer.
        relaunch();
        assertEquals("no second offer within the hour", Collections.emptyList(), Screen.menus());
        assertEquals(saved, AGInformationManager_2.getDouble(OFFER_TIME, 0), 0);

        // A time 3660 seconds back, just over an hour, lets the offer open again.
        AGInformationManager_2.saveDouble(OFFER_TIME, AGTimeManager_2.currentSecondsTime() - 3660);
        saveStars(31);
        relaunch();
        assertEquals(Arrays.asList("Information"), Screen.menus());
        back();
        // With 31 levels the hand is gone once the offer is closed.
        assertFalse(handShown());
    }
}
