package AGButton;

import AGElement.AGComposedElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGModifiers.AGActBasic;
import AGModifiers.AGActConditioned;

/**
 * A tappable element: a touch that begins inside its shape (with fullArea, its children's too)
 * and ends inside it runs the activity (activity.run(this)); a touch that leaves it, or drags
 * farther than DRAG_CANCEL, is cancelled.
 * Without any activity it only takes touches as a fullArea container. With alternateActivity, taps
 * alternate between activity and activityInverse, starting with activity; a conditioned activity
 * whose condition fails does not switch.
 */
public class AGButton_2 extends AGComposedElement {

    public AGActBasic activity = null;
    public AGActBasic activityInverse = null;
    public boolean alternateActivity = false;
    /** True when the next tap runs activityInverse. */
    public boolean inverseIsNext = false;
    public boolean canTouch = true;
    public boolean touchEffect = true;
    public boolean canModifyColor = true;
    /** Extra drawing scale while pressed (0 disables). */
    public float sizeToAdd = 0.1f;
    public boolean pressed = false;
    /** Where the press began; a drag farther than DRAG_CANCEL (e.g. scrolling the map) cancels it. */
    protected float pressX, pressY;
    public static final float DRAG_CANCEL = 15.0f;

    public AGButton_2(AG2DRectTexture texCoords, AG2DPoint center) {
        super(texCoords, center, 1.0f);
    }

    public void setActivity(AGActBasic act) {
        this.activity = act;
    }

    public void setActivityInverse(AGActBasic act) {
        this.activityInverse = act;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
        if (!canTouch) pressed = false;
    }

    public void setSizeToAdd(float sizeToAdd) {
        this.sizeToAdd = sizeToAdd;
    }

    @Override
    public void applyColorAndObjectiveValue(float v) {
        if (canModifyColor) super.applyColorAndObjectiveValue(v);
    }

    /** Runs the activity of this tap (see class comment). */
    public void runActivity() {
        AGActBasic act = activity;
        if (alternateActivity) {
            if (inverseIsNext && activityInverse != null) act = activityInverse;
        }
        if (act != null) act.run(this);
        // A conditioned activity whose condition failed (e.g. too little currency) did not switch.
        if (alternateActivity && !(act instanceof AGActConditioned && !((AGActConditioned) act).conditionHolds)) inverseIsNext = !inverseIsNext;
    }

    protected boolean hasActivity() {
        return activity != null || (alternateActivity && activityInverse != null);
    }

    @Override
    protected float drawScale() {
        return (pressed && touchEffect) ? 1.0f + sizeToAdd : 1.0f;
    }

    @Override
    protected boolean touchSelf(int phase) {
        if (!hasActivity()) {
            pressed = false;
            return super.touchSelf(phase);
        }
        AG2DPoint p = touchPoint();
        boolean inside = isInTouchArea(p);
        switch (phase) {
            case 0:
                pressed = canTouch && inside;
                if (pressed) {
                    pressX = p.x;
                    pressY = p.y;
                }
                return pressed;
            case 1:
                if (!pressed) return false;
                if (!inside || Math.abs(p.x - pressX) > DRAG_CANCEL || Math.abs(p.y - pressY) > DRAG_CANCEL) pressed = false;
                return true;
            default:
                if (!pressed) return false;
                pressed = false;
                if (inside && canTouch) runActivity();
                return true;
        }
    }
}
