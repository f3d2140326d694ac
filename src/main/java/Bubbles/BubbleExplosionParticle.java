/*
 * Shrinks a falling, spinning particle from the bubble size ratio toward a tiny objective size. It
 * also fades toward full alpha, then flags itself for removal once it reaches that size.
 */
package Bubbles;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGParticle.AGParticle_2;

import NorleTix.GMRelationPosition;

import GameManager.GM;

public class BubbleExplosionParticle extends AGParticle_2 {
    public	boolean	rotate	= true;

    public BubbleExplosionParticle(AG2DPoint position, AG2DRectTexture texture, AG2DPoint velocity) {
        super(position, texture, velocity);
        setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
        setSizeAndObjective(1.0f * GM.G().DM().ratioBubble());
        this.hasGravity = true;
        this.setObjectiveSize(0.01f);
        this.sizeSpeed = GM.G().DM().ratioBubble() * 0.125f;
        this.getObjectiveColor().setAlpha(1.0f);
        this.colorSpeed = 20.0f;
        this.gravity = GM.G().DM().ratioScenario() * 120.0f;
    }

    public void update(double dt) {
        super.update(dt);
        if (this.rotate) {
            // Spin per update is 15 × dt × horizontal velocity, so it follows the direction of
            // drift: velocity.x = 2 and dt = 0.1 add 3 to the angle, and a negative x spins the
            // other way.
            this.setRotationAngle((float) (this.getRotationAngle() + 15.0 * dt * this.velocity.x));
        }
        // Removal happens only when the size ratio equals the 0.01 objective exactly.
        if (this.shape.size.ratio == this.getObjectiveSize()) {
            this.eliminat = true;
        }
    }

    public void applyGravity(double dt) {
        if (this.hasGravity) {
            // Gravity lowers y velocity by gravity × dt each step; with ratioScenario 1 and dt
            // 0.05 that is 6 per update.
            this.velocity.y -= this.gravity * dt;
        }
    }
}
