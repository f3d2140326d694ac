package AGParticle;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * A flame puff: drifts sideways by up to spread per second and rises by rise per second, starts
 * with its width equal to size, then shrinks and fades; it flags itself for removal once gone.
 */
public class AGParticleLlama extends AGParticle_2 {

    public AGParticleLlama(AG2DPoint position, AG2DRectTexture texture, float spread, float rise, float size) {
        super(position, texture, AG2DPoint.AG2DPointMake(AGMath_2.random(-spread, spread), rise));
        float textureWidth = texture != null ? texture.original.size.width : 0;
        if (textureWidth > 0) setSizeAndObjective(size / textureWidth);
        setObjectiveSize(0.01f);
        sizeSpeed = 0.05f;
        getObjectiveColor().setAlpha(0);
        colorSpeed = 20.0f;
    }

    @Override
    public void update(double dt) {
        super.update(dt);
        if (shape.size.ratio == getObjectiveSize()) eliminat = true;
    }
}
