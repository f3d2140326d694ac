package AGArraysManager;

import AGElement.AGDynamicElement;
import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGTextureManager.AGTexture;

/**
 * A list of elements that the engine updates, draws and touches as a whole. Elements flagged
 * eliminat are released and dropped after each update. Touches go from the last-drawn entry down
 * and stop at the first element that takes them.
 */
public class AGGameArray extends AGArrayList<AGElement_2> {

    /** Texture bound before drawing (null: none). */
    public AGTexture texture;
    /** Whether draw() draws this array (drawArray always draws). */
    public boolean isTextureDrawable;
    /** Second constructor flag: the array holds text (text effects, buttons). */
    public boolean containsText;

    // init(...) flags
    public boolean isTouchable = true;
    /** Its elements move with the scroll view (the arrays manager moves them). */
    public boolean followsScrolling = false;
    /** Drawn under the zoom (the arrays manager hands it touch points in content units). */
    public boolean followsZoom = false;
    public boolean isUpdatable = true;
    public boolean blocksTouches = false;
    public boolean removesEliminated = true;
    public boolean flag7 = false;

    public AGGameArray(AGTexture texture, boolean containsText, boolean isTextureDrawable) {
        this.texture = texture;
        this.containsText = containsText;
        this.isTextureDrawable = isTextureDrawable;
    }

    public void init(boolean isTouchable, boolean followsScrolling, boolean followsZoom, boolean isUpdatable,
                     boolean blocksTouches, boolean removesEliminated, boolean flag7) {
        this.isTouchable = isTouchable;
        this.followsScrolling = followsScrolling;
        this.followsZoom = followsZoom;
        this.isUpdatable = isUpdatable;
        this.blocksTouches = blocksTouches;
        this.removesEliminated = removesEliminated;
        this.flag7 = flag7;
    }

    // ---- update ----

    public void update(double dt) {
        if (!isUpdatable) return;
        for (int i = 0; i < size(); i++) {
            AGElement_2 e = get(i);
            if (e != null && !e.eliminat) e.update(dt);
        }
        removeEliminated();
    }

    /** Updates moving/falling bubbles through their game hook; true when elements were removed. */
    public boolean updateBubble(double dt) {
        for (int i = 0; i < size(); i++) {
            AGElement_2 e = get(i);
            if (e == null || e.eliminat) continue;
            if (e instanceof AGDynamicElement) {
                ((AGDynamicElement) e).updateBubble(dt, -1, -1);
            } else {
                e.update(dt);
            }
        }
        return removeEliminated();
    }

    /** Releases and drops the elements flagged eliminat; true when any was removed. */
    public boolean removeEliminated() {
        boolean removed = false;
        for (int i = size() - 1; i >= 0; i--) {
            if (i >= size()) continue;
            AGElement_2 e = get(i);
            if (e != null && e.eliminat) {
                remove(i);
                e.release();
                removed = true;
            }
        }
        return removed;
    }

    // ---- drawing ----

    public void draw() {
        if (!isTextureDrawable) return;
        drawArray(true);
    }

    /** Draws every element; with bindTexture the array's texture is bound first. */
    public void drawArray(boolean bindTexture) {
        if (bindTexture && texture != null) AG.EM().DM().drawWithTexture(texture);
        for (int i = 0; i < size(); i++) {
            AGElement_2 e = get(i);
            if (e != null) e.draw();
        }
    }

    // ---- touches ----

    public boolean touchesBegan() {
        return touch(0);
    }

    public boolean touchesMoved() {
        return touch(1);
    }

    public boolean touchesEnded() {
        return touch(2);
    }

    private boolean touch(int phase) {
        if (!isTouchable) return false;
        for (int i = size() - 1; i >= 0; i--) {
            if (i >= size()) continue;
            AGElement_2 e = get(i);
            if (e == null || e.eliminat) continue;
            boolean took = phase == 0 ? e.touchesBegan() : (phase == 1 ? e.touchesMoved() : e.touchesEnded());
            if (took) return true;
        }
        return false;
    }

    // ---- canvas changes ----

    /** Applies each element's position and size relations for a canvas change. */
    public void fixArrayPositionsByOrientationChange(float oldWidth, float newWidth, float oldHeight, float newHeight) {
        for (int i = 0; i < size(); i++) {
            AGElement_2 e = get(i);
            if (e != null) {
                e.fixPositionByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
                e.fixRelationSize(oldWidth, newWidth, oldHeight, newHeight);
            }
        }
    }
}
