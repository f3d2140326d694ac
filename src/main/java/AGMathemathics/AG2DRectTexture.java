package AGMathemathics;

/**
 * A region of a texture atlas. `original` keeps the pixel rect exactly as given (y counted from the
 * atlas top); the inherited origin/size hold the same rect in normalised atlas coordinates (0..1),
 * or 0 when the atlas size is 0.
 */
public class AG2DRectTexture extends AG2DRect {
    public AG2DRect original;
    public float atlasWidth, atlasHeight;

    public AG2DRectTexture(float x, float y, float width, float height, float atlasWidth, float atlasHeight) {
        super(norm(x, atlasWidth), norm(y, atlasHeight), norm(width, atlasWidth), norm(height, atlasHeight));
        this.original = new AG2DRect(x, y, width, height);
        this.atlasWidth = atlasWidth;
        this.atlasHeight = atlasHeight;
    }

    private static float norm(float v, float total) {
        return total == 0 ? 0 : v / total;
    }

    public static AG2DRectTexture AG2DRectTextureMake(float x, float y, float width, float height, float atlasWidth, float atlasHeight) {
        return new AG2DRectTexture(x, y, width, height, atlasWidth, atlasHeight);
    }

    @Override
    public AG2DRectTexture copy() {
        return new AG2DRectTexture(original.origin.x, original.origin.y, original.size.width, original.size.height, atlasWidth, atlasHeight);
    }
}
