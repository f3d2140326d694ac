package AGButton;

import AGBasics.AGNumber;

import AGConstants.AGConstants_2;

import AGEngineManager.AG;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * An icon drawn partly (a bar showing value / partitionerFloat of its width, read live each frame,
 * from the right when invertPartition) or only once a live score reaches a threshold (a star).
 */
public class AGIconSpecial extends AGIcon {

    public boolean invertPartition = false;
    public float partitionerFloat = 0;
    public AGNumber<Float> partitionValue = null;
    public AGNumber<Long> scoreValue = null;
    public long scoreThreshold = 0;

    public AGIconSpecial(AG2DRectTexture texCoords, AG2DPoint center, float ratio) {
        super(texCoords, center, ratio);
    }

    public void setDrawPartitionedFloat(AGNumber<Float> value, float max) {
        partitionValue = value;
        partitionerFloat = max;
    }

    public void setDrawAtScore(AGNumber<Long> score, long threshold) {
        scoreValue = score;
        scoreThreshold = threshold;
    }

    /** Share of the texture drawn, 0..1 (1 when not partitioned). */
    public float partitionFraction() {
        if (partitionValue == null || partitionValue.get() == null || partitionerFloat == 0) return 1.0f;
        float f = partitionValue.get() / partitionerFloat;
        return f < 0 ? 0 : (f > 1 ? 1 : f);
    }

    /** Whether the score gate lets it show. */
    public boolean isScoreReached() {
        return scoreValue == null || (scoreValue.get() != null && scoreValue.get() >= scoreThreshold);
    }

    @Override
    protected void drawTexture() {
        if (!isScoreReached()) return;
        if (partitionValue == null) {
            super.drawTexture();
            return;
        }
        if (texCoords == null || texCoords == AGConstants_2.textureNull) return;
        float f = partitionFraction();
        float w = shape.size.width * f;
        float left = shape.center.x - shape.size.width * 0.5f;
        float cx = invertPartition ? left + shape.size.width - w * 0.5f : left + w * 0.5f;
        AG.EM().TM().drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(cx, shape.center.y, w, shape.size.height, texCoords,
                channel(color.r), channel(color.g), channel(color.b), channel(color.a), rotation, invertedH, invertedV);
    }
}
