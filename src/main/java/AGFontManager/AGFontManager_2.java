package AGFontManager;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;
import AGTextureManager.AGTexture;

import NorleTix.GMFont;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Text with the chosen font style. The draw calls stand in for the renderer and draw nothing;
 * text widths are measured for real with android.graphics.Paint, using the asset font file named
 * by the style (fontName + ".ttf" or ".otf") when present, else the default typeface. A style's
 * text at scale s has size style.size * style.scale * s canvas units.
 */
public class AGFontManager_2
{
    /** Stands for the font atlas; getTextWidth measures with the chosen style. */
    public AGTexture fontTexture = new AGTexture();

    AGFontStyle selectedStyle;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final HashMap<String, Typeface> typefaces = new HashMap<>();

    public void chooseFont(AGFontStyle style)
    {
        selectedStyle = style;
    }

    AGFontStyle style()
    {
        if(selectedStyle == null)
        {
            selectedStyle = AGFontStyle.get(GMFont.Constants.Foo);
        }
        return selectedStyle;
    }

    /** Width in canvas units of text drawn with the chosen style at textScale. */
    public float getTextWidth(String text, AGTexture font, float textScale)
    {
        if(text == null || text.isEmpty()) return 0;
        AGFontStyle style = style();
        paint.setTypeface(typeface(style.fontName));
        paint.setTextSize(style.size * style.scale * textScale);
        return paint.measureText(text);
    }

    Typeface typeface(String fontName)
    {
        if(fontName == null || fontName.isEmpty()) return Typeface.DEFAULT;
        Typeface typeface = typefaces.get(fontName);
        if(typeface == null)
        {
            typeface = Typeface.DEFAULT;
            for(String file : new String[]{fontName + ".ttf", fontName + ".otf"})
            {
                try
                {
                    AG.context.getAssets().open(file).close();
                    typeface = Typeface.createFromAsset(AG.context.getAssets(), file);
                    break;
                }
                catch(Exception e)
                {
                    // not this file name
                }
            }
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }

    // Renderer stand-ins: nothing is drawn.
    public void drawStroke(String text, float x, float y, float strokeScale, float w, float h, float textScale,
                           AGStringAlign align, AGColor color, float f1, float f2, AGRotation rotation) {}

    public void drawTextInRectFinal(String text, float x, float y, float w, float h, float textScale,
                                    AGStringAlign align, AGColor color, float f1, float f2) {}

    public void drawTextAtPointWithSize1(String text, float x, float y, AGStringAlign align, float size) {}
}
