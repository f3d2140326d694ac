package AGButton;

import AGConstants.AGConstants_2;

import AGEngineFunctions.AGEngineFunctions_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

/**
 * A button whose background is a pieced panel: the pieces are its first children (elements 0..8
 * for a 9- or 6-piece set), children added later follow. shape.size is the given size; pieceScale
 * only scales the pieces. A null texture gives a plain area of that size.
 */
public class AGButtonComposed extends AGButton_2 {

    /** Shine highlight requested (applyBright). */
    public boolean bright = false;

    public AGButtonComposed(AG2DPoint center, AG2DSize size, AG2DRectTexturesArray texture, AGColor color, float pieceScale) {
        super(AGConstants_2.textureNull, center);
        shape.size.setValues(size.width, size.height, 1.0f);
        if (texture != null) {
            AGEngineFunctions_2.composeWithTexture(shape.center.x, shape.center.y, texture, elements, size.width, size.height, color, pieceScale);
        }
    }

    public void applyBright() {
        bright = true;
    }
}
