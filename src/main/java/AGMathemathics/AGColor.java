package AGMathemathics;

/**
 * Mutable RGBA colour, channels on a 0-255 scale. Values are not clamped: negative channels are
 * deltas (e.g. alpha -255 fades out when added to a colour objective). The static colours are
 * shared; code that stores or changes a colour must keep its own copy().
 */
public class AGColor {
    public float r, g, b, a;

    public AGColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static AGColor AGColorMake(float r, float g, float b, float a) {
        return new AGColor(r, g, b, a);
    }

    public static AGColor AGColorWhite = AGColorMake(255, 255, 255, 255);
    public static AGColor AGColorBlack = AGColorMake(0, 0, 0, 255);
    public static AGColor AGColorRed = AGColorMake(255, 0, 0, 255);
    public static AGColor AGColorYellow = AGColorMake(255, 255, 0, 255);
    public static AGColor AGColorBlueMid = AGColorMake(0, 128, 255, 255);
    public static AGColor AGColorOrange = AGColorMake(255, 165, 0, 255);
    public static AGColor AGColorCyan = AGColorMake(0, 255, 255, 255);
    public static AGColor AGColorPink = AGColorMake(255, 105, 180, 255);
    public static AGColor AGColorGreen = AGColorMake(0, 255, 0, 255);
    public static AGColor AGColorBlue = AGColorMake(0, 0, 255, 255);
    public static AGColor AGColorBlueText = AGColorMake(128, 168, 168, 255);
    public static AGColor AGColorTextBase = AGColorMake(93, 124, 141, 255);
    /** Black at about 25 % alpha, for dimming backgrounds. */
    public static AGColor AGColorTransparent25 = AGColorMake(0, 0, 0, 64);
    public static AGColor amarilloTenue = AGColorMake(255, 250, 205, 255);
    public static AGColor amarilloOscuro = AGColorMake(204, 153, 0, 255);
    public static AGColor fontStrongBlueCombinationShadow = AGColorMake(25, 75, 160, 255);
    public static AGColor fontStrongBlueCombinationText = AGColorMake(235, 245, 255, 255);

    public void setAlpha(float a) {
        this.a = a;
    }

    public void setValues(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public void set(AGColor other) {
        setValues(other.r, other.g, other.b, other.a);
    }

    public AGColor copy() {
        return new AGColor(r, g, b, a);
    }

    public void release() {
    }

    @Override
    public String toString() {
        return "(" + r + ", " + g + ", " + b + ", " + a + ")";
    }

    /**
     * Text colour schemes (AGString_2.colorize): a fill colour, and an optional stroke colour
     * (schemes named NoStroke... have none; their second colour is the shadow).
     * textColor/strokeColor/shadowColor return new objects; null = none.
     */
    public enum Constants {
        StrongBlue(new int[]{235, 245, 255}, new int[]{25, 75, 160}, null),
        White_Brown(new int[]{255, 255, 255}, new int[]{120, 72, 30}, null),
        NoStrokeWhiteBlue_DarkBlue(new int[]{225, 240, 255}, null, new int[]{20, 45, 100}),
        NoStrokeWhite_Green(new int[]{255, 255, 255}, null, new int[]{40, 130, 40}),
        NoStrokeWhite_DarkRed(new int[]{255, 255, 255}, null, new int[]{140, 20, 20}),
        CleanGrey_109_137_153(new int[]{109, 137, 153}, null, null);

        private final int[] text, stroke, shadow;

        Constants(int[] text, int[] stroke, int[] shadow) {
            this.text = text;
            this.stroke = stroke;
            this.shadow = shadow;
        }

        private static AGColor make(int[] c) {
            return c == null ? null : new AGColor(c[0], c[1], c[2], 255);
        }

        public AGColor textColor() {
            return make(text);
        }

        public AGColor strokeColor() {
            return make(stroke);
        }

        public AGColor shadowColor() {
            return make(shadow);
        }
    }
}
