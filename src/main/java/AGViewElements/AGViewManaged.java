/*
 * Keeps managed buttons in two parallel lists, so index i pairs a state with its button, and
 * treats a button as active only when its registered state is the same object as buttonState.
 * Movement and scaling arrive through the centerMoved and ratioChanged hooks and are passed on to
 * decorations and every managed button, active or not. Touches reach active managed buttons before
 * the composed children.
 */
package AGViewElements;

import AGArraysManager.AGGameArray;

import AGButton.AGButtonComposed;

import AGElement.AGComposedElement;
import AGElement.AGElement_2;

import AGEnumerations.AGButtonState;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import java.util.ArrayList;

/**
 * A menu anchor: a composed element with decoration elements drawn behind its children, and
 * managed buttons registered per state, of which only those of the current state (buttonState)
 * are shown, updated and touched. Decorations and managed buttons move and scale with it.
 */
public class AGViewManaged extends AGComposedElement {

    public AGGameArray decorationElements;
    public AGButtonState buttonState = null;
    /**
     * Kept the same length as managedButtons; the same state may be registered for several
     * buttons.
     */
    protected final ArrayList<AGButtonState> managedStates = new ArrayList<>();
    protected final ArrayList<AGButtonComposed> managedButtons = new ArrayList<>();

    public AGViewManaged(AG2DRectTexture texCoords, AG2DPoint center, float ratio) {
        super(texCoords, center, ratio);
        decorationElements = new AGGameArray(null, false, true);
    }

    public void addDecorationElement(AGElement_2 element) {
        if (element != null) decorationElements.add(element);
    }

    /** Registers button for state; isCurrent = this state is the current one. */
    public void addManagedButtonState(AGButtonState state, AGButtonComposed button, boolean isCurrent) {
        // Rejecting a null button before either add keeps the two lists aligned.
        if (button == null) return;
        managedStates.add(state);
        managedButtons.add(button);
        // Passing false leaves the current state unchanged.
        if (isCurrent) buttonState = state;
    }

    public void setButtonState(AGButtonState state) {
        buttonState = state;
    }

    /** The managed button registered for state, or null. */
    public AGButtonComposed getManagedButton(AGButtonState state) {
        for (int i = 0; i < managedButtons.size(); i++) {
            // States compare by reference; when several buttons share a state, the first
            // registered wins.
            if (managedStates.get(i) == state) return managedButtons.get(i);
        }
        return null;
    }

    @Override
    protected void centerMoved(float dx, float dy) {
        super.centerMoved(dx, dy);
        // Moving by the same delta keeps each decoration and button at its offset from the anchor.
        moveAll(decorationElements, dx, dy);
        for (AGButtonComposed b : managedButtons) b.moveCenterAndObjective(dx, dy);
    }

    @Override
    protected void ratioChanged(float factor) {
        super.ratioChanged(factor);
        // Scaling about the anchor's centre keeps relative positions; for example, factor 2
        // doubles each button's distance from it.
        scaleAll(decorationElements, shape.center.x, shape.center.y, factor);
        for (AGButtonComposed b : managedButtons) b.scaleFrom(shape.center.x, shape.center.y, factor);
    }

    @Override
    public void update(double dt) {
        super.update(dt);
        decorationElements.update(dt);
        for (int i = 0; i < managedButtons.size(); i++) {
            if (managedStates.get(i) == buttonState) managedButtons.get(i).update(dt);
        }
    }

    @Override
    public void draw() {
        if (!isVisibleNow()) return;
        // Decorations draw first so they sit behind the children, and managed buttons draw last,
        // on top.
        decorationElements.drawArray(false);
        super.draw();
        for (int i = 0; i < managedButtons.size(); i++) {
            if (managedStates.get(i) == buttonState) managedButtons.get(i).draw();
        }
    }

    private boolean touchManaged(int phase) {
        // Walking backwards lets the last-registered, topmost button take the touch first; the
        // first true stops the search.
        for (int i = managedButtons.size() - 1; i >= 0; i--) {
            if (managedStates.get(i) != buttonState) continue;
            AGButtonComposed b = managedButtons.get(i);
            boolean took = phase == 0 ? b.touchesBegan() : (phase == 1 ? b.touchesMoved() : b.touchesEnded());
            if (took) return true;
        }
        return false;
    }

    @Override
    public boolean touchesBegan() {
        if (!isVisibleNow()) return false;
        // Short-circuiting means children never see a touch a managed button took.
        return touchManaged(0) || super.touchesBegan();
    }

    @Override
    public boolean touchesMoved() {
        if (!isVisibleNow()) return false;
        return touchManaged(1) || super.touchesMoved();
    }

    @Override
    public boolean touchesEnded() {
        if (!isVisibleNow()) return false;
        return touchManaged(2) || super.touchesEnded();
    }

    @Override
    public void release() {
        decorationElements.release();
        for (AGButtonComposed b : managedButtons) b.release();
        // Clearing after release leaves later frames nothing to update or draw.
        managedButtons.clear();
        managedStates.clear();
        super.release();
    }
}
