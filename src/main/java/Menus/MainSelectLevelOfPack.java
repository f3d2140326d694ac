/*
 * Builds the level-selection screen for one numbered group inside the selected game pack: a
 * scrollable background map, a badge showing the group number, a star tally bar, and a ring of
 * level buttons placed around the badge. initTextures picks and loads the background image for the
 * pack, initArrays wraps that texture in mapArray, initBasicParameters sets the scroll area, and
 * initialize then reads saved stars and high scores through GM to build the elements. initialize
 * stores currentLevelToPlay, which CreateButtonNivel reads when it decides where to draw the raton
 * sprite. The back icon and an unhandled back press both lead to MainSelectLevel.
 */
package Menus;

import AGArraysManager.AGGameArray;

import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;

import AGEngineManager.AG;

import AGEnumerations.AGMusic;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGInformationManager.AGInformationManager_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGRelations.AGRelationPosition;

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

public class MainSelectLevelOfPack extends AGMainViewInterface_2
{
    /**
     * Background texture loaded in initTextures and handed to mapArray in initArrays, so it must
     * be loaded before the array is built.
     */
    AGTexture map;
    /**
     * Holds the background drawable; initialize adds to it, so initArrays must have created it
     * first.
     */
    AGGameArray mapArray;
    /**
     * Uniform scale derived from the shorter canvas side, used for every badge-relative offset and
     * size.
     */
    float scenarioRatio;
    /**
     * Sum of stars over levels 1 to limitLevels (or 30), overridden to 98 when the stored flag is
     * set.
     */
    int totalPackStars;
    /**
     * First level, counting from 1, with no positive normal-difficulty high score;
     * CreateButtonNivel compares level numbers against it.
     */
    int currentLevelToPlay;
	
	public MainSelectLevelOfPack() {
		super("MainSelectLevelOfPack");
	}
			
	@Override
	public void release() {
        super.release();
	}
	
	@Override
	public MainSelectLevelOfPack copy() {
        MainSelectLevelOfPack obj = new MainSelectLevelOfPack();
        obj.init(this);
        return obj;
	}
	
	public void init(MainSelectLevelOfPack mainSelectLevelOfPack) {
		super.init(mainSelectLevelOfPack);
	}
	
	@Override
	public void initialize() {
		
		super.initialize();
	
		// Screens are scaled against a 500-unit reference, so a 1000x1500 canvas gives
		// min(1000,1500)/500 = 2.0.
		scenarioRatio = AGMath_2.minFloat(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight()) / 500.0f;
		
		boolean foundUnplayedLevel = false;
		int numberOfLevelsThisPack;
		totalPackStars = 0;
		// Range for the pack-wide total: limitLevels levels for the normal pack, 30 for any other
		// pack; the loop runs 1..n inclusive.
		numberOfLevelsThisPack = GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value ? GMConfig.limitLevels : 30;
		for (int i = 1; i < numberOfLevelsThisPack + 1; i++)	{
			totalPackStars += GM.GetStarsForLevel(i, GM.G().SelectedGamePack);
		}
		
		// When the stored boolean "llaveComprada" is true, the computed total is replaced by the
		// constant 98.
		if(AGInformationManager_2.getBoolean("llaveComprada", false)) totalPackStars = 98;

		int firstLevelOfGroup;
		if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) {
			numberOfLevelsThisPack = GMConfig.levelsPackNormal;
		}
		else {
			numberOfLevelsThisPack = GMConfig.levelsOtherPack;
		}
		
		// Level numbers are global within the pack, so group k starts after (k-1) full groups;
		// with 5 levels per group, group 3 starts at level 11 and covers 11..15.
		firstLevelOfGroup = (GM.G().SelectedPackNumber - 1) * numberOfLevelsThisPack + 1;
		int totalStars = 0;
		for(int i = firstLevelOfGroup; i < firstLevelOfGroup + numberOfLevelsThisPack; i++)
		{
			totalStars += GM.GetStarsForLevel(i, GM.G().SelectedGamePack);
		}
	
		// Denominator of the tally: 28 for the normal pack and 20 otherwise, which equals 7 or 5
		// level buttons times the four star icons each can light.
		int totalPackSelectedStars = GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value ? 28 : 20;
		
		// The normal pack builds its map through GMConfig; other packs show one half of the shared
		// 1024x1024 image, chosen by pack.
		if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
			GMConfig.createMap(mapArray, GMConfig.posYMap);
		else  {
			
			AG2DRectTexture mapTexture;
			// Four packs use the right half and four use the left half; any other pack leaves
			// mapTexture null.
			if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value
				|| GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
				mapTexture = AG2DRectTexture.AG2DRectTextureMake(512, 116, 512, 908, 1024, 1024);
			else if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value
				|| GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value)
				mapTexture = AG2DRectTexture.AG2DRectTextureMake(0, 116, 512, 908, 1024, 1024);
			else
				mapTexture = null;
			
			// The map is centred 454 units below the scroll origin, half of the 908-unit texture
			// height, so its top edge lines up with the scroll origin.
			AG2DPoint mapPoint = AG2DPoint.AG2DPointMake(256, AG.EM().SCM().scrollingRect.origin.y + 454);
			// This local drawable is separate from the map texture field of the same name.
			AGDrawableElement map = new AGDrawableElement(mapTexture, mapPoint, 1.0f);
			mapArray.add(map);
		}

		AG2DRectTexture LevelTxt = AG2DRectTexture.AG2DRectTextureMake(837, 594, 61, 88, 1024, 1024);
		AG2DPoint levelTxtPoint = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f);
		float scaleFactor;
		// The badge is drawn at twice the screen scale, so at scenarioRatio 2.0 it is scaled by
		// 4.0.
		scaleFactor = scenarioRatio * 2.0f;

		AGComposedElement packBadgeSprite = new AGComposedElement(LevelTxt, levelTxtPoint, scaleFactor);
		
		// Keeps the badge horizontally centred when the screen width changes.
		packBadgeSprite.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.CenteredWidth));
		
		buttonsMenu.add(packBadgeSprite);

		// The group number text box is 95% of the badge size and sits 28 scaled units above its
		// centre.
		AG2DSize textSize = AG2DSize.AG2DSizeMake(packBadgeSprite.shape.size.width * 0.95f, packBadgeSprite.shape.size.height * 0.95f);
		AG2DPoint packNumberPoint = AG2DPoint.AG2DPointMake(
				packBadgeSprite.shape.center.x,
				packBadgeSprite.shape.center.y - scenarioRatio * 28);
		String packNumber = AGBasicString.stringValueOfInt(GM.G().SelectedPackNumber);
		AGString_2 packNumberText = new AGString_2(packNumberPoint, textSize, packNumber);
		packNumberText.setTextSizeAndObjective(1.45f * scenarioRatio);
		packNumberText.colorize(AGColor.Constants.StrongBlue);
		packNumberText.shadowOffset.x = 1.00f;
		packNumberText.shadowOffset.y = -2.00f;
		packBadgeSprite.addElement(packNumberText);
		
		AG2DRectTexture bar = Tx.baseAzulCompuesta;
		// The bar is centred on half the shorter canvas side and pinned to the bottom edge through
		// the Bottom relation.
		AG2DPoint barPoint = AG2DPoint.AG2DPointMake(AGMath_2.minFloat(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight()) * 0.5f, 50);
		AGComposedElement starBar = new AGComposedElement(bar, barPoint, 1.0f);
		starBar.setVisibleOnlyVertical(true);
		starBar.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Bottom));
		buttonsMenu.add(starBar);

		AG2DRectTexture star = Tx.textureIconYellowStar;
		// The star icon sits left of the bar centre by 35.75% of the bar width, and the score text
		// sits 32 units right of it.
		AG2DPoint starPoint = AG2DPoint.AG2DPointMake(starBar.shape.center.x - starBar.shape.size.width * 0.3575f, starBar.shape.center.y + 2);
		AGDrawableElement starIcon = new AGDrawableElement(star, starPoint, 0.825f);
		starBar.addElement(starIcon);

		AG2DSize barScoreTxtSize = AG2DSize.AG2DSizeMake(180,52);
		AG2DPoint barScoreTxtPoint = AG2DPoint.AG2DPointMake(starBar.shape.center.x + 32,starBar.shape.center.y);
		// Shows stars earned in this group only, e.g. "9 / 20" for a non-normal pack.
		String s = AGBasicString.format("%d / %d", totalStars, totalPackSelectedStars);
		AGString_2 barScoreTxt = new AGString_2(barScoreTxtPoint, barScoreTxtSize, s);
		barScoreTxt.colorize(AGColor.Constants.StrongBlue);
		barScoreTxt.shadowOffset.x = 1;
		barScoreTxt.shadowOffset.y = -2;
		starBar.addElement(barScoreTxt);
		
		// first level without a high score is the one to play next
		int numberOfLevelsForThePack;
		// Scans levels from 1 upward and stops at the first level whose normal high score is 0 or
		// less; if every level has a score, currentLevelToPlay ends at the pack size plus one.
		numberOfLevelsForThePack = GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value ? GMConfig.limitLevels : 30;
		currentLevelToPlay = 1;
		foundUnplayedLevel = false;
		for (int i = 1; i <= numberOfLevelsForThePack && !foundUnplayedLevel; i++) {
			if (GM.GetHighScoreForLevel(currentLevelToPlay, DifficultType.DifficultNormal, GM.G().SelectedGamePack) <= 0) {
				foundUnplayedLevel = true;
			}
			else {
				currentLevelToPlay++;
			}
		}
		
		AG2DPoint p;
		
		// The normal pack lays out seven buttons and other packs five, placed symmetrically around
		// the badge at offsets multiplied by scenarioRatio.
		if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) {
			// Same group start as firstLevelOfGroup minus one, so the buttons show the levels
			// counted in the star tally.
			int baseLevel = ((GM.G().SelectedPackNumber - 1) * GMConfig.levelsPackNormal);
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x - scenarioRatio * 74, packBadgeSprite.shape.center.y - scenarioRatio * 160);
			CreateButtonNivel(p, baseLevel + 1, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x - scenarioRatio * 150, packBadgeSprite.shape.center.y - scenarioRatio * 50);
			CreateButtonNivel(p, baseLevel + 2, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x - scenarioRatio * 130, packBadgeSprite.shape.center.y + scenarioRatio * 70);
			CreateButtonNivel(p, baseLevel + 3, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x + scenarioRatio * 00 , packBadgeSprite.shape.center.y + scenarioRatio * 150);
			CreateButtonNivel(p, baseLevel + 4, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x + scenarioRatio * 130 , packBadgeSprite.shape.center.y + scenarioRatio * 70);
			CreateButtonNivel(p, baseLevel + 5, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x + scenarioRatio * 150 , packBadgeSprite.shape.center.y - scenarioRatio * 50);
			CreateButtonNivel(p, baseLevel + 6, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x + scenarioRatio * 74 , packBadgeSprite.shape.center.y - scenarioRatio * 160);
			CreateButtonNivel(p, baseLevel + 7, packBadgeSprite  );
		}
		else {
			
			// Five positions mirrored left and right, with the third button straight below the
			// badge centre.
			int baseLevel = ((GM.G().SelectedPackNumber - 1) * GMConfig.levelsOtherPack);
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x - scenarioRatio * 110, packBadgeSprite.shape.center.y - scenarioRatio * 140);
			CreateButtonNivel(p, baseLevel + 1, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x - scenarioRatio * 150, packBadgeSprite.shape.center.y + scenarioRatio * 40);
			CreateButtonNivel(p, baseLevel + 2, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x + scenarioRatio * 00 , packBadgeSprite.shape.center.y + scenarioRatio * 150);
			CreateButtonNivel(p, baseLevel + 3, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x + scenarioRatio * 150 , packBadgeSprite.shape.center.y + scenarioRatio * 40);
			CreateButtonNivel(p, baseLevel + 4, packBadgeSprite  );
			p = AG2DPoint.AG2DPointMake(packBadgeSprite.shape.center.x + scenarioRatio * 110 , packBadgeSprite.shape.center.y - scenarioRatio * 140);
			CreateButtonNivel(p, baseLevel + 5, packBadgeSprite  );
		}
		
		AG.EM().SM().setMusic(AGMusic.get(AGMusic.Constants.MainMenu));

		AG2DPoint backIconPoint = AG2DPoint.AG2DPointMake(44,47);
		AGIcon buttonToBack = new AGIcon(AGConstants_2.textureIconRestoreSquare, backIconPoint, 0.875f);
		MainSelectLevel mainSelectLevel = new MainSelectLevel();
    	// The back icon gets an action that switches to a new MainSelectLevel view.
    	initializeBasicButtons(1.0f,buttonToBack,null,null,null,
			new AGActChangeView(mainSelectLevel), true, false, false,false, false,true, null);
		
		AGButton_2 menuButton = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));
		addButtonDerecha(menuButton);
		
		// The menu button opens the info popup for this screen with a click sound, and carries an
		// info icon offset by one unit.
		GMMenu menuInfo = GMMenu.get(GMMenu.Constants.MenuInfoSelectLevelOfPack);
		AGActMenuManagerBasic actMenu = new AGActMenuManagerBasic(menuInfo,true);
		actMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
		menuButton.setActivity(actMenu);
		
		AG2DRectTexture iForInfo = Tx.iForInfo;
		AGIcon iForInfoIcon = new AGIcon(iForInfo, AG2DPoint.AG2DPointMake(menuButton.shape.center.x + 1, menuButton.shape.center.y + 1 ), 1.3f);
		menuButton.addElement(iForInfoIcon);
	}

    /**
     * Builds one level button inside whereToAdd: number label, then either a lock icon with a
     * popup or a select-and-go action with four star icons, plus the raton sprite when the level
     * is currentLevelToPlay.
     */
    void CreateButtonNivel(AG2DPoint p, int levelNumber, AGComposedElement whereToAdd)
    {
        int stars;

        // Saved star count for this level; it decides which of the four star icons are yellow.
        stars = GM.GetStarsForLevel(levelNumber, GM.G().SelectedGamePack);
        String s = AGBasicString.stringValueOfInt(levelNumber);
        // Each button uses the same atlas region, scaled by 1.8 times scenarioRatio.
        AG2DRectTexture levelTexture = AG2DRectTexture.AG2DRectTextureMake(556, 691, 53, 53, 1024, 1024);
        AGButton_2 buttonNivel = new AGButton_2(levelTexture, p);
        buttonNivel.setSizeAndObjective(scenarioRatio * 1.8f);
        whereToAdd.addElement(buttonNivel);

        AGString_2 textNivel = new AGString_2(buttonNivel.shape.center.copy(), 
				AG2DSize.AG2DSizeMake(buttonNivel.shape.size.width, buttonNivel.shape.size.height), s);
        textNivel.strokeSize = 1.00f;	        
        textNivel.colorize(AGColor.Constants.StrongBlue);
        textNivel.shadowOffset.x = 1.00f;
        textNivel.shadowOffset.y = -2.00f;
        textNivel.setTextSizeAndObjective(1.00f * scenarioRatio);
        
        buttonNivel.addElement(textNivel);

        boolean foundUnplayedLevel = false;
        int numberOfLevelsForThePack;
        // Repeats the scan from initialize, so firstNotPlayedLevel ends with the same value as
        // currentLevelToPlay for the same saved scores.
        numberOfLevelsForThePack = GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value ? GMConfig.limitLevels : 30;
        int firstNotPlayedLevel = 1;
        foundUnplayedLevel = false;
        for (int i = 1; i <= numberOfLevelsForThePack && !foundUnplayedLevel; i++) {
            if (GM.GetHighScoreForLevel(firstNotPlayedLevel, DifficultType.DifficultNormal, GM.G().SelectedGamePack) <= 0) {
                foundUnplayedLevel = true;
            }
            else {
                firstNotPlayedLevel++;
            }
        }
        
        // Only levels after the first unscored one are locked; with levels 1 to 3 scored, levels
        // up to 4 stay open and level 5 onward are locked.
        if (firstNotPlayedLevel < levelNumber) {
        	
            AG2DRectTexture tL;
        	tL = Tx.textureIconCandadoGris;
        	AGIcon candadoIcon = new AGIcon(tL, AG2DPoint.AG2DPointMake(buttonNivel.shape.center.x, buttonNivel.shape.center.y - scenarioRatio * 46.00f), 1.20f * scenarioRatio);
			buttonNivel.addElement(candadoIcon);
            
            // A locked button opens the NeedStars popup instead of starting the level, and shows
            // no stars.
            AGActMenuManagerBasic actMenu = new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.NeedStars),true);
        	actMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
        	buttonNivel.setActivity(actMenu);
        }
        else {
        	// On click the level number is passed to the SelectLevel objective first, then the
        	// view changes to MainSelectBoostersAndDifficult, so the level is set before that
        	// screen builds.
        	AGActComposed actC = new AGActComposed(false);
        	actC.setSound(AGSound.get(AGSound.Constants.PopupClick));
        	actC.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectLevel), false, levelNumber, 0));
        	actC.addObjective(new AGActChangeView(new MainSelectBoostersAndDifficult()));

        	buttonNivel.setActivity(actC);
            
        	AGIcon estrella;
        	AG2DRectTexture t;

            // Icons are placed outer-left, inner-left, outer-right, inner-right; the thresholds 1,
            // 2, 4, 3 make them light up left to right as stars go from 1 to 4.
            t = (stars > 0 ? Tx.textureIconYellowStar : Tx.textureIconGreyStar);
            estrella = new AGIcon(t, AG2DPoint.AG2DPointMake(buttonNivel.shape.center.x - scenarioRatio * 40, buttonNivel.shape.center.y - scenarioRatio * 38f), scenarioRatio * 0.80f);
        	buttonNivel.addElement(estrella);
        	
            t = (stars > 1 ? Tx.textureIconYellowStar : Tx.textureIconGreyStar);
            estrella = new AGIcon(t, AG2DPoint.AG2DPointMake(buttonNivel.shape.center.x - scenarioRatio * 16, buttonNivel.shape.center.y - scenarioRatio * 50f), scenarioRatio * 0.80f);
        	buttonNivel.addElement(estrella);

            t = (stars > 3 ? Tx.textureIconYellowStar : Tx.textureIconGreyStar);
            estrella = new AGIcon(t, AG2DPoint.AG2DPointMake(buttonNivel.shape.center.x + scenarioRatio * 40, buttonNivel.shape.center.y - scenarioRatio * 38f), scenarioRatio * 0.80f);
        	buttonNivel.addElement(estrella);
        	
            t = (stars > 2 ? Tx.textureIconYellowStar : Tx.textureIconGreyStar);
            estrella = new AGIcon(t, AG2DPoint.AG2DPointMake(buttonNivel.shape.center.x + scenarioRatio * 16, buttonNivel.shape.center.y - scenarioRatio * 50f), scenarioRatio * 0.80f);
        	buttonNivel.addElement(estrella);
        	
        	// Only the button for the next level to play gets the raton sprite with its moving
        	// arm.
        	if (levelNumber == currentLevelToPlay) {
        		
                AG2DPoint ratonPoint;
                
                boolean invertedDArm = false;
                
            	// Buttons left of the scroll area's middle mirror the sprite, which puts it 63
            	// units right of the button; e.g. with width 460 a button at x 100 gets x 163, and
            	// y is always 74 above the button.
            	if (p.x < AG.EM().SCM().scrollingRect.size.width * 0.5f) {
            		invertedDArm = true;
                    ratonPoint = AG2DPoint.AG2DPointMake(p.x + (invertedDArm ? -1 : 1) * -63, p.y + 74);
                    
            	}
            	else
            		ratonPoint = AG2DPoint.AG2DPointMake(p.x + (invertedDArm ? -1 : 1) * -63, p.y + 74);

            	AG2DRectTexture ratonTexture = Tx.ratonBase;
            	// The raton and its arm both use 1.1 scale and the same mirroring flag so the arm
            	// stays attached.
            	AGComposedElement raton = new AGComposedElement(ratonTexture, ratonPoint, 1.0f * 1.1f);
            	raton.setInvertedH(invertedDArm);

            	// The arm sits 48 units from the body centre on the facing side and pivots at 24
            	// units, 9 below the centre, with both offsets flipped when mirrored.
            	AGIcon ratonBrazoIcon = new AGIcon(Tx.ratonBrazo, AG2DPoint.AG2DPointMake(raton.shape.center.x + (invertedDArm ? -1 : 1) * 48, raton.shape.center.y + 16), 1.0f * 1.1f);
            	ratonBrazoIcon.setInvertedH(invertedDArm);
            	ratonBrazoIcon.setRotationSpeed(2.5f);
            	
            	// The arm is added before the body, so within buttonsMenu it comes first in order.
            	buttonsMenu.add(ratonBrazoIcon);

            	ratonBrazoIcon.setRotationCenter(raton.shape.center.x + (invertedDArm ? -1 : 1) * 24, raton.shape.center.y - 9);

            	// The arm cycles between a 30-degree rotation, negated when mirrored, and back to
            	// 0.
            	AGActComposed rotationSequence = new AGActComposed(true);
            	rotationSequence.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, 30 *  (invertedDArm ? -1 : 1), 0));
            	rotationSequence.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, 0, 0));
            	ratonBrazoIcon.addEffect(rotationSequence);
            	
            	buttonsMenu.add(raton);

        	}
        }
    }//end void CreateButtonNivel(

	@Override
	public void initBasicParameters() {
		super.initBasicParameters();
		
		// The normal pack scrolls over a 460-wide map of GMConfig.mapHeight(). Other packs
		// scroll over the 512x908 half image.
		if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
			AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0,0, 460.0f, GMConfig.mapHeight()));
		else
			AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0,0, 512, 908));
		// Scrolling is stopped, then the view is fitted to the current screen.
		AG.EM().SCM().stopScrolling = true;
		AG.EM().SCM().adjustScrollingViewToScreen();
	}

	@Override
	public void initArrays() {
    	
    	// Wraps the map texture loaded in initTextures, so that method has to run before this one;
    	// the array is registered with the array manager before the base arrays are set up.
    	mapArray = new AGGameArray(map, false, true);
    	mapArray.init(false, true, true, false, false, false, false);
    	AG.EM().AM().addArray(mapArray);
    	   	
		super.initArrays();
	}

	@Override
	public void initTextures() {
		
		// Defaults to the forest image for the normal pack; each other image is shared by two
		// packs, one per half.
		String fileName = "forest_map.jpg";
    	
    	if (GM.G().SelectedGamePack.value != Packs_2.Constants.PackNormal.value) {
    		
    		if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value) {
    			fileName = "oeste_volcano.jpg";
    		}
    		else if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value) {
    			fileName = "babbo_nieve.jpg";
    		}
    		else if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value) {
    			fileName = "primavera_coliseo.jpg";
    		}
    		else if (GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value) {
    			fileName = "molino_castillo.jpg";
    		}

    	}
		    	
    	// The texture is added to the texture manager's array after loading.
    	map = new AGTexture();
    	map.loadTexture(fileName);
    	AG.EM().TM().texturesArray.add(map);
	}

	@Override
	public void Update() {
		super.Update();
	}

	@Override
	public void Render() {
		super.Render();
		// Draws the registered arrays, mapArray included, after the base view renders.
		AG.EM().AM().drawArrays();	
	}

	@Override
	public void orientationChange() {
		super.orientationChange();
		// Refits the scroll view after the base class handles the new orientation.
		AG.EM().SCM().adjustScrollingViewToScreen();
	}

	@Override
	public boolean onBackPressed() {
		boolean result;
		result = super.onBackPressed();
		// When the base class does not handle the back press, the screen goes to MainSelectLevel
		// and false is still returned.
		if (!result) {
			AG.EM().VM().changeView(new MainSelectLevel());
		}
		return result;
	}


}
