/*
 * Checks the view manager and the menu manager with a map subclass that logs its life-cycle calls,
 * a CloseApp menu that counts how often it is built, and the back key. A screen change must
 * release the old view before the new one's four init steps, drop its arrays and close its menus.
 * A menu added twice is built once and keeps touches from the screen beneath. Back closes the top
 * menu first, and only with none open does it reach the map, which opens CloseApp.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;
import AGElement.AGElement_2;
import AGEngineManager.AG;
import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;
import Menus.MainMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Screen changes, menus over a screen, and the back key. */
public class ViewsAndMenusTest extends GameTest {

    /** The map screen, noting when the view manager calls its life-cycle steps. */
    static class NotedMap extends MainMenu {
        /**
         * The tag tells the old screen's entries from the new one's in the shared log.
         */
        final String tag;
        final List<String> log;

        NotedMap(String tag, List<String> log) {
            this.tag = tag;
            this.log = log;
        }

        void note(String step) {
            log.add(tag + "." + step);
        }

        /**
         * Each override logs before calling super, so the log order is the order in which the view
         * manager calls the steps.
         */
        @Override public void release() { note("release"); super.release(); }
        @Override public void initBasicParameters() { note("initBasicParameters"); super.initBasicParameters(); }
        @Override public void initTextures() { note("initTextures"); super.initTextures(); }
        @Override public void initArrays() { note("initArrays"); super.initArrays(); }
        @Override public void initialize() { note("initialize"); super.initialize(); }
    }

    @Test
    public void aScreenChangeReleasesTheOldScreenBeforeTheNewOneIsInitialised() {
        launch();
        saveStars(1);
        List<String> log = new ArrayList<>();
        AG.EM().VM().changeView(new NotedMap("old", log));
        frames(3);
        // Kept to check later that the old screen's arrays leave AM().arrays.
        AGGameArray oldButtons = view().buttonsMenu;
        // 45, 46 is the map's options button.
        tap(45, 46);
        assertEquals(Arrays.asList("Options"), Screen.menus());
        // Cleared so only the calls of the coming change are compared.
        log.clear();

        AG.EM().VM().changeView(new NotedMap("new", log));
        frames(1);

        assertEquals(Arrays.asList("old.release", "new.initBasicParameters", "new.initTextures", "new.initArrays", "new.initialize"), log);
        assertTrue(view() instanceof NotedMap && ((NotedMap) view()).tag.equals("new") && view().initialized);
        assertFalse("the old screen's arrays are dropped", AG.EM().AM().arrays.contains(oldButtons));
        assertEquals("its menus are closed", Collections.emptyList(), Screen.menus());
    }

    @Test
    public void aMenuIsBuiltOnceAndTakesEveryTouchUntilItCloses() {
        onMap();
        // A one-element array lets the anonymous subclass count builds from inside its method.
        final int[] builds = {0};
        AGMenus exit = new AGMenus(AGMenus.Constants.CloseApp.value, 560f, 460f) {
            @Override
            public AGArrayList<AGElement_2> getMenuArray(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu) {
                builds[0]++;
                return super.getMenuArray(anchor, activityElement, menu);
            }
        };
        // The same menu added twice is built only once: after a second the count is 1.
        AG.EM().MM().addMenu(exit, true);
        AG.EM().MM().addMenu(exit, true);
        seconds(1);
        assertEquals(1, builds[0]);

        tap(45, 46); // the options button of the map, beneath the menu
        // The tap does not reach the map: CloseApp stays the only open menu.
        assertEquals(Arrays.asList("CloseApp"), Screen.menus());

        tapButton("Cancel");
        assertEquals(Collections.emptyList(), Screen.menus());
        // After closing, a new add builds the menu again.
        AG.EM().MM().addMenu(exit, true);
        frames(3);
        assertEquals("built again for a new opening", 2, builds[0]);
        // Back closes the menu, so the next tap reaches the options button.
        back();
        tap(45, 46);
        assertEquals(Arrays.asList("Options"), Screen.menus());
    }

    @Test
    public void theBackKeyClosesTheOpenMenuBeforeTheScreenSeesIt() {
        onMap();
        tap(45, 46);
        assertEquals(Arrays.asList("Options"), Screen.menus());

        // The first back closes Options and is not passed on to the map.
        back();
        assertEquals("the map does not ask to leave", Collections.emptyList(), Screen.menus());

        // With no menu open, back reaches the map, which opens CloseApp; another back closes it
        // without finishing the activity.
        back();
        assertEquals(Arrays.asList("CloseApp"), Screen.menus());
        back();
        assertEquals(Collections.emptyList(), Screen.menus());
        assertFalse(activity.isFinishing());
    }
}
