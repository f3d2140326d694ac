/*
 * Holds four color presets, each kept as separate red, green, blue and alpha int components in the
 * 0–255 range. Every preset is fully opaque at alpha 255. The fields are public, static and not
 * final, so any caller can change them at run time.
 */
package ElveVik;

public class GMColor {

    public static int textBaseColor_r = 93;
    public static int textBaseColor_g = 124;
    public static int textBaseColor_b = 141;
    public static int textBaseColor_a = 255;

    public static int blueTextColor_r = 128;
    public static int blueTextColor_g = 168;
    public static int blueTextColor_b = 168;
    public static int blueTextColor_a = 255;

    /**
     * The central and border presets form a pair of blue shades: the central one is brighter (0,
     * 60, 120) and the border one darker (0, 20, 50).
     */
    public static int centralGradientChangeView_r = 0;
    public static int centralGradientChangeView_g = 60;
    public static int centralGradientChangeView_b = 120;
    public static int centralGradientChangeView_a = 255;

    public static int borderGradientChangeView_r = 0;
    public static int borderGradientChangeView_g = 20;
    public static int borderGradientChangeView_b = 50;
    public static int borderGradientChangeView_a = 255;

}
