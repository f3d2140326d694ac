/*
 * Checks where the game starts. A fresh launch must go straight into MainGame at level 1 of
 * PackNormal with bubbles on the board. After one star is saved, a relaunch must show MainMenu
 * with exactly one set of pack buttons covering every pack value except SelectingPack and
 * PackColiseum.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GameManager.GM;
import Menus.MainGame;
import Menus.MainMenu;
import Packs.Packs_2;
import Packs.PacksButton;
import Bubbles.Bubble;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The start, as a player meets it on a fresh install and on a later start. */
public class StartTest extends GameTest {

    @Test
    public void aFreshInstallGoesStraightIntoTheFirstLevel() {
        launch();

        assertTrue(view() instanceof MainGame);
        assertEquals(1L, GM.G().LM().selectedLevel.get().longValue());
        assertEquals(Packs_2.Constants.PackNormal.value, GM.G().SelectedGamePack.value);
        // Counts the non-null cells of gameBubbles; empty places hold null.
        int bubbles = 0;
        for (Bubble[] row : GM.G().GAM().gameBubbles) {
            for (Bubble bubble : row) {
                bubbles += bubble == null ? 0 : 1;
            }
        }
        assertTrue("the level's bubbles are on the board", bubbles > 0);
    }

    @Test
    public void aLaterStartShowsTheMapWithAButtonForEachPack() throws Exception {
        launch();
        // After a saved star, the relaunch opens on the map instead of a level.
        saveStars(1);
        relaunch();

        assertTrue(view() instanceof MainMenu);
        // Pack values go into sets, so button order and repeats do not affect the comparison.
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < ((MainMenu) view()).packsButtons.size(); i++) {
            PacksButton button = ((MainMenu) view()).packsButtons.get(i);
            shown.add(button.pack.value);
        }
        // All values from 0 to limit - 1, less the two packs that get no map button.
        Set<Integer> expected = new HashSet<>();
        for (int i = 0; i < Packs_2.limit; i++) {
            expected.add(i);
        }
        expected.remove(Packs_2.Constants.SelectingPack.value);
        expected.remove(Packs_2.Constants.PackColiseum.value);
        assertEquals(expected, shown);
    }
}
