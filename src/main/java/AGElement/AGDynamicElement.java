/*
 * Moves an element's centre, size ratio, colour and rotation toward their objectives once per
 * frame, after the inherited act queue has run. Each property advances by its own speed times k =
 * dt x updateSpeed, so updateSpeed scales all four at once. init copies the five speeds along with
 * the base state.
 */
package AGElement;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEnumerations.AGMovementStyle;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * An element that animates toward its objectives each frame: centre (movementSpeed), size ratio
 * (sizeSpeed), colour (colorSpeed, per 0-255 channel) and rotation (rotationSpeed, degrees), each
 * step being speed x dt x updateSpeed. Every value lands exactly on its objective.
 */
public class AGDynamicElement extends AGDrawableElement {

    /**
     * Common multiplier of every step; 0 freezes all animation while acts still run.
     */
    public float updateSpeed = 10.0f;
    public float movementSpeed = 1.0f;
    public float sizeSpeed = 0.1f;
    public float colorSpeed = 10.0f;
    public float rotationSpeed = 10.0f;

    public AGDynamicElement(AG2DRectTexture texCoords, AG2DPoint center, float ratio) {
        super(texCoords, center, ratio);
    }

    public void setUpdateSpeed(float updateSpeed) {
        this.updateSpeed = updateSpeed;
    }

    public void setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    @Override
    public void update(double dt) {
        // Acts run first, so an objective an act sets this frame is already approached in this
        // frame's animate.
        runObjectives(dt);
        animate(dt);
    }

    /** Game hook for grid/moving bubbles (Bubble overrides it); elements just update. */
    public void updateBubble(double dt, int f, int c) {
        // f and c are ignored here.
        update(dt);
    }

    /** One animation step toward every objective. */
    protected void animate(double dt) {
        // With dt 0.0167 and the default updateSpeed 10, k is 0.167: the centre moves 0.167 units
        // and the ratio 0.0167 per frame.
        double k = dt * updateSpeed;

        float dx = objectiveCenter.x - shape.center.x;
        float dy = objectiveCenter.y - shape.center.y;
        if (dx != 0 || dy != 0) {
            double dist = Math.sqrt(dx * dx + dy * dy);
            double step = movementSpeed * k;
            // Moves along the straight line to the objective: dx 3, dy 4 (dist 5) with step 0.5
            // shifts the centre by (0.3, 0.4).
            if (dist <= step) {
                applyCenter(objectiveCenter.x, objectiveCenter.y);
            } else if (step > 0) {
                applyCenter((float) (shape.center.x + dx / dist * step), (float) (shape.center.y + dy / dist * step));
            }
        }

        if (shape.size.ratio != objectiveSize) {
            // Goes through applyRatio so width and height are rescaled with the ratio.
            applyRatio(AGEngineFunctions_2.aproximaValores(shape.size.ratio, objectiveSize, sizeSpeed * k, AGMovementStyle.Constant));
        }

        if (!isColorOnObjective()) {
            // One shared step for all four channels; a channel already on its target stays put
            // while the others keep moving.
            double cs = colorSpeed * k;
            color.r = AGEngineFunctions_2.aproximaValores(color.r, objectiveColor.r, cs, AGMovementStyle.Constant);
            color.g = AGEngineFunctions_2.aproximaValores(color.g, objectiveColor.g, cs, AGMovementStyle.Constant);
            color.b = AGEngineFunctions_2.aproximaValores(color.b, objectiveColor.b, cs, AGMovementStyle.Constant);
            color.a = AGEngineFunctions_2.aproximaValores(color.a, objectiveColor.a, cs, AGMovementStyle.Constant);
        }

        if (rotation != objectiveRotation) {
            // Linear in degrees with no wrap at 360: from 350 toward 10 it moves down through 340
            // degrees.
            rotation = AGEngineFunctions_2.aproximaValores(rotation, objectiveRotation, rotationSpeed * k, AGMovementStyle.Constant);
        }
    }

    /**
     * Speeds are copied after the base state so the copy animates at the same rates.
     */
    public void init(AGDynamicElement other) {
        super.init(other);
        updateSpeed = other.updateSpeed;
        movementSpeed = other.movementSpeed;
        sizeSpeed = other.sizeSpeed;
        colorSpeed = other.colorSpeed;
        rotationSpeed = other.rotationSpeed;
    }
}
