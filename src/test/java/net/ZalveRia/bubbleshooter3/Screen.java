/*
 * Reads the running game's state for tests: the current view, the names of the open menus, and a
 * flat list of visible elements with their touch points and texts. items walks the top shown
 * menu's anchor and elements when any menu is open, otherwise each array in AM().arrays,
 * descending through decoration elements and composed elements with collect and collectAll.
 * button, shows and find search that list in collection order. describe prints the view, the menus
 * and the buttons and texts whose points fall inside the canvas, and find puts it in its failure
 * message.
 */
package net.ZalveRia.bubbleshooter3;

import AGArraysManager.AGGameArray;
import AGButton.AGButton_2;
import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement_2;
import AGEngineManager.AG;
import AGMathemathics.AG2DRectTexture;
import AGMenuManager.AGMenu;
import AGMenuManager.AGMenuManager_2;
import AGMenuManager.AGMenus;
import AGString.AGString_2;
import AGViewElements.AGViewManaged;
import NorleTix.GMMenu;

import java.util.ArrayList;
import java.util.List;

/** Reads what the game shows: the screen, the open menus, their buttons and texts. */
public final class Screen {

    /** A visible element and where a finger touches it, in canvas units. */
    public static final class Item {
        public final AGElement_2 element;
        /**
         * The touch point is the shape's center times the zoom that applied when the item was
         * collected.
         */
        public final float x, y;
        /** The text of the element, or of the first text inside it; "" when none. */
        public final String text;

        Item(AGElement_2 element, float x, float y, String text) {
            this.element = element;
            this.x = x;
            this.y = y;
            this.text = text;
        }

        @Override
        public String toString() {
            // Class name, position rounded to whole units, and the text in quotes only when there
            // is one; describe prints items this way.
            String kind = element.getClass().getSimpleName();
            return String.format("%s at (%.0f, %.0f)%s", kind, x, y, text.isEmpty() ? "" : " \"" + text + "\"");
        }
    }

    private Screen() {
    }

    public static String viewName() {
        return AG.EM().VM().actualView == null ? "none" : AG.EM().VM().actualView.getClass().getSimpleName();
    }

    /**
     * Values below AGMenus.limit index AGMenus constants; higher values index GMMenu constants
     * after subtracting limit + 1, so with a limit of 10, value 12 names GMMenu's second constant.
     */
    public static String menuName(AGMenu menu) {
        if (menu.value < AGMenus.limit) {
            return AGMenus.Constants.values()[menu.value].name();
        }
        return GMMenu.Constants.values()[menu.value - AGMenus.limit - 1].name();
    }

    /** Names of the open menus, bottom first. */
    public static List<String> menus() {
        List<String> names = new ArrayList<>();
        // shown is read in order, so the first name is the bottom menu.
        for (AGMenuManager_2.Shown shown : AG.EM().MM().shown) {
            names.add(menuName(shown.menu));
        }
        return names;
    }

    /** The visible items that take touches now: those of the top menu when one is open, else the screen's. */
    public static List<Item> items() {
        List<Item> items = new ArrayList<>();
        // Only the top menu is listed, since an open menu takes the touches; its anchor and
        // elements are collected at zoom 1.
        List<AGMenuManager_2.Shown> shown = AG.EM().MM().shown;
        if (!shown.isEmpty()) {
            AGMenuManager_2.Shown top = shown.get(shown.size() - 1);
            collect(top.anchor, 1, items);
            for (int i = 0; top.elements != null && i < top.elements.size(); i++) {
                collect(top.elements.get(i), 1, items);
            }
            return items;
        }
        for (AGGameArray array : AG.EM().AM().arrays) {
            // Centers of arrays that follow zoom are scaled by zoomRatio so all points are in
            // canvas units.
            float zoom = array.followsZoom ? AG.EM().SCM().zoomRatio : 1;
            for (int i = 0; i < array.size(); i++) {
                collect(array.get(i), zoom, items);
            }
        }
        return items;
    }

    private static void collect(AGElement_2 element, float zoom, List<Item> items) {
        // An invisible element is skipped together with everything inside it.
        if (element == null || !element.isVisibleNow()) {
            return;
        }
        // Each element is listed before its contents, so a search finds a container before what it
        // holds.
        items.add(new Item(element, element.shape.center.x * zoom, element.shape.center.y * zoom, textOf(element)));
        AGGameArray children = null;
        // A view-managed element's decorations are collected before a composed element's children.
        if (element instanceof AGViewManaged) {
            collectAll(((AGViewManaged) element).decorationElements, zoom, items);
        }
        if (element instanceof AGComposedElement) {
            children = ((AGComposedElement) element).elements;
        }
        collectAll(children, zoom, items);
    }

    private static void collectAll(AGGameArray children, float zoom, List<Item> items) {
        for (int i = 0; children != null && i < children.size(); i++) {
            collect(children.get(i), zoom, items);
        }
    }

    /**
     * A string element gives its own text, null counting as empty; a composed element gives the
     * first non-empty text found depth-first among its visible children; anything else gives "".
     */
    private static String textOf(AGElement_2 element) {
        if (element instanceof AGString_2) {
            String text = ((AGString_2) element).getText();
            return text == null ? "" : text;
        }
        if (element instanceof AGComposedElement) {
            AGGameArray children = ((AGComposedElement) element).elements;
            for (int i = 0; children != null && i < children.size(); i++) {
                AGElement_2 child = children.get(i);
                if (child.isVisibleNow()) {
                    String text = textOf(child);
                    if (!text.isEmpty()) {
                        return text;
                    }
                }
            }
        }
        return "";
    }

    /** The visible button whose text contains the given words, or null. */
    public static Item button(String words) {
        // Matches the first button whose text contains the words, so "5" would also match "15" if
        // that came first.
        for (Item item : items()) {
            if (item.element instanceof AGButton_2 && item.text.contains(words)) {
                return item;
            }
        }
        return null;
    }

    /** True when a visible item shows exactly the text. */
    public static boolean shows(String text) {
        for (Item item : Screen.items()) {
            if (item.text.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** The visible element drawn with the texture (the first found). */
    public static Item find(AG2DRectTexture texture) {
        for (Item item : Screen.items()) {
            // The texture is compared by identity, not by value.
            if (item.element instanceof AGDrawableElement && ((AGDrawableElement) item.element).texCoords == texture) {
                return item;
            }
        }
        throw new AssertionError("nothing drawn with that texture on\n" + describe());
    }

    /** The view, the open menus, and each button and text shown within the canvas. */
    public static String describe() {
        StringBuilder out = new StringBuilder("view: " + viewName() + "\nmenus: " + menus() + "\n");
        float width = AG.EM().SCM().canvasWidth(), height = AG.EM().SCM().canvasHeight();
        for (Item item : items()) {
            // Items outside the canvas are left out of this listing, though button, shows and find
            // still see them.
            boolean onScreen = item.x >= 0 && item.x <= width && item.y >= 0 && item.y <= height;
            if (onScreen && (item.element instanceof AGButton_2 || item.element instanceof AGString_2)) {
                out.append("  ").append(item).append('\n');
            }
        }
        return out.toString();
    }
}
