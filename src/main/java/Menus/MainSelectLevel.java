/*
 * Shows a scrollable map of level packs for the game pack in GM.G().SelectedGamePack; tapping an
 * unlocked pack opens it, and tapping a locked one opens the NeedStars menu. initTextures loads
 * that pack's map image and initArrays wraps it and the button atlas in two game arrays registered
 * with AG.EM().AM(). initBasicParameters sets the scroll area, and initialize fills both arrays,
 * so it needs initArrays to have run first. The normal pack gets a tall map with 29 pack buttons,
 * and each other pack gets half of a shared image with 6. The first level without a positive
 * normal-difficulty high score decides which packs are locked and where an animated mouse marks
 * the current pack.
 */
package Menus;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGMusic;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGLanguage.AGLanguage_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeText;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGString_2;

import AGTextureManager.AGTexture;

import ElveVik.GMConfig;
import ElveVik.Tx;

import NorleTix.DifficultType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import GameManager.GM;

import Packs.Packs_2;

public class MainSelectLevel extends AGMainViewInterface_2
{
    /**
     * Map image loaded by initTextures for the selected pack; initArrays passes it to mapArray, so
     * it has to be set before that call.
     */
    AGTexture map;
    /**
     * mapArray holds the map background and mapButtonsArray holds the pack buttons with their
     * padlocks or progress bars, plus the mouse. Both are recreated by initArrays and registered
     * with the array manager that Render draws.
     */
    AGGameArray mapArray, mapButtonsArray;

    public MainSelectLevel()
    {
        // Registers this view with the base class under the name MainSelectLevel.
        super("MainSelectLevel");
    }

    @Override
    public void release()
    {
        if(initialized)
        {
            // Only the normal pack keeps its scroll position, in GMConfig.posYMap. This is
            // skipped when the view was never initialized.
            if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
            {
                GMConfig.posYMap = AG.EM().SCM().scrollingRect.origin.y;
            }
        }

        super.release();
    }

    @Override
    public MainSelectLevel copy()
    {
        // Builds a fresh view and runs init against this one; init adds nothing beyond the
        // base-class init, and the map and arrays are rebuilt by initTextures, initArrays and
        // initialize.
        MainSelectLevel newElement = new MainSelectLevel();
        newElement.init(this);
        return newElement;
    }

    public void init(final MainSelectLevel original)
    {
        super.init(original);
    }

    @Override
    public void initialize()
    {
        // Base setup runs before any element is added to the arrays.
        super.initialize();

        // Normal pack: GMConfig.createMap fills mapArray, then 29 buttons go up the map in pairs,
        // y growing from 218 to 3536, with the third argument mirroring a button. The normal-pack
        // mouse block below repeats these coordinates, so moving a button means editing both
        // places.
        if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
        {
            // map
            GMConfig.createMap(mapArray, 0.0f);

            // buttons
            createButtonPack(AG2DPoint.AG2DPointMake(120.0f, 218.0f), 1, false);
            createButtonPack(AG2DPoint.AG2DPointMake(332.0f, 238.0f), 2, true);

            createButtonPack(AG2DPoint.AG2DPointMake(125.0f, 460.0f), 3, true);
            createButtonPack(AG2DPoint.AG2DPointMake(304.0f, 470.0f), 4, false);

            createButtonPack(AG2DPoint.AG2DPointMake(125.0f, 730.0f), 5, false);
            createButtonPack(AG2DPoint.AG2DPointMake(320.0f, 742.0f), 6, true);

            createButtonPack(AG2DPoint.AG2DPointMake(110.0f, 980.0f), 7, false);
            createButtonPack(AG2DPoint.AG2DPointMake(326.0f, 973.0f), 8, true);

            createButtonPack(AG2DPoint.AG2DPointMake(127.0f, 1200.0f), 9, true);
            createButtonPack(AG2DPoint.AG2DPointMake(344.0f, 1204.0f), 10, false);

            createButtonPack(AG2DPoint.AG2DPointMake(132.0f, 1468.0f), 11, false);
            createButtonPack(AG2DPoint.AG2DPointMake(350.0f, 1452.0f), 12, false);

            createButtonPack(AG2DPoint.AG2DPointMake(130.0f, 1696.0f), 13, false);
            createButtonPack(AG2DPoint.AG2DPointMake(328.0f, 1720.0f), 14, false);

            createButtonPack(AG2DPoint.AG2DPointMake(166.0f, 1945.0f), 15, false);
            createButtonPack(AG2DPoint.AG2DPointMake(332.0f, 1923.0f), 16, false);

            createButtonPack(AG2DPoint.AG2DPointMake(166.0f, 2163.0f), 17, false);
            createButtonPack(AG2DPoint.AG2DPointMake(335.0f, 2172.0f), 18, false);

            createButtonPack(AG2DPoint.AG2DPointMake(158.0f, 2401.0f), 19, false);
            createButtonPack(AG2DPoint.AG2DPointMake(327.0f, 2419.0f), 20, false);

            createButtonPack(AG2DPoint.AG2DPointMake(164.0f, 2616.0f), 21, false);
            createButtonPack(AG2DPoint.AG2DPointMake(339.0f, 2629.0f), 22, false);

            createButtonPack(AG2DPoint.AG2DPointMake(330.0f, 2841.0f), 23, false);
            createButtonPack(AG2DPoint.AG2DPointMake(160.0f, 2870.0f), 24, false);

            createButtonPack(AG2DPoint.AG2DPointMake(332.0f, 3060.0f), 25, false);
            createButtonPack(AG2DPoint.AG2DPointMake(169.0f, 3076.0f), 26, false);

            createButtonPack(AG2DPoint.AG2DPointMake(332.0f, 3260.0f), 27, false);
            createButtonPack(AG2DPoint.AG2DPointMake(174.0f, 3276.0f), 28, false);

            createButtonPack(AG2DPoint.AG2DPointMake(215.0f, 3536.0f), 29, false);
        }
        else
        {
            // Other packs show a 512 by 908 region starting at y 116 of a 1024 by 1024 image. Each
            // image is shared by two packs (see initTextures); FarWest, Babbo, Pascua and Molinos
            // keep the left half at x 0, and the four packs tested next take the right half at x
            // 512.
            AG2DRectTexture mTexture = AG2DRectTexture.AG2DRectTextureMake(0.0f, 116.0f, 512.0f, 908.0f, 1024.0f, 1024.0f);

            if((GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value) || (GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value) || (GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value) || (GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value))
            {
                mTexture = AG2DRectTexture.AG2DRectTextureMake(512.0f, 116.0f, 512.0f, 908.0f, 1024.0f, 1024.0f);
            }

            // map
            AGDrawableElement mapElement= new AGDrawableElement(mTexture, AG2DPoint.AG2DPointMake(256.0f, 454.0f), 1.0f);

            // Centred at (256, 454), half of 512 by 908, so the region exactly covers the scroll
            // rectangle that initBasicParameters sets for these packs.
            mapArray.add(mapElement);

            // Six pack buttons in three rows, left and right; the non-normal mouse block below
            // copies these positions, so the two lists must stay in step.
            createButtonPack(AG2DPoint.AG2DPointMake(155.0f, 220.0f), 1, false);
            createButtonPack(AG2DPoint.AG2DPointMake(370.0f, 220.0f), 2, true);

            createButtonPack(AG2DPoint.AG2DPointMake(155.0f, 472.0f), 3, true);
            createButtonPack(AG2DPoint.AG2DPointMake(370.0f, 485.0f), 4, false);

            createButtonPack(AG2DPoint.AG2DPointMake(155.0f, 722.0f), 5, false);
            createButtonPack(AG2DPoint.AG2DPointMake(370.0f, 734.0f), 6, true);
        }

        // Same limits as in createButtonPack: a fixed 30 levels for any non-normal pack,
        // GMConfig.limitLevels for the normal one, with the matching levels per pack from
        // GMConfig.
        int totalOfLevels, levelsForPack;

        if((GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) == false)
        {
            totalOfLevels = 30;
            levelsForPack = GMConfig.levelsOtherPack;
        }
        else
        {
            totalOfLevels = GMConfig.limitLevels;
            levelsForPack = GMConfig.levelsPackNormal;
        }

        int itemAux = 1;
        boolean posOfItemLocked = false;

        // Scans from level 1 and stops at the first level whose normal-difficulty high score is
        // not positive; itemAux ends as that level's number, or totalOfLevels + 1 when every level
        // is scored. Scores on levels 1 to 9 and none on 10 leave itemAux at 10. levelsForPack
        // must be nonzero for the division that follows.
        while((itemAux <= totalOfLevels) && (posOfItemLocked == false))
        {
            long highScore = GM.GetHighScoreForLevel(itemAux, DifficultType.DifficultNormal, GM.G().SelectedGamePack);

            if(highScore <= 0)
            {
                posOfItemLocked = true;
            }
            else
            {
                itemAux++;
            }
        }

        // (itemAux - 1) / levelsForPack is integer division, so the floor happens before
        // roundfBaja. With 7 levels per pack, itemAux 1 to 7 give pack 1 and itemAux 14 gives
        // 13 / 7 = 1, so pack 2. When every level has a score, itemAux is totalOfLevels + 1. That
        // gives 203 / 7 = 29, so 30, for the normal pack, and 30 / 5 = 6, so 7, for the others,
        // and both mouse blocks below are skipped.
        int packCurrent = AGMath_2.roundd(AGMath_2.roundfBaja((itemAux - 1) / levelsForPack) + 1.0f);

        // animated mouse next to the current pack
        if(((GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) == false) && (packCurrent <= 6))
        {
            // Vertical offset of the mouse from the button centre, tuned per pack; packs not named
            // here keep 55, and the normal pack uses a fixed 54 in its own block.
            float letterOneYMargin = 55.0f;

            if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value)
            {
                letterOneYMargin = 66.0f;
            }

            if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value)
            {
                letterOneYMargin = 60.0f;
            }

            if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value)
            {
                letterOneYMargin = 64.0f;
            }

            if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
            {
                letterOneYMargin = 45.0f;
            }

            // Defaults are pack 1's button at (155, 220), mirrored; packs 2 to 6 replace them with
            // their own button coordinates from initialize.
            float splitX = 155.0f;
            float splitY = 220.0f;

            boolean invertedH = true;

            if(packCurrent == 2)
            {
                splitX = 370.0f;
                invertedH = false;
            }

            if(packCurrent == 3)
            {
                splitX = 155.0f;
                splitY = 472.0f;
                invertedH = false;
            }

            if(packCurrent == 4)
            {
                splitX = 370.0f;
                splitY = 485.0f;
                invertedH = true;
            }

            if(packCurrent == 5)
            {
                splitX = 155.0f;
                splitY = 722.0f;
                invertedH = true;
            }

            if(packCurrent == 6)
            {
                splitX = 370.0f;
                splitY = 734.0f;
                invertedH = false;
            }

            // The body sits 66 to the side of the button: at splitX - 66 when not mirrored and
            // splitX + 66 when mirrored. Pack 4 gives x 370 + 66 = 436 and, with the default
            // margin, y 485 + 55 = 540.
            AGComposedElement object = new AGComposedElement(Tx.ratonBase, AG2DPoint.AG2DPointMake(splitX + (invertedH == false ? 1 : -1) * -66.0f, splitY + letterOneYMargin), 1.1f);

            object.setInvertedH(invertedH);

            // The arm is placed 48 from the body centre back toward the button and 16 further on
            // y, with the same mirroring and scale as the body.
            AGIcon mouseArm= new AGIcon(Tx.ratonBrazo, AG2DPoint.AG2DPointMake(object.shape.center.x + (invertedH == false ? 1 : -1) * 48.0f, object.shape.center.y + 16.0f), 1.1f);

            mouseArm.setInvertedH(invertedH);
            mouseArm.setRotationSpeed(2.5f);

            mapButtonsArray.add(mouseArm);

            // Pivot x lies halfway between the body centre and the arm centre (24 of the 48), and
            // its y is 9 less than the body centre, so the arm swings about a point near the body.
            mouseArm.setRotationCenter(object.shape.center.x + (invertedH == false ? 1 : -1) * 24.0f, object.shape.center.y - 9.0f);

            AGActComposed moveMouseArm= new AGActComposed(true);

            // Two rotation objectives: first to 30 with its sign set by the facing, then back to
            // 0, at the rotation speed of 2.5 set above.
            moveMouseArm.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, (invertedH == false ? 1 : -1) * 30, 0.0f));
            moveMouseArm.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, 0.0f, 0.0f));

            mouseArm.addEffect(moveMouseArm);

            mapButtonsArray.add(object);

            // Centres the mouse body vertically on the canvas: with a canvas height of 800 and a
            // body y of 540 the amount is -540 + 400 = -140.
            AG.EM().SCM().scroll(0.0f, -object.shape.center.y + (AG.EM().SCM().canvasHeight()*0.5f));
        }

        // Normal-pack mouse, built the same way as above; each case copies one button position
        // from the normal-pack createButtonPack calls, and pack 1 uses the defaults set first.
        if((GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) && (packCurrent <= 29))
        {
            float splitX = 120.0f;
            float splitY = 218.0f;

            boolean invertedH = true;

            if(packCurrent == 2)
            {
                splitX = 332.0f;
                splitY = 238.0f;
                invertedH = false;
            }

            if(packCurrent == 3)
            {
                splitX = 125.0f;
                splitY = 460.0f;
                invertedH = true;
            }

            if(packCurrent == 4)
            {
                splitX = 304.0f;
                splitY = 470.0f;
                invertedH = false;
            }

            if(packCurrent == 5)
            {
                splitX = 125.0f;
                splitY = 730.0f;
                invertedH = true;
            }

            if(packCurrent == 6)
            {
                splitX = 320.0f;
                splitY = 742.0f;
                invertedH = false;
            }

            if(packCurrent == 7)
            {
                splitX = 110.0f;
                splitY = 980.0f;
                invertedH = true;
            }

            if(packCurrent == 8)
            {
                splitX = 326.0f;
                splitY = 973.0f;
                invertedH = false;
            }

            if(packCurrent == 9)
            {
                splitX = 127.0f;
                splitY = 1200.0f;
                invertedH = true;
            }

            if(packCurrent == 10)
            {
                splitX = 344.0f;
                splitY = 1204.0f;
                invertedH = false;
            }

            if(packCurrent == 11)
            {
                splitX = 132.0f;
                splitY = 1468.0f;
                invertedH = true;
            }

            if(packCurrent == 12)
            {
                splitX = 350.0f;
                splitY = 1452.0f;
                invertedH = false;
            }

            if(packCurrent == 13)
            {
                splitX = 130.0f;
                splitY = 1696.0f;
                invertedH = true;
            }

            if(packCurrent == 14)
            {
                splitX = 328.0f;
                splitY = 1720.0f;
                invertedH = false;
            }

            if(packCurrent == 15)
            {
                splitX = 166.0f;
                splitY = 1945.0f;
                invertedH = true;
            }

            if(packCurrent == 16)
            {
                splitX = 332.0f;
                splitY = 1923.0f;
                invertedH = false;
            }

            if(packCurrent == 17)
            {
                splitX = 166.0f;
                splitY = 2163.0f;
                invertedH = true;
            }

            if(packCurrent == 18)
            {
                splitX = 335.0f;
                splitY = 2172.0f;
                invertedH = false;
            }

            if(packCurrent == 19)
            {
                splitX = 158.0f;
                splitY = 2401.0f;
                invertedH = true;
            }

            if(packCurrent == 20)
            {
                splitX = 327.0f;
                splitY = 2419.0f;
                invertedH = false;
            }

            if(packCurrent == 21)
            {
                splitX = 164.0f;
                splitY = 2616.0f;
                invertedH = true;
            }

            if(packCurrent == 22)
            {
                splitX = 339.0f;
                splitY = 2629.0f;
                invertedH = false;
            }

            if(packCurrent == 23)
            {
                splitX = 330.0f;
                splitY = 2841.0f;
                invertedH = false;
            }

            if(packCurrent == 24)
            {
                splitX = 160.0f;
                splitY = 2870.0f;
                invertedH = true;
            }

            if(packCurrent == 25)
            {
                splitX = 332.0f;
                splitY = 3060.0f;
                invertedH = false;
            }

            if(packCurrent == 26)
            {
                splitX = 169.0f;
                splitY = 3076.0f;
                invertedH = true;
            }

            if(packCurrent == 27)
            {
                splitX = 332.0f;
                splitY = 3260.0f;
                invertedH = false;
            }

            if(packCurrent == 28)
            {
                splitX = 174.0f;
                splitY = 3276.0f;
                invertedH = true;
            }

            if(packCurrent == 29)
            {
                splitX = 215.0f;
                splitY = 3536.0f;
                invertedH = true;
            }

            // Mouse offset on y is a fixed 54 here rather than the per-pack margins of the other
            // branch.
            AGComposedElement object = new AGComposedElement(Tx.ratonBase, AG2DPoint.AG2DPointMake(splitX + (invertedH == false ? 1 : -1) * -66.0f, splitY + 54.0f), 1.1f);

            object.setInvertedH(invertedH);

            AGIcon mouseArm= new AGIcon(Tx.ratonBrazo, AG2DPoint.AG2DPointMake(object.shape.center.x + (invertedH == false ? 1 : -1) * 48.0f, object.shape.center.y + 16.0f), 1.1f);

            mouseArm.setInvertedH(invertedH);
            mouseArm.setRotationSpeed(2.5f);

            mapButtonsArray.add(mouseArm);

            mouseArm.setRotationCenter(object.shape.center.x + (invertedH == false ? 1 : -1) * 24.0f, object.shape.center.y - 9.0f);

            AGActComposed moveMouseArm= new AGActComposed(true);

            moveMouseArm.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, (invertedH == false ? 1 : -1) * 30, 0.0f));
            moveMouseArm.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, 0.0f, 0.0f));

            mouseArm.addEffect(moveMouseArm);

            mapButtonsArray.add(object);

            // Same centring as the other branch, except the current scrollingRect origin y is also
            // subtracted; by this point createButtonPack may already have scrolled to the button
            // of the pack holding the normal pack's currentLevel.
            AG.EM().SCM().scroll(0.0f, -object.shape.center.y + (AG.EM().SCM().canvasHeight()*0.5f) - AG.EM().SCM().scrollingRect.origin.y);
        }

        AG2DRectTexture textureIconOptions = AGConstants_2.textureIconOptions;
        AG2DRectTexture textureButton = AGConstants_2.textureButtonMenu;

        // Options button at the top right: the options icon drawn over the menu button texture,
        // opening the Options menu when tapped.
        AGButton_2 object= new AGButton_2(textureButton, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
        object.addElement(new AGIcon(textureIconOptions, AG2DPoint.AG2DPointMake(object.shape.center.x + 0.5f, object.shape.center.y + 1.0f), 1.05f));
        object.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), true));

        addButtonDerecha(object);

        // Main menu music plays on this screen.
        AG.EM().SM().setMusic(AGMusic.get(AGMusic.Constants.MainMenu));

        // Basic buttons with the restore icon at (44, 47) and a back act that opens a new
        // MainMenu, the same view onBackPressed opens when the base class leaves back unhandled.
        initializeBasicButtons(1.0f, new AGIcon(AGConstants_2.textureIconRestoreSquare, AG2DPoint.AG2DPointMake(44.0f, 47.0f), 0.875f), null, null, null, new AGActChangeView(new MainMenu()), true, true, true, false, true, true, null);
    }

    @Override
    public void initBasicParameters()
    {
        // Base parameters first, then the scroll area for the selected pack.
        super.initBasicParameters();

        // scrolling
        if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
        {
            // Normal map scrolls within 460 wide by GMConfig.mapHeight() tall. Other packs use the
            // fixed 512 by 908 map region and fit the view to the screen at once;
            // orientationChange refits it later.
            AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0.0f, 0.0f, 460.0f, GMConfig.mapHeight()));
        }
        else
        {
            AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0.0f, 0.0f, 512.0f, 908.0f));
            AG.EM().SCM().adjustScrollingViewToScreen();
        }
    }

    @Override
    public void initArrays()
    {
        // Built from the map texture, so initTextures must have loaded it already.
        mapArray= new AGGameArray(map, false, true);
        mapArray.init(false, true, true, false, false, false, false);
        AG.EM().AM().addArray(mapArray);

        // Everything on the map except the background is drawn from the shared button atlas.
        mapButtonsArray= new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        mapButtonsArray.init(true, true, true, true, false, false, false);
        AG.EM().AM().addArray(mapButtonsArray);

        // Base-class arrays are set up after these two are registered.
        super.initArrays();
    }

    @Override
    public void initTextures()
    {
        // forest_map.jpg serves the normal pack and any pack not listed below. Each other image
        // holds the maps of two packs side by side, and initialize picks the left or right half.
        String texturePath = "forest_map.jpg";

        if(GM.G().SelectedGamePack.value != Packs_2.Constants.PackNormal.value)
        {
            if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value)
            {
                texturePath = "oeste_volcano.jpg";
            }
            else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value)
            {
                texturePath = "babbo_nieve.jpg";
            }
            else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value)
            {
                texturePath = "primavera_coliseo.jpg";
            }
            else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
            {
                texturePath = "molino_castillo.jpg";
            }
        }

        // The loaded texture is also added to the texture manager's array.
        map = new AGTexture();
        map.loadTexture(texturePath);
        AG.EM().TM().texturesArray.add(map);
    }

    /**
     * Builds one pack button at position for pack number levelPack, mirrored when invertedH. An
     * invisible 120 by 160 reference element follows scrolling and carries the button. It then
     * gets either a padlock that opens the NeedStars menu, or a progress bar and pack number that
     * open MainSelectLevelOfPack for this pack. The group goes into mapButtonsArray, so initArrays
     * must have run.
     */
    void createButtonPack(AG2DPoint position, int levelPack, boolean invertedH)
    {
        // Per-pack atlas region of the button, y offset subtracted from the centre for the padlock
        // or pack number, and x shift of the button; the defaults here apply only to packs not
        // listed below.
        float lettersYMargin = 8.0f;
        AG2DRectTexture textureButton = AG2DRectTexture.AG2DRectTextureMake(661.0f, 612.0f, 53.0f, 61.0f, 1024.0f, 1024.0f);
        // horizontal offset of the pack button for the non-inverted case
        float xMAux = 0.0f;

        if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value)
        {
            textureButton = AG2DRectTexture.AG2DRectTextureMake(609.0f, 612.0f, 52.0f, 64.0f, 1024.0f, 1024.0f);
            lettersYMargin = 13.0f;
            xMAux = 0.0f;
        }
        else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
        {
            textureButton= AG2DRectTexture.AG2DRectTextureMake(556.0f, 612.0f, 53.0f, 78.0f, 1024.0f, 1024.0f);
            lettersYMargin = 30.0f;
            xMAux = 0.0f;
        }
        else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value)
        {
            textureButton = AG2DRectTexture.AG2DRectTextureMake(714.0f, 654.0f, 60.0f, 62.0f, 1024.0f, 1024.0f);
            lettersYMargin = 8.0f;
            xMAux = -6.0f;
        }
        else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value)
        {
            textureButton = AG2DRectTexture.AG2DRectTextureMake(714.0f, 586.0f, 62.0f, 67.0f, 1024.0f, 1024.0f);
            xMAux = -12.0f;
            lettersYMargin = 18.0f;
        }
        else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value)
        {
            textureButton = AG2DRectTexture.AG2DRectTextureMake(777.0f, 594.0f, 60.0f, 74.0f, 1024.0f, 1024.0f);
            lettersYMargin = 18.0f;
            xMAux = -6.0f;
        }
        else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value)
        {
            textureButton = AG2DRectTexture.AG2DRectTextureMake(609.0f, 676.0f, 69.0f, 71.0f, 1024.0f, 1024.0f);
            xMAux = -18.0f;
            lettersYMargin = 18.0f;
        }
        else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
        {
            textureButton = AG2DRectTexture.AG2DRectTextureMake(837.0f, 594.0f, 61.0f, 88.0f, 1024.0f, 1024.0f);
            lettersYMargin = 24.0f;
            xMAux = 0.0f;
        }

        AG2DRectTexture textureActivePack = AGConstants_2.textureNull;

        // Mirrored buttons shift the other way: FarWest's -12 becomes +12.
        xMAux = invertedH ? -xMAux : xMAux;

        // Reference element with textureNull: it positions and groups the pieces, takes the 120 by
        // 160 size set below, and is checked against the screen and moved by scrolling.
        AGComposedElement referencePointElement = new AGComposedElement(textureActivePack, position, 1.0f);

        referencePointElement.checksIfIsInScreen = true;
        referencePointElement.isAffectedByScrolling = true;

        referencePointElement.shape.size.height = 160.0f;
        referencePointElement.shape.size.width = 120.0f;

        // Button scale, 1.85 for the normal pack and 2.0 for the others; it is also used below to
        // place the progress bar past the scaled button.
        float objective = 1.85f;

        if((GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) == false)
        {
            objective = 2.0f;
        }

        AG2DPoint newPointt= AG2DPoint.AG2DPointMake(referencePointElement.shape.center.x + xMAux, referencePointElement.shape.center.y);
        AGButton_2 buttonWithiconPack= new AGButton_2(textureButton, newPointt);
        buttonWithiconPack.setSizeAndObjective(objective);
        buttonWithiconPack.invertedH = invertedH;

        referencePointElement.addElement(buttonWithiconPack);

        int totalOfLevels, levelsForPack;

        if((GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) == false)
        {
            totalOfLevels = 30;
            levelsForPack = GMConfig.levelsOtherPack;
        }
        else
        {
            totalOfLevels = GMConfig.limitLevels;
            levelsForPack = GMConfig.levelsPackNormal;
        }

        // Levels of this pack run from firstItemOfPack + 1 to firstItemOfPack + levelsForPack;
        // pack 3 with 7 levels per pack covers levels 15 to 21.
        int firstItemOfPack = (levelPack-1) * levelsForPack;

        int completedStars = 0;

        for(int item = firstItemOfPack + 1; item < (firstItemOfPack + 1) + levelsForPack; item++)
        {
            // Stars of every level in the pack are summed for the progress text.
            int startsNumber= GM.GetStarsForLevel(item, GM.G().SelectedGamePack);

            completedStars += startsNumber;
        }

        int itemAux = 1;
        boolean posOfItemLocked = false;

        // Same scan as in initialize, run again for each button: itemAux becomes the first level
        // without a positive normal-difficulty high score.
        while((itemAux <= totalOfLevels) && (posOfItemLocked == false))
        {
            long highScore = GM.GetHighScoreForLevel(itemAux, DifficultType.DifficultNormal, GM.G().SelectedGamePack);

            if(highScore <= 0)
            {
                posOfItemLocked = true;
            }
            else
            {
                itemAux++;
            }
        }

        // A pack is locked while any level up to the last one of the previous pack is unscored.
        // With levels 1 to 7 scored itemAux is 8, so pack 2 (first item 7) is open and pack 3
        // (first item 14) is locked. Pack 1 has first item 0 and can never be locked.
        if(itemAux <= firstItemOfPack)
        {
            // Create locked icon...
            AG2DRectTexture textureLockedIcon= Tx.textureIconCandadoGris;

            AG2DPoint newPoint = AG2DPoint.AG2DPointMake(referencePointElement.shape.center.x, referencePointElement.shape.center.y - lettersYMargin);
            AGIcon padlockIcon= new AGIcon(textureLockedIcon, newPoint, 1.25f);

            buttonWithiconPack.addElement(padlockIcon);

            // Tapping a locked pack opens the NeedStars menu with the popup click sound.
            GMMenu menu = GMMenu.get(GMMenu.Constants.NeedStars);

            AGActMenuManagerBasic actMenu = new AGActMenuManagerBasic(menu, true);
            actMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));

            buttonWithiconPack.setActivity(actMenu);
        }
        else
        {
            AG2DRectTexture baseAzul= Tx.baseAzulCompuesta;

            float xPos = referencePointElement.shape.center.x - 4.0f;
            // Progress bar sits 4 left of the centre and offset on y by half the scaled button
            // height plus 4; for the normal pack that is 88 * 1.85 * 0.5 + 4 = 85.4.
            float yPos = referencePointElement.shape.center.y - (textureButton.original.size.height * objective * 0.5f + 4.0f);

            AG2DPoint newPoint = AG2DPoint.AG2DPointMake(xPos, yPos);

            AGButton_2 progressElement = new AGButton_2(baseAzul, newPoint);
            progressElement.setSizeAndObjective(0.62f);
            // Only the height is stretched a little further, after the uniform 0.62 scale.
            progressElement.shape.size.height *= 1.05f;

            referencePointElement.addElement(progressElement);

            AG2DRectTexture textureIconYellowStar= Tx.textureIconYellowStar;
            // Star icon sits 35.5 percent of the bar's width left of the bar's centre.
            xPos = progressElement.shape.center.x - progressElement.shape.size.width * 0.355f;
            yPos = progressElement.shape.center.y + 1.0f;

            AG2DPoint newPoint2 = AG2DPoint.AG2DPointMake(xPos, yPos);
            AGIcon icon = new AGIcon(textureIconYellowStar, newPoint2, 0.535f);

            progressElement.addElement(icon);

            AG2DPoint newPoint3= AG2DPoint.AG2DPointMake(referencePointElement.shape.center.x, referencePointElement.shape.center.y - lettersYMargin);

            // Pack number is drawn on the button at the same spot a padlock would take.
            AGString_2 packNumberText = new AGString_2(newPoint3, AG2DSize.AG2DSizeMake(80.0f, 60.0f), AGBasicString.stringValueOfInt(levelPack));

            packNumberText.colorize(AGColor.Constants.StrongBlue);
            packNumberText.setTextSizeAndObjective(1.15f);
            packNumberText.shadowOffset.x = 2.0f;
            packNumberText.shadowOffset.y = -2.0f;

            buttonWithiconPack.addElement(packNumberText);

            AG2DPoint newPoint4= AG2DPoint.AG2DPointMake(progressElement.shape.center.x + 20.0f, progressElement.shape.center.y);

            // Denominator is levelsForPack * 4, so a pack of 7 levels shows at most 28.
            AGString_2 progressText = new AGString_2(newPoint4, AG2DSize.AG2DSizeMake(140.0f, 42.0f), AGBasicString.format("%d / %d", completedStars, levelsForPack*4));

            progressText.colorize(AGColor.Constants.StrongBlue);

            progressText.shadowOffset.x = 1.0f;
            progressText.shadowOffset.y = -1.0f;
            progressText.setTextSizeAndObjective(0.65f);

            progressElement.addElement(progressText);

            // Tap act: runs the SelectLevelsPack objective with levelPack, then changes the view
            // to a new MainSelectLevelOfPack.
            AGActComposed act= new AGActComposed(false);

            GMObjective objective2= GMObjective.get(GMObjective.Constants.SelectLevelsPack);
            act.addObjective(new AGAct(objective2, false, levelPack, 0.0f));

            AGActChangeView newView= new AGActChangeView(new MainSelectLevelOfPack());

            act.addObjective(newView);

            progressElement.setActivity(act);

            // The button gets its own copy of the act, so the bar and the button do not share one
            // instance.
            buttonWithiconPack.setActivity(act.copy());
        }

        // Scales the whole group to 0.9 after all its children are attached.
        referencePointElement.setSizeAndObjective(0.9f);

        // Add button
        mapButtonsArray.add(referencePointElement);

        // Normal pack only: centres this button on the canvas when it is the pack holding the
        // normal pack's currentLevel, counting 7 levels per pack; currentLevel 15 gives floor(15 /
        // 7) + 1 = 3.
        if((GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) && (((int)AGMath_2.roundfBaja(Packs_2.get(Packs_2.Constants.PackNormal).currentLevel() / 7.0f)) + 1) == levelPack)
        {
            AG.EM().SCM().scroll(0.0f, -referencePointElement.shape.center.y + (AG.EM().SCM().canvasHeight()*0.5f));
        }
    }

    @Override
    public void menuOptions( AGArrayList<AGElement_2> array, AGElement_2 caller, AGElement_2 menuAddress, AGMenu sender)
    {
        // Adds the options rows: one daltonic-mode toggle built here, then the two rows from
        // soundMenuButton with false and then true.
        AG2DRectTexture textureSoundActive= AG2DRectTexture.AG2DRectTextureMake(768.0f, 729.0f, 67.0f, 67.0f, 1024.0f, 1024.0f);

        AG2DRectTexture textureDaltonicModeActive = AG2DRectTexture.AG2DRectTextureMake(62.0f, 957.0f, 67.0f, 67.0f, 1024.0f, 1024.0f);

        AGButtonComposed object= new AGButtonComposed(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(370.0f, 88.0f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 1.0f);

        // marcoGris
        AGIcon frame= new AGIcon(Tx.textureMarcoGris, AG2DPoint.AG2DPointMake(object.shape.center.x - object.shape.size.width*0.5f + Tx.textureMarcoGris.original.size.width*0.5f + 9.0f, object.shape.center.y), 1.0f);

        // The grey frame is attached but starts hidden.
        frame.setIsHidden(true);

        object.addElement(frame);

        // The icon named altoContrasteIcon is drawn with textureSoundActive at the row's left
        // edge, 9 in from the border.
        AGIcon altoContrasteIcon= new AGIcon(textureSoundActive, AG2DPoint.AG2DPointMake(object.shape.center.x - object.shape.size.width*0.5f + textureSoundActive.original.size.width*0.5f + 9.0f, object.shape.center.y), 0.85f);

        object.addElement(altoContrasteIcon);

        AGIcon daltonicModeActiveIcon= new AGIcon(textureDaltonicModeActive, AG2DPoint.AG2DPointMake(object.shape.center.x - object.shape.size.width*0.5f + textureDaltonicModeActive.original.size.width*0.5f + 9.0f, object.shape.center.y), 0.85f);
        object.addElement(daltonicModeActiveIcon);

        // The daltonic-mode icon shows only while the mode is enabled when the menu is built.
        if(GM.G().daltonicModeEnabled == false)
        {
            daltonicModeActiveIcon.setIsHidden(true);
        }

        // Label reads the capitalised daltonic word, a colon, and on or off for the current state.
        AGString_2 mMText= new AGString_2(object.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0f, 70.0f), AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")), GM.G().daltonicModeEnabled ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off")));

        // Text is nudged 17 to the right of the row centre, away from the icons on the left.
        mMText.setCenterAndObjective(mMText.shape.center.x + 17.0f, mMText.shape.center.y);
        mMText.setTextSizeAndObjective(0.75f);
        mMText.colorize(GM.G().optionsMenuButtonTextColor);

        object.addElement(mMText);

        // Toggle act: hides an element of the array, runs DaltonicModeStatus, then changes the
        // label text.
        AGActComposed act= new AGActComposed(false);

        AGObjective objective2= AGObjective.get(AGObjective.Constants.HideElementOfArray);
        act.addObjective(new AGAct(objective2, false, 11.0f, 0.0f));

        GMObjective objective= GMObjective.get(GMObjective.Constants.DaltonicModeStatus);
        act.addObjective(new AGActBasic(objective));

        // Both strings are fixed when the menu is built: the new text names the opposite of the
        // current state and the interchange string names the current state, with mMText as the
        // element whose text changes.
        AGActChangeText changeText = new AGActChangeText(AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")), (GM.G().daltonicModeEnabled == false) ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off")));

        changeText.setInterchangeString(new AGBasicString(AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")), (GM.G().daltonicModeEnabled == true) ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off"))));

        changeText.setElement(mMText);

        act.addObjective(changeText);

        object.setActivity(act);

        // Row size comes from GM's shared options button size, applied after all children are
        // added.
        object.setSizeAndObjective(GM.G().optionsMenuButtonSize);

        array.add(object);

        //Sounds
        soundMenuButton(array, caller, menuAddress, sender, false);
        soundMenuButton(array, caller, menuAddress, sender, true);
    }

    @Override
    public void Update()
    {
        super.Update();
    }

    @Override
    public void Render()
    {
        // After the base render, draws every array registered with the array manager, mapArray and
        // mapButtonsArray included.
        super.Render();

        AG.EM().AM().drawArrays();
    }

    @Override
    public void orientationChange()
    {
        super.orientationChange();

        // Refits the scroll view to the new screen shape after the base class handles the change.
        AG.EM().SCM().adjustScrollingViewToScreen();
    }

    @Override
    public boolean onBackPressed()
    {
        // When the base class does not consume back, this opens MainMenu but still returns the
        // base result, which is false in that case.
        boolean handled = super.onBackPressed();

        if(handled == false)
        {
            AG.EM().VM().changeView(new MainMenu());
        }

        return handled;
    }
}
