package AGDrawManager;

import AGArraysManager.AGArrayList;
import AGEnumerations.AGBlendingModes;
import AGMathemathics.AG2DPoint;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;
import AGTextureManager.AGTexture;

/**
 * Stand-in for the renderer's drawing-primitive manager (GL state, texture binding, gradients,
 * point strips, blending). Nothing is drawn: every call does nothing.
 */
public class AGDrawManager_2
{
    public void drawWithTexture(AGTexture texture) {}

    public void drawWithoutTexture() {}

    public void drawGradient(float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2,
                             float x, float y, float w, float h, AGRotation rotation) {}

    public void drawPointsArray(AGArrayList<AG2DPoint> points, float widthStart, float widthEnd, AGColor color,
                                AGColor color2, int begin, int end, boolean closed) {}

    public void setBlendingMode(AGBlendingModes mode, boolean flag) {}
}
