package AGElement;

import AGConstants.AGConstants_2;

import AGEngineManager.AG;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

/**
 * An element drawn with a texture region (texCoords may be null or textureNull: nothing is drawn).
 * Initial size = the region's original pixel size x ratio. Colours are 0-255 and always copied
 * in, so shared colours are never changed through an element.
 */
public class AGDrawableElement extends AGElement_2 {

    public AG2DRectTexture texCoords;
    public AGColor color;
    protected AGColor objectiveColor;
    /** Colour before ColorRatio dimming (applyColorAndObjectiveValue). */
    protected AGColor baseColor;
    public boolean invertedH = false;
    public boolean invertedV = false;
    /** Current rotation in degrees, and its objective. */
    public float rotation = 0;
    protected float objectiveRotation = 0;

    public AGDrawableElement(AG2DRectTexture texCoords, AG2DPoint center, float ratio) {
        super(center, texCoords != null ? texCoords.original.size.width : 0, texCoords != null ? texCoords.original.size.height : 0, ratio);
        this.texCoords = texCoords;
        color = AGColor.AGColorMake(255, 255, 255, 255);
        objectiveColor = AGColor.AGColorMake(255, 255, 255, 255);
        baseColor = AGColor.AGColorMake(255, 255, 255, 255);
    }

    protected static void copyColor(AGColor to, AGColor from) {
        to.r = from.r;
        to.g = from.g;
        to.b = from.b;
        to.a = from.a;
    }

    public void setTexCoords(AG2DRectTexture texCoords) {
        this.texCoords = texCoords;
    }

    public void setInvertedH(boolean invertedH) {
        this.invertedH = invertedH;
    }

    // ---- colour ----

    public void setColorAndObjective(AGColor c) {
        if (c == null) return;
        copyColor(color, c);
        copyColor(objectiveColor, c);
        copyColor(baseColor, c);
    }

    public void setObjectiveColor(AGColor c) {
        if (c != null) copyColor(objectiveColor, c);
    }

    /** The live objective colour (callers change it in place, e.g. setAlpha). */
    public AGColor getObjectiveColor() {
        return objectiveColor;
    }

    public boolean isColorOnObjective() {
        return color.r == objectiveColor.r && color.g == objectiveColor.g && color.b == objectiveColor.b && color.a == objectiveColor.a;
    }

    /** Sets colour and objective RGB to the base colour times v (1 = full colour, 0.5 = dim). */
    public void applyColorAndObjectiveValue(float v) {
        color.r = baseColor.r * v;
        color.g = baseColor.g * v;
        color.b = baseColor.b * v;
        objectiveColor.r = color.r;
        objectiveColor.g = color.g;
        objectiveColor.b = color.b;
    }

    // ---- rotation ----

    public void setRotationAndObjective(float degrees) {
        rotation = degrees;
        objectiveRotation = degrees;
    }

    public void setObjectiveRotation(float degrees) {
        objectiveRotation = degrees;
    }

    public float getObjectiveRotation() {
        return objectiveRotation;
    }

    public boolean isRotationOnObjective() {
        return rotation == objectiveRotation;
    }

    /** Current angle; also made the objective so no animation turns it back. */
    public void setRotationAngle(float degrees) {
        setRotationAndObjective(degrees);
    }

    public float getRotationAngle() {
        return rotation;
    }

    public float getRotation() {
        return rotation;
    }

    // ---- drawing ----

    /** Extra scale applied when drawing (buttons grow while pressed). */
    protected float drawScale() {
        return 1.0f;
    }

    protected boolean isOnScreen() {
        if (!checksIfIsInScreen || AG.EM() == null) return true;
        float w = shape.size.width * 0.5f, h = shape.size.height * 0.5f;
        return shape.center.x + w >= 0 && shape.center.x - w <= AG.EM().SCM().canvasWidth()
                && shape.center.y + h >= 0 && shape.center.y - h <= AG.EM().SCM().canvasHeight();
    }

    protected static int channel(float v) {
        return v < 0 ? 0 : (v > 255 ? 255 : (int) v);
    }

    @Override
    public void draw() {
        if (!isVisibleNow() || !isOnScreen()) return;
        drawTexture();
    }

    /** Draws this element's own texture region, if it has one. */
    protected void drawTexture() {
        if (texCoords == null || texCoords == AGConstants_2.textureNull) return;
        float s = drawScale();
        AG.EM().TM().drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(shape.center.x, shape.center.y,
                shape.size.width * s, shape.size.height * s, texCoords,
                channel(color.r), channel(color.g), channel(color.b), channel(color.a), rotation, invertedH, invertedV);
    }

    public void init(AGDrawableElement other) {
        super.init(other);
        texCoords = other.texCoords;
        copyColor(color, other.color);
        copyColor(objectiveColor, other.objectiveColor);
        copyColor(baseColor, other.baseColor);
        invertedH = other.invertedH;
        invertedV = other.invertedV;
        rotation = other.rotation;
        objectiveRotation = other.objectiveRotation;
    }
}
