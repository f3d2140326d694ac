package AGMainViewInterface;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGObjective;

import AGLanguage.AGLanguage_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeText;
import AGModifiers.AGActComposed;

import AGRelations.AGRelationPosition;

import AGString.AGBasicString;
import AGString.AGString_2;

import ElveVik.Tx;

import GameManager.GM;

import SoldaDex.AGSoundManager;

/**
 * Base of every screen. The view manager runs, on a screen change: the old screen's release(),
 * then initBasicParameters(), initTextures(), initArrays(), initialize(); then each frame Update()
 * and Render(). Touches (the point is AG.EM().SCM().point) go to the open menus while one shows,
 * else to the screen's arrays.
 */
public class AGMainViewInterface_2
{
    public String name;
    /** True once initialize() has run. */
    public boolean initialized = false;
    /** The screen's top-level buttons; created and registered by initArrays(). */
    public AGGameArray buttonsMenu;

    int rightButtons = 0;

    /** Only stores the name: screens are built long before they are shown. */
    public AGMainViewInterface_2(String name)
    {
        this.name = name;
    }

    /** The screen's arrays and textures are dropped by the view manager after this. */
    public void release()
    {
        initialized = false;
        buttonsMenu = null;
        rightButtons = 0;
    }

    public AGMainViewInterface_2 copy()
    {
        AGMainViewInterface_2 copyObject = new AGMainViewInterface_2(name);
        copyObject.init(this);
        return copyObject;
    }

    public void init(AGMainViewInterface_2 source)
    {
        name = source.name;
    }

    /** No scrolling, no zoom, scrolling not stopped. */
    public void initBasicParameters()
    {
        AG.EM().SCM().resetScrolling();
    }

    public void initTextures()
    {
    }

    public void initArrays()
    {
        buttonsMenu = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        buttonsMenu.init(true, false, false, true, true, true, false);
        AG.EM().AM().addArray(buttonsMenu);
    }

    public void initialize()
    {
    }

    /** Updates the screen's arrays with this frame's time. */
    public void Update()
    {
        AG.EM().AM().updateArrays(AG.EM().FM().timeThisFrame);
    }

    /** The arrays are drawn by the screens themselves (AM().drawArrays() at the end of Render). */
    public void Render()
    {
    }

    public void touchesBegan()
    {
        AG.EM().AM().touchesArrayManager(true, false, false);
    }

    public void touchesMoved()
    {
        AG.EM().AM().touchesArrayManager(false, true, false);
    }

    public void touchesEnded()
    {
        AG.EM().AM().touchesArrayManager(false, false, true);
    }

    /** The canvas size changed (the arrays were already re-placed). */
    public void orientationChange()
    {
        AG.EM().SCM().adjustScrollingViewToScreen();
    }

    /** Closes the top open menu; true when one was closed. */
    public boolean onBackPressed()
    {
        return AG.EM().MM().closeTopMenu();
    }

    /** Adds the screen's buttons to the Options menu: by default the music and effects switches. */
    public void menuOptions(AGArrayList<AGElement_2> buttons, AGElement_2 element, AGElement_2 menuAnchor, AGMenu menu)
    {
        soundMenuButton(buttons, element, menuAnchor, menu, true);
        soundMenuButton(buttons, element, menuAnchor, menu, false);
    }

    /**
     * Adds an on/off button for the music (music true) or the sound effects (music false). Like
     * the daltonic switch: the second icon (element 11) shows while the switch is on, and the
     * label swaps between on and off on every tap.
     */
    public void soundMenuButton(AGArrayList<AGElement_2> buttons, AGElement_2 element, AGElement_2 menuAnchor, AGMenu menu, final boolean music)
    {
        AGSoundManager sm = AG.EM().SM();
        boolean on = music ? sm.musicStatus : sm.sfxStatus;

        AG2DRectTexture textureIcon = AG2DRectTexture.AG2DRectTextureMake(768, 729, 67, 67, 1024, 1024);
        AG2DRectTexture textureIconOn = AG2DRectTexture.AG2DRectTextureMake(62, 957, 67, 67, 1024, 1024);

        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(370, 88), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 1);
        float left = button.shape.center.x - button.shape.size.width * 0.5f + 9;

        AGIcon marco = new AGIcon(Tx.textureMarcoGris, AG2DPoint.AG2DPointMake(left + Tx.textureMarcoGris.original.size.width * 0.5f, button.shape.center.y), 1);
        marco.setIsHidden(true);
        button.addElement(marco);
        button.addElement(new AGIcon(textureIcon, AG2DPoint.AG2DPointMake(left + textureIcon.original.size.width * 0.5f, button.shape.center.y), 0.85f));
        AGIcon iconOn = new AGIcon(textureIconOn, AG2DPoint.AG2DPointMake(left + textureIconOn.original.size.width * 0.5f, button.shape.center.y), 0.85f);
        iconOn.setIsHidden(!on);
        button.addElement(iconOn);

        AGString_2 text = new AGString_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(220, 70), soundText(music, on));
        text.setCenterAndObjective(text.shape.center.x + 17, text.shape.center.y);
        text.setTextSizeAndObjective(0.75f);
        text.colorize(GM.G().optionsMenuButtonTextColor);
        button.addElement(text);

        AGActComposed activity = new AGActComposed(false);
        activity.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray), false, 11, 0));
        activity.addObjective(new AGActSoundSwitch(music));
        AGActChangeText changeText = new AGActChangeText(soundText(music, !on));
        changeText.setInterchangeString(new AGBasicString(soundText(music, on)));
        changeText.setElement(text);
        activity.addObjective(changeText);
        button.setActivity(activity);
        button.setSizeAndObjective(GM.G().optionsMenuButtonSize);

        buttons.add(button);
    }

    static String soundText(boolean music, boolean on)
    {
        AGLanguage_2 language = AGLanguage_2.shared();
        return AGBasicString.format("%@: %@", AGBasicString.capitalize(language.get(music ? "music" : "sounds")), language.get(on ? "on" : "off"));
    }

    /**
     * The bottom-left button: the button texture under leftIcon at the icon's position, running
     * leftAction when tapped; leftIconExtra, when given, is shown beside it.
     */
    public void initializeBasicButtons(float scale, AGIcon leftIcon, Object unused1, Object unused2, AGIcon leftIconExtra,
                                       AGActBasic leftAction, boolean flag1, boolean flag2, boolean flag3, boolean flag4,
                                       boolean flag5, boolean flag6, Object unused3)
    {
        if(leftIcon != null)
        {
            AGButton_2 button = new AGButton_2(AGConstants_2.textureButtonMenu, leftIcon.shape.center.copy());
            button.addElement(leftIcon);
            if(leftAction != null) button.setActivity(leftAction);
            button.setSizeAndObjective(scale);
            buttonsMenu.add(button);
        }
        if(leftIconExtra != null)
        {
            buttonsMenu.add(leftIconExtra);
        }
    }

    /** Places a button (made at any point, children included) at the top-right and adds it to the screen. */
    public void addButtonDerecha(AGButton_2 button)
    {
        float x = AG.EM().SCM().canvasWidth() - 45 - 90 * rightButtons;
        float y = AG.EM().SCM().canvasHeight() - 45;
        button.moveCenterAndObjective(x - button.shape.center.x, y - button.shape.center.y);
        button.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.TopRight));
        buttonsMenu.add(button);
        rightButtons++;
    }
}
