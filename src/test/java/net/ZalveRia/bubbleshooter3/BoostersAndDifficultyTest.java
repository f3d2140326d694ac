/*
 * Tests for the screen that picks boosters and a difficulty before a level, run through the
 * GameTest helpers (launch, relaunch, saveStars, tap, tapButton, back, view). Each test seeds a
 * saved player, reopens the map, and reaches the screen with openLevel. It then taps prices, slots
 * and difficulties, and checks the balances from MMC() and the slots in GM.G().ItemsSelected.
 * Several tests check a booster's price is taken when its slot is chosen and given back when the
 * slot is emptied or the screen is left.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import AGButton.AGButton_2;
import AGEngineManager.AG;
import GameManager.GM;
import Menus.MainGame;
import Menus.MainSelectBoostersAndDifficult;
import Menus.MainSelectLevelOfPack;
import NorleTix.Boosters;
import NorleTix.DifficultType;
import Packs.Packs_2;
import Packs.PacksButton;

import java.util.Arrays;

import org.junit.Test;

/** The boosters and difficulty screen before a level: booster slots, difficulties, play and leave. */
public class BoostersAndDifficultyTest extends GameTest {

    /** From the map: the normal pack, the level's group of seven, then the level. */
    private void openLevel(int level) {
        // The popup has to be closed first, or the pack tap below would land on it and not on the
        // map.
        if (Screen.menus().contains("Information")) {
            tapButton("OK"); // the gems offer shown once from 10 stars
        }
        // Only the first PacksButton holding the normal pack is tapped. If none is shown nothing
        // is tapped, and the group tap below fails with the screen listed.
        for (Screen.Item item : Screen.items()) {
            if (item.element instanceof PacksButton && ((PacksButton) item.element).pack == Packs_2.get(Packs_2.Constants.PackNormal)) {
                tap(item);
                break;
            }
        }
        // Each group holds seven levels. Example: level 7 gives (7-1)/7+1 = 1, and level 9 gives
        // 8/7+1 = 2.
        tapText(String.valueOf((level - 1) / 7 + 1));
        tapText(String.valueOf(level));
        // The failure message lists the current screen so a wrong turn on the way can be seen.
        assertTrue(Screen.describe(), view() instanceof MainSelectBoostersAndDifficult);
    }

    /** A player who finished the normal pack's first levels, on the map. */
    private void startAfter(int levels) throws Exception {
        // Stars saved on a fresh launch only reach the map after the relaunch that follows.
        launch();
        saveStars(levels);
        relaunch();
    }

    /** Taps the visible button whose whole text is the given one. */
    private void tapText(String text) {
        // The text has to match exactly, so "60" does not hit "600". The first match in
        // Screen.items() order wins.
        for (Screen.Item item : Screen.items()) {
            if (item.element instanceof AGButton_2 && item.text.equals(text)) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no button \"" + text + "\" on\n" + Screen.describe());
    }

    private static long primary() {
        return AG.EM().MMC().primary.value.get();
    }

    private static long secondary() {
        return AG.EM().MMC().secondary.value.get();
    }

    @Test
    public void theChosenDifficultyAndBoosterArePaidAndPlayed() throws Exception {
        launch();
        saveStars(7);
        // Both holiday packs get a score for every difficulty on levels 1 to 30, which adds up
        // enough stars to unlock Hard.
        for (Packs_2.Constants pack : new Packs_2.Constants[] {Packs_2.Constants.PackHoliday, Packs_2.Constants.PackBabbo}) {
            for (int level = 1; level <= 30; level++) {
                for (DifficultType difficulty : DifficultType.values()) {
                    GM.SaveHighScoreForLevel(level, difficulty, 100000, Packs_2.get(pack)); // 247 stars: Hard opens
                }
            }
        }
        relaunch();
        openLevel(7);
        assertEquals("Level 7", Screen.items().stream().filter(i -> i.text.startsWith("Level")).findFirst().get().text);
        assertEquals("one star on the level preselects Hard", DifficultType.DifficultHard, GM.G().selectedDifficulty);
        // The gem balance before the booster is taken, so the later checks can see exactly 10
        // paid.
        long gems = primary();

        tapText("Normal");
        tapText("10"); // TimeBig, paid in the primary currency
        assertEquals(DifficultType.DifficultNormal, GM.G().selectedDifficulty);
        AGButton_2 normal = (AGButton_2) Screen.button("Normal").element, hard = (AGButton_2) Screen.button("Hard").element;
        // A dimmed button is told apart only by a lower red component than the chosen one.
        assertTrue("the others are dimmed", hard.color.r < normal.color.r);
        assertEquals(gems - 10, primary());
        assertEquals(Boosters.TimeBig, GM.G().ItemsSelected[2]);

        tapButton("Play");
        assertTrue(view() instanceof MainGame);
        assertEquals(DifficultType.DifficultNormal, GM.G().selectedDifficulty);
        assertEquals(7L, GM.G().LM().level.level);
        assertEquals("TimeBig slows the rows by 3 s", 3.0f, GM.G().expandTime, 0f);
        assertEquals("nothing refunded", gems - 10, primary());
        // Starting the level empties all three slots without refunding the booster, since it is
        // used in play.
        assertEquals(Arrays.asList(Boosters.Null, Boosters.Null, Boosters.Null), Arrays.asList(GM.G().ItemsSelected));
    }

    @Test
    public void aBoosterTakenBackOrLeftOnTheScreenIsRefunded() throws Exception {
        startAfter(6);
        openLevel(7);
        long coins = secondary();

        tapText("60"); // AimingExtension
        assertEquals(coins - 60, secondary());
        // Tapping the filled slot empties it and gives the 60 coins back. Tapping the price again
        // buys it once more.
        tapText("Enabled");
        assertEquals(coins, secondary());
        assertEquals(Boosters.Null, GM.G().ItemsSelected[0]);
        tapText("60");
        assertEquals(Boosters.AimingExtension, GM.G().ItemsSelected[0]);

        // Leaving the screen with a booster still chosen refunds it and empties its slot.
        back();
        assertTrue(view() instanceof MainSelectLevelOfPack);
        assertEquals(coins, secondary());
        assertEquals(Boosters.Null, GM.G().ItemsSelected[0]);
    }

    @Test
    public void withTooLittleCurrencyTheStoreOpensAndNothingIsPaid() throws Exception {
        startAfter(8);
        openLevel(9); // Time 30 and AimingExtension 60 coins
        long coins = secondary();
        tapText("60");
        assertEquals(coins - 60, secondary());

        // Two rounds show that a failed buy opens the store each time, takes nothing and leaves
        // the slot empty. back() closes the store so the next round starts on the same screen.
        for (int i = 0; i < 2; i++) {
            tapText("30");
            assertEquals(Arrays.asList("Store"), Screen.menus());
            assertEquals(coins - 60, secondary());
            assertEquals(Boosters.Null, GM.G().ItemsSelected[0]);
            back();
        }
    }

    @Test
    public void aLockedDifficultyAsksForStars() throws Exception {
        startAfter(4);
        openLevel(5);

        tapText("185"); // Hard, shown with the stars it needs
        assertEquals(Arrays.asList("NeedStars"), Screen.menus());
        assertEquals(DifficultType.DifficultNormal, GM.G().selectedDifficulty);
    }

    @Test
    public void theFreeSlotGivesTheOneSecondBoosterOncePerVisit() throws Exception {
        startAfter(4);
        openLevel(5);

        // The free slot gives the one-second booster as a flag on BM(), not as a purchase.
        tapText("Free"); // the rewarded video completes at once
        assertTrue(GM.G().BM().booster1Second);
        Screen.Item slot = Screen.button("Enabled");
        assertFalse("taken once per visit", ((AGButton_2) slot.element).canTouch);

        back();
        // Going back and reopening level 5 clears the flag, so it has to be earned again.
        tapText("5");
        assertFalse("earned again on each visit", GM.G().BM().booster1Second);
    }

    @Test
    public void theHintShowsOnAnEarlyLevelAndATouchClearsIt() throws Exception {
        startAfter(4);
        openLevel(5);
        assertNotNull(Screen.items().stream().filter(i -> i.text.contains("0.5 times slower")).findFirst().orElse(null));

        // A tap at (0, 0) dismisses the hint and leaves the player on the same screen.
        tap(0, 0);
        assertNull(Screen.items().stream().filter(i -> i.text.contains("times slower")).findFirst().orElse(null));
        assertTrue(view() instanceof MainSelectBoostersAndDifficult);
    }

    @Test
    public void theInfoButtonExplainsTheBoostersAndBackReturnsToTheLevels() throws Exception {
        startAfter(4);
        openLevel(5);
        // The info button is picked as the button with the largest y.
        Screen.Item info = Screen.items().stream().filter(i -> i.element instanceof AGButton_2).max((a, b) -> Float.compare(a.y, b.y)).get();

        tap(info);
        assertEquals(Arrays.asList("MenuInfoSelectBoosters"), Screen.menus());
        back();
        assertTrue(Screen.menus().isEmpty());
        back();
        assertTrue(view() instanceof MainSelectLevelOfPack);
    }
}
