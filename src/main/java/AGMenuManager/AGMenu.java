package AGMenuManager;

import AGArraysManager.AGArrayList;

import AGElement.AGElement_2;

import AGEnumerations.AGEnumBase;

import AGGameManager.AGGM;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;

import AGString.AGString_2;

import ElveVik.GMConfig;

/**
 * A menu: its id (value), its frame size and flags. The menu manager shows it in an anchor
 * element and builds its content with getMenuArray, once per opening.
 */
public class AGMenu extends AGEnumBase
{
    /** Centre of the booster-buy button of the last BoosterBuy menu built (set by the game). */
    public static AG2DPoint refPointBoosterBuy = null;

    public boolean freeDistribution;
    public boolean isHorizontal;
    public boolean isInfinite;
    public boolean isGameMenu;
    public float widthMenu;
    public float heightMenu;
    public boolean recreate;
    public boolean haveCloseButton;

    public AGMenu(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float widthMenu, float heightMenu, boolean recreate, boolean haveCloseButton)
    {
        super(value);
        this.freeDistribution = freeDistribution;
        this.isHorizontal = isHorizontal;
        this.isInfinite = isInfinite;
        this.isGameMenu = isGameMenu;
        this.widthMenu = widthMenu;
        this.heightMenu = heightMenu;
        this.recreate = recreate;
        this.haveCloseButton = haveCloseButton;
    }

    public AGMenu copy()
    {
        AGMenu menu = new AGMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
        menu.init(this);
        return menu;
    }

    /** Copies the state not passed to the constructor (none in the base). */
    public void init(AGMenu other)
    {
    }

    public float height()
    {
        return heightMenu;
    }

    public float width()
    {
        return widthMenu;
    }

    /** The menu's elements, placed around anchor; activityElement is what its acts delete or close. */
    public AGArrayList<AGElement_2> getMenuArray(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
    {
        return new AGArrayList<AGElement_2>();
    }

    /** The title, on the ribbon at the top of anchor. */
    public AGElement_2 createTitle(AGElement_2 anchor, AGElement_2 activityElement, String title)
    {
        AGString_2 text = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + anchor.shape.size.height * 0.5f - 62f),
                AG2DSize.AG2DSizeMake(anchor.shape.size.width * 0.8f, 70f), title);
        text.setTextSizeAndObjective(AGGM.shared() != null ? AGGM.shared().titleTextSize : 1.25f);
        text.colorize(GMConfig.titleColor);
        return text;
    }
}
