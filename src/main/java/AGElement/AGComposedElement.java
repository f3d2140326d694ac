package AGElement;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGConstants.AGConstants_2;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEngineManager.AG;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AGColor;

/**
 * An element holding children (elements). Children keep absolute positions; moving this element
 * moves them by the same amount and scaling it scales them about its centre. Children are updated
 * and drawn after this element, and get touches before it (last child first).
 */
public class AGComposedElement extends AGDynamicElement {

    public AGGameArray elements;
    /** Touches anywhere on it or on its children count (textureless containers, panels). */
    public boolean fullArea = false;

    public AGComposedElement(AG2DRectTexture texCoords, AG2DPoint center, float ratio) {
        super(texCoords, center, ratio);
        elements = new AGGameArray(null, false, true);
    }

    /** Adds a child (null is ignored). */
    public void addElement(AGElement_2 child) {
        if (child != null) elements.add(child);
    }

    protected static void moveAll(AGArrayList<AGElement_2> list, float dx, float dy) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            AGElement_2 e = list.get(i);
            if (e != null) e.moveCenterAndObjective(dx, dy);
        }
    }

    protected static void scaleAll(AGArrayList<AGElement_2> list, float cx, float cy, float factor) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            AGElement_2 e = list.get(i);
            if (e != null) e.scaleFrom(cx, cy, factor);
        }
    }

    @Override
    protected void centerMoved(float dx, float dy) {
        moveAll(elements, dx, dy);
    }

    @Override
    protected void ratioChanged(float factor) {
        scaleAll(elements, shape.center.x, shape.center.y, factor);
    }

    /** Builds a pieced panel (9, 6 or 4 pieces) of width x height at this centre into `into`; sets shape.size. */
    public void initWithComposedTexture(AG2DRectTexturesArray texture, AGGameArray into, float width, float height, AGColor color, float pieceScale) {
        AGEngineFunctions_2.composeWithTexture(shape.center.x, shape.center.y, texture, into, width, height, color, pieceScale);
        shape.size.width = width;
        shape.size.height = height;
    }

    /** A rounded rectangle of width x height in this element's current colour, added to `into`; sets shape.size. */
    public void initWithSquareRounded(AGGameArray into, float width, float height, float cornerFactor) {
        AGDrawableElement square = new AGDrawableElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y), 1.0f);
        square.shape.size.width = width;
        square.shape.size.height = height;
        square.setColorAndObjective(color);
        if (into != null) into.add(square);
        shape.size.width = width;
        shape.size.height = height;
    }

    @Override
    public void update(double dt) {
        super.update(dt);
        elements.update(dt);
    }

    @Override
    public void draw() {
        if (!isVisibleNow() || !isOnScreen()) return;
        drawTexture();
        elements.drawArray(false);
    }

    /** Inside its shape or, with fullArea, inside any visible child's touch area. */
    public boolean isInTouchArea(AG2DPoint p) {
        if (p == null) return false;
        if (isPointInside(p)) return true;
        if (!fullArea) return false;
        for (int i = 0; i < elements.size(); i++) {
            AGElement_2 e = elements.get(i);
            if (e == null || !e.isVisibleNow()) continue;
            if (e instanceof AGComposedElement ? ((AGComposedElement) e).isInTouchArea(p) : e.isPointInside(p)) return true;
        }
        return false;
    }

    /** Touch on this element itself (children already had their turn): fullArea containers take it. */
    protected boolean touchSelf(int phase) {
        return fullArea && isInTouchArea(touchPoint());
    }

    protected static AG2DPoint touchPoint() {
        return AG.EM().SCM().point;
    }

    @Override
    public boolean touchesBegan() {
        if (!isVisibleNow()) return false;
        if (elements.touchesBegan()) return true;
        return touchSelf(0);
    }

    @Override
    public boolean touchesMoved() {
        if (!isVisibleNow()) return false;
        if (elements.touchesMoved()) return true;
        return touchSelf(1);
    }

    @Override
    public boolean touchesEnded() {
        if (!isVisibleNow()) return false;
        if (elements.touchesEnded()) return true;
        return touchSelf(2);
    }

    @Override
    public void release() {
        elements.release();
        super.release();
    }
}
