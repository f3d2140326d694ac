package AGFontManager;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;
import AGTextureManager.AGTexture;

import NorleTix.GMFont;

import android.graphics.Paint;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Text with the chosen font style. The draw calls stand in for the renderer and draw nothing;
 * text widths are real: the advance widths of the asset font file named by the style
 * (fontName + ".ttf" or ".otf", a TrueType font), read from its own tables; without such a file,
 * android.graphics.Paint measures with the default typeface. A style's text at scale s has size
 * style.size * style.scale * s canvas units.
 */
public class AGFontManager_2
{
    /** Stands for the font atlas; getTextWidth measures with the chosen style. */
    public AGTexture fontTexture = new AGTexture();

    AGFontStyle selectedStyle;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final HashMap<String, Metrics> fonts = new HashMap<>();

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
        float size = style.size * style.scale * textScale;
        Metrics metrics = metrics(style.fontName);
        if(metrics != null) return metrics.width(text, size);
        paint.setTextSize(size);
        return paint.measureText(text);
    }

    Metrics metrics(String fontName)
    {
        if(fontName == null || fontName.isEmpty()) return null;
        if(!fonts.containsKey(fontName))
        {
            Metrics metrics = null;
            for(String file : new String[]{fontName + ".ttf", fontName + ".otf"})
            {
                try(InputStream in = AG.context.getAssets().open(file))
                {
                    metrics = new Metrics(in.readAllBytes());
                    break;
                }
                catch(IOException e)
                {
                    // not this file name
                }
            }
            fonts.put(fontName, metrics);
        }
        return fonts.get(fontName);
    }

    /** A TrueType font's advance widths: characters to glyphs (cmap format 4), glyphs to advances (hmtx). */
    static final class Metrics
    {
        final ByteBuffer font;
        int unitsPerEm, advances, hmtx, cmap;

        Metrics(byte[] data)
        {
            font = ByteBuffer.wrap(data);
            int cmapTable = 0;
            for(int i = 0, tables = u16(4); i < tables; i++)
            {
                int record = 12 + 16 * i, offset = font.getInt(record + 8);
                String tag = new String(data, record, 4, StandardCharsets.US_ASCII);
                if(tag.equals("head")) unitsPerEm = u16(offset + 18);
                else if(tag.equals("hhea")) advances = u16(offset + 34);
                else if(tag.equals("hmtx")) hmtx = offset;
                else if(tag.equals("cmap")) cmapTable = offset;
            }
            for(int i = 0, subtables = u16(cmapTable + 2); i < subtables && cmap == 0; i++)
            {
                int record = cmapTable + 4 + 8 * i, offset = cmapTable + font.getInt(record + 4);
                if(u16(offset) == 4 && (u16(record) == 0 || u16(record) == 3)) cmap = offset;
            }
        }

        int u16(int at)
        {
            return font.getShort(at) & 0xffff;
        }

        /** The glyph of c, 0 (the missing glyph) when the font has none. */
        int glyph(char c)
        {
            int segments = u16(cmap + 6) / 2;
            int ends = cmap + 14, starts = ends + 2 * segments + 2, deltas = starts + 2 * segments, ranges = deltas + 2 * segments;
            for(int s = 0; cmap != 0 && s < segments; s++)
            {
                if(c > u16(ends + 2 * s)) continue;
                int start = u16(starts + 2 * s), delta = u16(deltas + 2 * s), range = u16(ranges + 2 * s);
                if(c < start) return 0;
                if(range == 0) return (c + delta) & 0xffff;
                int glyph = u16(ranges + 2 * s + range + 2 * (c - start));
                return glyph == 0 ? 0 : (glyph + delta) & 0xffff;
            }
            return 0;
        }

        float width(String text, float size)
        {
            int units = 0;
            for(int i = 0; i < text.length(); i++)
            {
                units += u16(hmtx + 4 * Math.min(glyph(text.charAt(i)), advances - 1));
            }
            return units * size / unitsPerEm;
        }
    }

    // Renderer stand-ins: nothing is drawn.
    public void drawStroke(String text, float x, float y, float strokeScale, float w, float h, float textScale,
                           AGStringAlign align, AGColor color, float f1, float f2, AGRotation rotation) {}

    public void drawTextInRectFinal(String text, float x, float y, float w, float h, float textScale,
                                    AGStringAlign align, AGColor color, float f1, float f2) {}

    public void drawTextAtPointWithSize1(String text, float x, float y, AGStringAlign align, float size) {}
}
