/*
 * start() passes texture to setTexCoords only when the target is an AGDrawableElement, and
 * otherwise does nothing. copy() passes along the same texture object without copying it, so the
 * original and the copy refer to one AG2DRectTexture.
 */
package AGModifiers;

import AGElement.AGDrawableElement;
import AGElement.AGElement_2;

import AGEnumerations.AGObjective;

import AGMathemathics.AG2DRectTexture;

/** Changes the texture its element draws. */
public class AGActChangeTexture extends AGActBasic
{
    public AG2DRectTexture texture;

    public AGActChangeTexture(AG2DRectTexture texture)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeTexture));
        this.texture = texture;
    }

    @Override
    protected boolean start()
    {
        AGElement_2 t = target();
        if(t instanceof AGDrawableElement) ((AGDrawableElement) t).setTexCoords(texture);
        return true;
    }

    @Override
    public AGActChangeTexture copy()
    {
        AGActChangeTexture act = new AGActChangeTexture(texture);
        act.init(this);
        return act;
    }
}
