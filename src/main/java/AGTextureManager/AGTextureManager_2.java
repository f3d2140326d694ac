package AGTextureManager;

import AGArraysManager.AGArrayList;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;

/**
 * Textures in use: the shared button/game atlas and the textures the current screen loaded (its
 * maps). The textured-quad draw calls stand in for the renderer and draw nothing.
 */
public class AGTextureManager_2
{
    /** Asset file of the shared 1024x1024 UI and game atlas. */
    public static final String atlasButtonsFile = "atlas_buttons.png";

    public AGTexture atlasButtonsTexture;
    /** Textures loaded by the current screen; dropped when the screen changes. */
    public AGArrayList<AGTexture> texturesArray = new AGArrayList<>();

    public AGTextureManager_2()
    {
        atlasButtonsTexture = new AGTexture();
        atlasButtonsTexture.loadTexture(atlasButtonsFile);
    }

    /** Called by the view manager after the old screen is released. */
    public void releaseScreenTextures()
    {
        texturesArray.deleteElements();
    }

    // Renderer stand-ins: nothing is drawn.
    public void drawInCenterWithClip(float cx, float cy, float w, float h, AG2DRectTexture tex) {}

    public void drawInRectWithClip3(float x, float y, float w, float h, AG2DRectTexture tex) {}

    public void drawInCenterWithClipWithColor1(float cx, float cy, float w, float h, AG2DRectTexture tex,
                                               AGColor color, AGRotation rotation) {}

    public void drawInCenterRectWithClipSimple3(float cx, float cy, float w, float h, AG2DRectTexture tex,
                                                AGColor color, boolean mirrored, boolean flag) {}

    public void drawInCenterWithClipTextureDescomposedWithColor(float cx, float cy, float w, float h, float texX,
                                                                float texY, float texW, float texH, AGColor color) {}

    public void drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(float cx, float cy, float w, float h,
            AG2DRectTexture tex, float r, float g, float b, float a, float angleDegrees, boolean invertH, boolean invertV) {}
}
