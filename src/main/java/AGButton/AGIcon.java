package AGButton;

import AGArraysManager.AGArrayList;

import AGElement.AGDynamicElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGModifiers.AGActBasic;

/**
 * A decorative element. It may fly (xMovement/yMovement per second, yMovement changed by yForce
 * per second), turn about a pivot, and run effects: acts updated every frame alongside (not in)
 * the objective queue, dropped when finished.
 */
public class AGIcon extends AGDynamicElement {

    public float xMovement = 0;
    public float yMovement = 0;
    public float yForce = 0;
    /** Pivot of the rotation; null = the centre. */
    public AG2DPoint rotationCenter = null;
    protected AGArrayList<AGActBasic> effects = new AGArrayList<>();

    public AGIcon(AG2DRectTexture texCoords, AG2DPoint center, float ratio) {
        super(texCoords, center, ratio);
    }

    public void setRotationCenter(float x, float y) {
        rotationCenter = AG2DPoint.AG2DPointMake(x, y);
    }

    @Override
    protected void centerMoved(float dx, float dy) {
        if (rotationCenter != null) rotationCenter.setValues(rotationCenter.x + dx, rotationCenter.y + dy);
    }

    public void addEffect(AGActBasic effect) {
        if (effect != null) effects.add(effect);
    }

    @Override
    public void update(double dt) {
        super.update(dt);
        for (int i = 0; i < effects.size(); i++) {
            AGActBasic e = effects.get(i);
            if (e == null || e.update(dt, this)) {
                effects.remove(i);
                i--;
            }
        }
        if (xMovement != 0 || yMovement != 0 || yForce != 0) {
            moveCenterAndObjective((float) (xMovement * dt), (float) (yMovement * dt));
            yMovement += yForce * dt;
        }
    }

    @Override
    public void release() {
        effects.clearPointers();
        super.release();
    }
}
