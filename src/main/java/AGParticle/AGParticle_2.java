package AGParticle;

import AGElement.AGDynamicElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * A particle: each frame it moves by velocity x dt (velocity per second, the point given
 * at construction, kept as is), then applyGravity(dt), then the usual animation toward objectives.
 */
public class AGParticle_2 extends AGDynamicElement {

    public AG2DPoint velocity;
    public boolean hasGravity = false;
    public float gravity = 0;

    public AGParticle_2(AG2DPoint position, AG2DRectTexture texture, AG2DPoint velocity) {
        super(texture, position, 1.0f);
        this.velocity = velocity != null ? velocity : AG2DPoint.AG2DPointMake(0, 0);
    }

    @Override
    public void update(double dt) {
        moveCenterAndObjective((float) (velocity.x * dt), (float) (velocity.y * dt));
        applyGravity(dt);
        super.update(dt);
    }

    public void applyGravity(double dt) {
        if (hasGravity) velocity.y -= gravity * dt;
    }
}
