package AGGameManager;

import AGArraysManager.AGGameArray;

import AGMathemathics.AG2DRect;
import AGMathemathics.AGColor;

/**
 * Base of the game manager (GM): the settings the engine's menus and services read, and the
 * game's hooks. The engine reaches the game manager through shared() and runs the hooks nothing
 * in the game calls: updateGeneral(dt) once per frame, clearView() when a screen is released,
 * fixButtonsByOrientationChange(..) when the canvas changes orientation. update/draw/initButtons
 * are run by the game's own screens and level manager.
 */
public class AGGM
{
    static AGGM shared;

    public AGColor.Constants optionsMenuButtonTextColor = AGColor.Constants.CleanGrey_109_137_153;
    public float titleTextSize = 1.25f;
    public float optionsMenuButtonSize = 1.0f;
    /** Margins of menus with a scrolling view (top in origin.y, bottom in size.height). */
    public AG2DRect margenMenusConScrollingView = AG2DRect.AG2DRectMake(0f, 0f, 0f, 0f);
    public float maxMenuRatio = 0.8f;
    public int limitVideosXDay = 5;
    /** true once the current level was continued with a rewarded video; reset per level. */
    public boolean continuedWithVideo = false;
    public boolean treasuresChestCanGiveSecondaryCurrency = true;
    public boolean enabledMorePrimaryCurrencyByVIP = false;
    public boolean enabledMoreSecondaryCurrencyByVIP = false;
    public float primaryCurrencyMultiplier_VIP = 0f;
    public float primaryCurrencyMultiplier_10more_VIP = 0f;
    public float secondaryCurrencyMultiplier_VIP = 0f;
    public float secondaryCurrencyMultiplier_10more_VIP = 0f;

    public AGGM()
    {
        shared = this;
    }

    /** The game manager built last (the game's GM), or null before it exists. */
    public static AGGM shared()
    {
        return shared;
    }

    /** Per-level variables, set when a level starts. */
    public void initVariables()
    {
        continuedWithVideo = false;
    }

    public void release()
    {
        margenMenusConScrollingView = null;
        if(shared == this) shared = null;
    }

    // hooks //////////////////////////////////////////////////////////////////////////////////////

    public void update(double dt) {}

    public void draw() {}

    public void updateGeneral(double dt) {}

    public boolean firstLoadCondition() { return true; }

    public void initButtons(AGGameArray secondaryButtons, AGGameArray priorityButtons) {}

    public void fixButtonsByOrientationChange(float oldWidth, float newWidth, float oldHeight, float newHeight) {}

    public void clearView() {}

    public void deleteAll() {}
}
