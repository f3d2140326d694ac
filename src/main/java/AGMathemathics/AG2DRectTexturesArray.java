package AGMathemathics;

/**
 * The pieces of a stretchable panel, listed column by column (left column top to bottom, then the
 * middle, then the right): 9 = 3x3 grid, 6 = two columns of three (the right column is drawn as the
 * mirrored left one), 4 = 2x2 grid.
 */
public class AG2DRectTexturesArray {
    public int count;
    public AG2DRectTexture[] textures;

    public AG2DRectTexturesArray(int count, AG2DRectTexture[] textures) {
        this.count = count;
        this.textures = textures;
    }

    public static AG2DRectTexturesArray AG2DRectTexturesArrayMake(int count, AG2DRectTexture[] pieces) {
        return new AG2DRectTexturesArray(count, pieces);
    }
}
