package AGEnumerations;

import NorleTix.GMFont;

/**
 * A font: its name (an asset font file of that name), base size in pixels, and five layout values
 * (scale, two spacing factors, x and y offsets of the glyphs).
 */
public class AGFontStyle extends AGEnumBase {
    public String fontName;
    public int size;
    public float scale, spacingFactor1, spacingFactor2, offsetX, offsetY;

    public AGFontStyle(int value, String fontName, int size, float scale, float spacingFactor1, float spacingFactor2, float offsetX, float offsetY) {
        super(value);
        this.fontName = fontName;
        this.size = size;
        this.scale = scale;
        this.spacingFactor1 = spacingFactor1;
        this.spacingFactor2 = spacingFactor2;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** The game's font of that constant (GMFont.fonts is in Constants order). */
    public static AGFontStyle get(GMFont.Constants c) {
        return GMFont.fonts[c.value];
    }
}
