package AGString;

import AGConstants.AGConstants_2;

import AGElement.AGDynamicElement;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEngineManager.AG;

import AGEnumerations.AGFontStyle;
import AGEnumerations.AGMovementStyle;
import AGEnumerations.AGStringAlign;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;

import NorleTix.GMFont;

/**
 * A text element: text drawn in the box shape.size around shape.center at textSize (times the
 * element's size ratio, so scaling a parent scales its texts). The text is either fixed (setText)
 * or read live from a basic string (setBasicString). Text size animates toward its objective at
 * sizeSpeed like the size ratio. Stroke and shadow fade with the fill colour's alpha.
 */
public class AGString_2 extends AGDynamicElement {

    protected String text;
    protected AGBasicString basicString = null;
    protected float textSize = 1.0f;
    protected float objectiveTextSize = 1.0f;

    public AGStringAlign alignment = AGStringAlign.Center;
    public AGFontStyle fontStyle;
    public boolean haveShadow = true;
    public float strokeSize = 0.0f;
    public AG2DPoint shadowOffset = AG2DPoint.AG2DPointMake(0.0f, -2.0f);
    public AGColor strokeColor = AGColor.AGColorMake(0, 0, 0, 255);
    public AGColor shadowColor = AGColor.AGColorMake(0, 0, 0, 128);

    public AGString_2(AG2DPoint center, AG2DSize size, String text) {
        super(AGConstants_2.textureNull, center, 1.0f);
        if (size != null) {
            shape.size.width = size.width;
            shape.size.height = size.height;
        }
        this.text = text;
        this.fontStyle = AGFontStyle.get(GMFont.Constants.Foo);
    }

    // ---- text ----

    public String getText() {
        return basicString != null ? basicString.get() : text;
    }

    public void setText(String text) {
        this.text = text;
        this.basicString = null;
    }

    /** Shows s.get() from now on, read each time the text is needed. */
    public void setBasicString(AGBasicString s) {
        this.basicString = s;
    }

    // ---- text size ----

    public void setTextSizeAndObjective(float size) {
        textSize = size;
        objectiveTextSize = size;
    }

    public void setObjectiveTextSize(float size) {
        objectiveTextSize = size;
    }

    public float getObjectiveTextSize() {
        return objectiveTextSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isTextSizeOnObjective() {
        return textSize == objectiveTextSize;
    }

    /** Scale handed to the font manager. */
    public float drawnTextScale() {
        return textSize * shape.size.ratio;
    }

    /** Rendered width of the current text (from the font manager). */
    public float getWidth() {
        String t = getText();
        if (t == null || t.isEmpty()) return 0;
        if (fontStyle != null) AG.EM().FONT().chooseFont(fontStyle);
        return AG.EM().FONT().getTextWidth(t, AG.EM().FONT().fontTexture, drawnTextScale());
    }

    // ---- colours ----

    public void setStrokeColorAndObjective(AGColor c) {
        if (c != null) copyColor(strokeColor, c);
    }

    public void setShadowColorAndObjective(AGColor c) {
        if (c != null) copyColor(shadowColor, c);
    }

    /** Applies a text colour scheme: fill, stroke (none = no stroke) and shadow colours. */
    public void colorize(AGColor.Constants scheme) {
        if (scheme == null) return;
        setColorAndObjective(scheme.textColor());
        AGColor stroke = scheme.strokeColor();
        if (stroke != null) {
            copyColor(strokeColor, stroke);
            if (strokeSize <= 0) strokeSize = 1.0f;
        } else {
            strokeSize = 0;
        }
        AGColor shadow = scheme.shadowColor();
        if (shadow != null) copyColor(shadowColor, shadow);
    }

    // ---- frame ----

    @Override
    protected void animate(double dt) {
        super.animate(dt);
        if (textSize != objectiveTextSize) {
            textSize = AGEngineFunctions_2.aproximaValores(textSize, objectiveTextSize, sizeSpeed * dt * updateSpeed, AGMovementStyle.Constant);
        }
    }

    private AGColor faded(AGColor c) {
        return AGColor.AGColorMake(c.r, c.g, c.b, c.a * Math.max(0, Math.min(255, color.a)) / 255.0f);
    }

    @Override
    public void draw() {
        if (!isVisibleNow() || !isOnScreen()) return;
        String t = getText();
        if (t == null || t.isEmpty()) return;
        float scale = drawnTextScale();
        float x = shape.center.x, y = shape.center.y, w = shape.size.width, h = shape.size.height;
        if (fontStyle != null) AG.EM().FONT().chooseFont(fontStyle);
        if (haveShadow) {
            AG.EM().FONT().drawTextInRectFinal(t, x + shadowOffset.x, y + shadowOffset.y, w, h, scale, alignment, faded(shadowColor), 0f, 0f);
        }
        if (strokeSize > 0) {
            AG.EM().FONT().drawStroke(t, x, y, strokeSize, w, h, scale, alignment, faded(strokeColor), 0f, 0f, AGRotation.AGRotation0);
        }
        AG.EM().FONT().drawTextInRectFinal(t, x, y, w, h, scale, alignment, color, 0f, 0f);
    }
}
