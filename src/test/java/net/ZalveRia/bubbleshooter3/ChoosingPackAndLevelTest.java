/*
 * Drives the pack map through real taps: each test saves finished levels with saveStars, launches
 * the Activity, then taps packs, groups and levels and checks the active view, the open menus and
 * what the game manager has selected. Buttons are found by their exact text, packs by the
 * PacksButton holding the matching pack, and the map's mouse by its texture. The purchase tests
 * set Babbo's needsPay and isPaid flags before launch, so tapping the pack opens BuyPack instead
 * of its levels.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGButton.AGButton_2;
import AGElement.AGDrawableElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager_2;
import ElveVik.Tx;
import GameManager.GM;
import Menus.MainMenu;
import Menus.MainSelectBoostersAndDifficult;
import Menus.MainSelectLevel;
import Menus.MainSelectLevelOfPack;
import Packs.Packs_2;
import Packs.PacksButton;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Choosing a pack on the map, one of its level groups and a level; locked packs, groups and levels; buying a pack. */
public class ChoosingPackAndLevelTest extends GameTest {

    /**
     * Uses equals, not contains, so level "1" cannot match "11" or "41".
     */
    private static Screen.Item item(String text) {
        for (Screen.Item item : Screen.items()) {
            if (item.element instanceof AGButton_2 && item.text.equals(text)) {
                return item;
            }
        }
        // On failure the report lists everything on screen, so the missing button can be seen.
        throw new AssertionError("no button \"" + text + "\" on\n" + Screen.describe());
    }

    private static boolean onScreen(Screen.Item item) {
        // Counts an item as visible only strictly inside the canvas height; y grows upward from 0
        // at the bottom.
        return item.y > 0 && item.y < AG.EM().SCM().canvasHeight();
    }

    private void tapPack(Packs_2.Constants pack) {
        for (Screen.Item item : Screen.items()) {
            // Compares by identity with what Packs_2.get returns, so the button must hold that
            // same pack object.
            if (item.element instanceof PacksButton && ((PacksButton) item.element).pack == Packs_2.get(pack)) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no " + pack + " on the map");
    }

    /** The group's button, scrolled into view with the map's mouse beside it. */
    private static Screen.Item mouseBeside(String group) {
        Screen.Item button = item(group);
        // The mouse is the first drawable with the Tx.ratonBase texture; get() throws if the map
        // shows none.
        Screen.Item mouse = Screen.items().stream().filter(i -> i.element instanceof AGDrawableElement
                && ((AGDrawableElement) i.element).texCoords == Tx.ratonBase).findFirst().get();
        assertTrue("scrolled to the current group", onScreen(button) && onScreen(mouse));
        // Beside means within 80 canvas units on each axis, checked separately.
        assertTrue("the mouse beside it", Math.abs(mouse.x - button.x) < 80 && Math.abs(mouse.y - button.y) < 80);
        return button;
    }

    /** The player has the stars and gems given; Babbo is sold for gems, as packs with needsPay are. */
    private void babboForSale(int stars, long gems) {
        // The flags are set before launch so the game built by launch sees Babbo as for sale.
        saveStars(stars);
        // The gem balance is saved under the "Stars" key; the buying tests read it back as the
        // primary currency.
        AGInformationManager_2.saveLong("Stars", gems);
        Packs_2.get(Packs_2.Constants.PackBabbo).needsPay = true;
        Packs_2.get(Packs_2.Constants.PackBabbo).isPaid = false;
        launch();
        // Closes the menu shown over the map at start, whose button reads OK, so the map takes
        // pack taps.
        tapButton("OK");
        tapPack(Packs_2.Constants.PackBabbo);
        // The purchase menu must be the only one open; each test using this helper starts from
        // here.
        assertEquals(Collections.singletonList("BuyPack"), Screen.menus());
    }

    @Test
    public void mapToPackToGroupToLevelLandsOnTheBoostersScreenWithThatLevel() {
        // With 40 levels saved, level 41 is the first unplayed, and it sits in group 6, which the
        // mouse must mark.
        saveStars(40);
        launch();
        tapButton("OK");

        tapPack(Packs_2.Constants.PackNormal);
        assertTrue(view() instanceof MainSelectLevel);
        Screen.Item group = mouseBeside("6");
        // This counter text is checked again once the group opens, so it must carry over to the
        // level screen.
        assertEquals("5 / 28", item("5 / 28").text);
        tap(group);
        assertTrue(view() instanceof MainSelectLevelOfPack);
        // SelectedPackNumber holds the number of the group tapped, 6.
        assertEquals(6, GM.G().SelectedPackNumber);
        // The counter is taken as the first text containing " / ".
        assertEquals("5 / 28", Screen.items().stream().filter(i -> i.text.contains(" / ")).findFirst().get().text);

        tap(item("41"));
        assertTrue(view() instanceof MainSelectBoostersAndDifficult);
        // The tapped level becomes the selected one while the pack stays Normal.
        assertEquals(41L, GM.G().LM().selectedLevel.get().longValue());
        assertEquals(Packs_2.Constants.PackNormal.value, GM.G().SelectedGamePack.value);
    }

    @Test
    public void theMouseStandsAtTheGroupWhoseLastLevelIsTheFirstUnplayed() {
        saveStars(13); // level 14 ends group 2
        launch();
        tapButton("OK");
        tapPack(Packs_2.Constants.PackNormal);
        // Only the mouse's place is checked; mouseBeside asserts both are on screen and close
        // together.
        mouseBeside("2");
    }

    @Test
    public void lockedPackGroupAndLevelOpenNeedStarsAndSelectNothing() {
        // Nine saved levels leave Babbo, group 3 and level 11 locked, as the asserts below
        // require.
        saveStars(9);
        launch();
        // No OK tap first: with nine levels no menu opens at start, as MainMenuTest also checks.
        tapPack(Packs_2.Constants.PackBabbo);
        assertEquals(Collections.singletonList("NeedStars"), Screen.menus());
        // A locked pack shows NeedStars over the map without changing the view.
        assertTrue(view() instanceof MainMenu);
        tapButton("OK");
        assertTrue(Screen.menus().isEmpty());

        tapPack(Packs_2.Constants.PackNormal);
        // Recorded before the locked taps, to prove they leave the selection as it was.
        long selected = GM.G().LM().selectedLevel.get();
        tap(125, 460); // group 3, shown with a padlock
        assertEquals("group 3 is locked", Collections.singletonList("NeedStars"), Screen.menus());
        tapButton("OK");
        // Opens group 2, then taps level 11, one past the first unplayed level 10.
        tap(item("2"));
        tap(item("11"));
        assertEquals(Collections.singletonList("NeedStars"), Screen.menus());
        assertTrue(view() instanceof MainSelectLevelOfPack);
        // Neither the locked group nor the locked level changes the selected level.
        assertEquals(selected, GM.G().LM().selectedLevel.get().longValue());
    }

    @Test
    public void theLevelsInfoAndBackGoFromLevelsToGroupsToMap() {
        // Three saved levels keep the start free of menus, so no OK tap is needed.
        saveStars(3);
        launch();
        tapPack(Packs_2.Constants.PackNormal);
        tap(item("1"));
        // The info button is tapped 45 canvas units in from the top right corner.
        float right = AG.EM().SCM().canvasWidth() - 45, top = AG.EM().SCM().canvasHeight() - 45;
        tap(right, top);
        assertEquals(Collections.singletonList("MenuInfoSelectLevelOfPack"), Screen.menus());
        // The first back closes the menu; each further back leaves one screen: levels, then
        // groups, then map.
        back();
        assertTrue(Screen.menus().isEmpty());

        back();
        assertTrue(view() instanceof MainSelectLevel);
        back();
        assertTrue(view() instanceof MainMenu);
    }

    @Test
    public void buyingAPackWithEnoughGemsUnlocksItsLevelsInGroupsOfFive() {
        // Seventy stars and a hundred gems; the price button reads 60.
        babboForSale(70, 100);
        tapButton("60");
        // 100 minus 60 leaves 40.
        assertEquals(40L, AG.EM().MMC().primary.value.get().longValue());
        assertTrue(Screen.menus().isEmpty());
        // The purchase is stored under the BabboPack key.
        assertTrue(AGInformationManager_2.getBoolean("BabboPack", false));

        tapPack(Packs_2.Constants.PackBabbo);
        assertTrue(view() instanceof MainSelectLevel);
        assertEquals(Packs_2.Constants.PackBabbo.value, GM.G().SelectedGamePack.value);
        // Opens Babbo's group 1; none of its levels has been played, so the counter reads "0 /
        // 20".
        tap(item("1"));
        for (String level : Arrays.asList("1", "2", "3", "4", "5")) {
            // item throws when a level button is missing, so the call alone is the check.
            item(level);
        }
        assertEquals("0 / 20", Screen.items().stream().filter(i -> i.text.contains(" / ")).findFirst().get().text);
    }

    @Test
    public void tooFewGemsOpenTheStoreAndTheTenthVideoUnlocksThePack() {
        // Twenty gems are fewer than the price of 60.
        babboForSale(70, 20);
        tapButton("60");
        // The store opens over BuyPack and nothing is charged.
        assertEquals(Arrays.asList("BuyPack", "Store"), Screen.menus());
        assertEquals(20L, AG.EM().MMC().primary.value.get().longValue());
        assertFalse(Packs_2.get(Packs_2.Constants.PackBabbo).isPaid);
        // Closes the store, leaving BuyPack open.
        back();

        tapButton("Free");
        // Each Free tap counts one watched video under videoSeenBabbo; after one video the menu
        // stays open.
        assertEquals(1, AGInformationManager_2.getInt("videoSeenBabbo", 0));
        assertEquals(Collections.singletonList("BuyPack"), Screen.menus());
        // Nine more taps reach ten videos, which pay for the pack and close the menu.
        for (int video = 2; video <= 10; video++) {
            tapButton("Free");
        }
        assertTrue(Screen.menus().isEmpty());
        assertTrue(Packs_2.get(Packs_2.Constants.PackBabbo).isPaid);
        assertTrue(AGInformationManager_2.getBoolean("BabboPack", false));
    }
}
