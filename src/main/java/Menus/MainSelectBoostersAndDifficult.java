/*
 * Builds the screen shown before a level starts. On it the player can buy up to three boosters,
 * claim a free booster by watching a rewarded video, pick one of four difficulties, and then press
 * Play. The offered boosters come from initInitialItemsByLevel, which uses the level number, the
 * pack and the pack's star total. The default difficulty and the difficulty locks come from the
 * level's stars and the pack's stars. State is shared through the GM.G() singleton
 * (selectedDifficulty, ItemsSelected, BM().booster1Second), which the button actions and release
 * read or change. initialize fills mapArray and tutorialArray, so initArrays must run before it.
 * initTextures supplies the map texture that initArrays hands to mapArray.
 */
package Menus;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGDynamicElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGMusic;
import AGEnumerations.AGObjectStoreType;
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

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeTexture;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;
import AGModifiers.AGActConditioned;
import AGModifiers.AGActMenuManagerBasic;

import AGRelations.AGRelation;
import AGRelations.AGRelationPosition;
import AGRelations.AGRelationSize;

import AGString.AGBasicString;
import AGString.AGString_2;

import AGTextureManager.AGTexture;

import ElveVik.GMConfig;
import ElveVik.Tx;

import NorleTix.Boosters;
import NorleTix.DifficultType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import GameLevels.GameLevel;

import GameManager.GM;

import Packs.Packs_2;

/**
 * The public fields hold per-visit values that initialize recomputes. The copy made by init(v)
 * therefore only needs to carry what the superclass copies.
 */
public class MainSelectBoostersAndDifficult extends AGMainViewInterface_2{

    /**
     * Loaded in initTextures from a background image chosen by pack, then passed to mapArray in
     * initArrays.
     */
    public AGTexture map;
    /**
     * Equals min(canvasWidth, canvasHeight) / 500, so a 1000x1500 canvas gives 2.0. Every panel
     * size and offset below is written in 500-unit design space and multiplied by this value.
     */
    public float scenarioRatio;
    /**
     * Holds the scrolling map background. It is built from map in initArrays and filled in
     * initialize.
     */
    public AGGameArray mapArray;
    /**
     * Holds the per-level hint overlay from initTutorialButtons. touchesEnded empties it.
     */
    public AGGameArray tutorialArray;
    
    /**
     * The booster offered in each of the three paid slots, or Boosters.Null for a locked slot.
     * Purchases are tracked separately in GM.G().ItemsSelected, which release refunds.
     */
    public Boosters ItemsSelected[];
    /**
     * The star total reported by Packs_2.totalStars(). It is compared with each difficulty's
     * starsToUnlock and with the 15-star rule in initInitialItemsByLevel.
     */
    public int totalPackStars;
    /**
     * Stars earned on the selected level. It picks the default difficulty, which difficulty
     * buttons unlock, and which star icons are yellow.
     */
    public int currentLevelStars;

    /**
     * The string is the view name given to the superclass.
     */
    public MainSelectBoostersAndDifficult() {
		super("MainSelectBoostersAndDifficult");
	}

	@Override
	public void release() {
		// Refunds run only when the inherited initialized flag is set. They are tracked through
		// the global GM.G().ItemsSelected rather than this view's offer array.
		if(initialized){
			for(int i=0;i < 3;i++){
				// A slot counts as bought when its value differs from Boosters.Null.value. For
				// example, a bought slot priced 50 in primary currency adds 50 back to the primary
				// balance.
				if(GM.G().ItemsSelected[i].value != Boosters.Null.value){
					if(GM.G().ItemsSelected[i].currencyType == AGObjectStoreType.PrimaryCurrency)
						AG.EM().MMC().primary.addCurrency(GM.G().ItemsSelected[i].price, true, true, false, "dDevolution", "devolution");
					else if(GM.G().ItemsSelected[i].currencyType == AGObjectStoreType.SecondaryCurrency)
						AG.EM().MMC().secondary.addCurrency(GM.G().ItemsSelected[i].price, true, true, false, "devolution", "devolution");
					// Clearing the slot after refunding means a second release finds Null here and
					// refunds nothing.
					GM.G().ItemsSelected[i] = Boosters.Null;
				}
			}
		}
		
		super.release();
	}

	@Override
	public MainSelectBoostersAndDifficult copy() {
		MainSelectBoostersAndDifficult m = new MainSelectBoostersAndDifficult();
		m.init(this);
		return m;
	}
	
	/**
	 * Only the superclass state is copied. scenarioRatio, the star counts and the offers are
	 * rebuilt by initialize.
	 */
	public void init(MainSelectBoostersAndDifficult v){
		super.init(v);
	}

	@Override
	public void initialize() {
		super.initialize();

		// The free video slot is offered except in the normal pack on levels up to 4 while total
		// game stars are below 15. For example, normal level 3 with 10 stars gives false, and
		// level 5 gives true.
		boolean boosterSelectedInFreeMode = true;
		
		if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value){
			if(GM.G().LM().selectedLevel.get() <= 4 && GM.G().gameStars() < 15)
				boosterSelectedInFreeMode = false;
		}
			
		// Cleared on every entry. Only the free slot's reward action adds the Enable1SecondBooster
		// objective.
		GM.G().BM().booster1Second = false;
		
		// Must exist before initInitialItemsByLevel fills it and before the slot loop below reads
		// it.
		ItemsSelected = new Boosters[3];
		
		scenarioRatio = AGMath_2.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) / 500.0f;
		
		// Must be set before initInitialItemsByLevel, which reads it for the 15-star rule.
		totalPackStars = Packs_2.totalStars();
		
		currentLevelStars = GM.GetStarsForLevel(GM.G().LM().selectedLevel.get(), GM.G().SelectedGamePack);
		// Normal is the default, raised below only when the pack has enough stars. Each branch
		// tests an exact star count. With 2 level stars but a pack total below the Experto
		// threshold, no branch matches, so the difficulty stays Normal rather than Hard.
		GM.G().selectedDifficulty = DifficultType.DifficultNormal;
		
		if(totalPackStars >= DifficultType.DifficultHard.starsToUnlock){
			if(currentLevelStars == 1)
				GM.G().selectedDifficulty = DifficultType.DifficultHard;
			
			if(currentLevelStars == 2 && totalPackStars >= DifficultType.DifficultExperto.starsToUnlock)
				GM.G().selectedDifficulty = DifficultType.DifficultExperto;
			
			if(currentLevelStars == 3 && totalPackStars >= DifficultType.DifficultInsane.starsToUnlock)
				GM.G().selectedDifficulty = DifficultType.DifficultInsane;
		}
		
		// Runs after totalPackStars is set and before the slot buttons that read ItemsSelected are
		// built.
		initInitialItemsByLevel();
		
		if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value){
			// The normal pack builds its map through GMConfig. Every other pack draws one sprite
			// from the shared map texture.
			GMConfig.createMap(mapArray, GMConfig.posYMap);
		}else{
			AG2DRectTexture mapText = AGConstants_2.textureNull;
			
			// initTextures loads each background file for one pack from this group and one from
			// the next. The two rects differ only in their x origin (512 here, 0 below), and that
			// origin picks which part of the shared image is drawn. A pack in neither group keeps
			// textureNull.
			if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value || 
					GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value || 
					GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value || 
					GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
				mapText = AG2DRectTexture.AG2DRectTextureMake(512.0f, 116.0f, 512.0f, 908.0f, 1024.0f, 1024.0f);
			else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value || 
					GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value ||
					GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value || 
					GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value)
				mapText = AG2DRectTexture.AG2DRectTextureMake(0.0f, 116.0f, 512.0f, 908.0f, 1024.0f, 1024.0f);
			
			// The center (256, origin.y + 454) is half of the 512x908 rect that
			// initBasicParameters sets as the scrolling area for these packs.
			AGDrawableElement mapNew = new AGDrawableElement(mapText, AG2DPoint.AG2DPointMake(256.0f, AG.EM().SCM().scrollingRect.origin.y + 454.0f), 1);
			mapArray.add(mapNew);
		}
		
		
		float minSizeCanva = AGMath_2.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
		float maxSizeCanva = AGMath_2.maxFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
		
		// A 460x540 design-space panel centered on the canvas. The MinSize and Centered relations
		// are applied later by fixRelationSize.
		AGComposedElement panel = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1);
		panel.shape.size.setValues(460 * scenarioRatio, 540 * scenarioRatio, 1.0f);
		panel.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));
		panel.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Centered));
		buttonsMenu.add(panel);
		
		// Uses the smaller canvas side as x and the larger as y, so the level banner is positioned
		// as if the screen were portrait, offset by 220 design units.
		AGComposedElement levelWindow = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(minSizeCanva * 0.5f, maxSizeCanva * 0.5f + 220.0f * scenarioRatio), 1);
		levelWindow.setVisibleOnlyVertical(true);
		levelWindow.initWithComposedTexture(Tx.textureMenuBlueButtonGradient, levelWindow.elements, 440 * scenarioRatio, 70 * scenarioRatio, AGColor.AGColorWhite, 0.45f * scenarioRatio);
		buttonsMenu.add(levelWindow);
		
		AG2DPoint centerTitle = levelWindow.shape.center.copy();
		AG2DSize sizeTitle = levelWindow.shape.size.copy();
		// Formats the capitalized translation of "level" followed by the number, for example
		// "Level 7".
		String as = AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage_2.shared().get("level")), GM.G().LM().selectedLevel.get());
		AGString_2 title = new AGString_2(centerTitle, sizeTitle, as);
		title.setTextSizeAndObjective(1.15f * scenarioRatio);
		title.colorize(AGColor.Constants.StrongBlue);
		title.shadowOffset.x = 1;
		title.shadowOffset.y = -2;
		levelWindow.addElement(title);
		
		// Sits 92 design units from the panel center. The difficulty window sits at -80 and the
		// Play button at -214, so the three never overlap.
		AGComposedElement windowSelectItems = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 92.0f * scenarioRatio), 1);
		windowSelectItems.initWithComposedTexture(Tx.textureMenuBlueButtonGradient, windowSelectItems.elements, 440 * scenarioRatio, 170 * scenarioRatio, AGColor.AGColorWhite, 0.45f * scenarioRatio);
		panel.addElement(windowSelectItems);
		
		// The heading sits 36% of the window height from its center, above the row of buttons.
		AG2DPoint centerDescription = AG2DPoint.AG2DPointMake(windowSelectItems.shape.center.x, windowSelectItems.shape.center.y + windowSelectItems.shape.size.height * 0.36f);
		AG2DSize sizeDescription = AG2DSize.AG2DSizeMake(windowSelectItems.shape.size.width, 60.0f * scenarioRatio);
		as = AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("choose")), AGLanguage_2.shared().get("items"));
		AGString_2 description = new AGString_2(centerDescription, sizeDescription, as);
		description.setTextSizeAndObjective(0.9f * scenarioRatio);
		description.colorize(AGColor.Constants.StrongBlue);
		description.shadowOffset.x = 1;
		description.shadowOffset.y = -2;
		windowSelectItems.addElement(description);
		
		// i = -1 is the free video slot and i = 0..2 are the paid slots. With W = 440 *
		// scenarioRatio, the x offset -0.36W + (i+1)*0.24W gives -0.36W, -0.12W, 0.12W and 0.36W,
		// four evenly spaced buttons.
		for(int i=-1;i<3;i++){
			// These defaults describe a locked slot: grey lightning icon, the "locked" label, and
			// no touch.
			boolean enable = false;
			float sizeText = 1.0f;
			float offsetText = 0.0f;
			float widthText = 0.8f;
			
			as = AGLanguage_2.shared().get("locked");
			
			AGButton_2 buttonSelect = new AGButton_2(Tx.textureSquareGrey, AG2DPoint.AG2DPointMake(panel.shape.center.x - 440 * scenarioRatio * 0.36f + 440 * scenarioRatio * ((i + 1) * 0.24f), windowSelectItems.shape.center.y - 20 * scenarioRatio));
			
			AG2DRectTexture iconTexture = Tx.textureRayoGris;
			float iconScale = 1.1f * scenarioRatio;
				
			if(i >= 0){
				// Compared by reference against Boosters.Null. The slot's Boosters entry is then
				// looked up again by value to read texture and price.
				if(ItemsSelected[i] != Boosters.Null){
					Boosters b = Boosters.get(ItemsSelected[i].value);
					iconTexture = b.texture;
					enable = true;
					sizeText = 0.6f * scenarioRatio;
					as = AGBasicString.stringValueOfInt(b.price);
					widthText = 0.8f;
				}
			}else{
				// When the free slot is offered it shows the 1-second ball icon and the "Free"
				// label, shifted right by 14 design units to leave room for the video icon.
				if(boosterSelectedInFreeMode){
					enable = true;
					sizeText = 0.4f * scenarioRatio;
					as = AGLanguage_2.shared().get("Free");
					widthText = 0.54f; 
					iconTexture = Tx.txBallTime1Second;
					offsetText = 14.0f;
				}
			}
			
			// Locked slots cannot be touched, so they get no action below.
			buttonSelect.setCanTouch(enable);
	        buttonSelect.setSizeAndObjective(1.50f * scenarioRatio);
	        buttonSelect.setSizeToAdd(0);
	        
	        float percentage = 0.0f;
	        
	        if(i >= 0){
		        if(ItemsSelected[i] != Boosters.Null){
					//Cambio el tamaño del icon
					float porcentajeAprobado = 0.55f;
					// Scales the booster icon to fill 55% of the button width, then shrinks it if
					// its height would exceed 55% of the button height. For example, a 100x100
					// button and a 200x100 icon give a scale of 0.275 and a height of 27.5, so the
					// width fit is kept.
					iconScale = buttonSelect.shape.size.width * porcentajeAprobado / iconTexture.original.size.width;
					if(iconTexture.original.size.height * iconScale > buttonSelect.shape.size.height * porcentajeAprobado)
						iconScale = buttonSelect.shape.size.height * porcentajeAprobado / iconTexture.original.size.height;
					
					// Moves the price text right by 15% of the button width, or 20% for prices of
					// 100 or more. This keeps the number clear of the currency icon at -19%.
					percentage = 0.15f;
					
					if(Boosters.get(ItemsSelected[i].value).price >= 100)
						percentage = 0.2f;
		        }
	        }
			
			AGString_2 text = new AGString_2(AG2DPoint.AG2DPointMake(buttonSelect.shape.center.x + buttonSelect.shape.size.width * percentage + offsetText * scenarioRatio, buttonSelect.shape.center.y - buttonSelect.shape.size.height * 0.320f), AG2DSize.AG2DSizeMake(buttonSelect.shape.size.width * widthText, buttonSelect.shape.size.height * 0.2f), as);
			text.setTextSizeAndObjective(sizeText);
			buttonSelect.addElement(text);
			
			AGIcon icon = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(buttonSelect.shape.center.x, buttonSelect.shape.center.y + buttonSelect.shape.size.height * 0.12f), iconScale);
			buttonSelect.addElement(icon);
			
			if(i >= 0){
				if(ItemsSelected[i] != Boosters.Null){
					// The "enabled" label takes the same place as the price text. It starts hidden
					// and is swapped with the price by the two actions below.
					AGString_2 textHide = new AGString_2(AG2DPoint.AG2DPointMake(buttonSelect.shape.center.x, buttonSelect.shape.center.y - buttonSelect.shape.size.height * 0.320f), AG2DSize.AG2DSizeMake(buttonSelect.shape.size.width * 0.8f, buttonSelect.shape.size.height * 0.2f), AGLanguage_2.shared().get("enabled"));
					textHide.setTextSizeAndObjective(sizeText);
					textHide.setIsHidden(true);
					buttonSelect.addElement(textHide);
					
					Boosters item = Boosters.get(ItemsSelected[i].value);
					
					// Secondary currency is the default icon. It is replaced only for boosters
					// priced in primary currency.
					AG2DRectTexture currencyTexture = AGConstants_2.textureSecondaryCurrency;
					
					if(item.currencyType == AGObjectStoreType.PrimaryCurrency)
						currencyTexture = AGConstants_2.texturePrimaryCurrency;
					
					AGIcon currencyIcon = new AGIcon(currencyTexture, AG2DPoint.AG2DPointMake(buttonSelect.shape.center.x - buttonSelect.shape.size.width * 0.19f, buttonSelect.shape.center.y - buttonSelect.shape.size.height * 0.320f), 0.4f * scenarioRatio);
			        buttonSelect.addElement(currencyIcon);
			        
			        // Two actions are registered on the button. setActivity holds the purchase and
			        // setActivityInverse holds its exact reversal.
			        buttonSelect.alternateActivity = true;
			        
			        //Seleccion
			        AGActComposed actButtonSelect = new AGActComposed(false);
			        actButtonSelect.setSound(AGSound.get(AGSound.Constants.PopupClick));
			        actButtonSelect.addObjective(new AGActChangeTexture(Tx.textureSquareGrey));
			        AGActBasic showCurrency = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
			        showCurrency.setElement(currencyIcon);
			        actButtonSelect.addObjective(showCurrency);
			        AGActBasic showText = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
			        showText.setElement(text);
			        actButtonSelect.addObjective(showText);
			        AGActBasic hideTextHide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
			        hideTextHide.setElement(textHide);
			        actButtonSelect.addObjective(hideTextHide);
			        actButtonSelect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.UpdateCurrency), false, item.currencyType.value, item.price));
			        actButtonSelect.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectInitialBooster), false, i, Boosters.Null.value));
			        buttonSelect.setActivityInverse(actButtonSelect);
			        
			        //No Seleccion
			        AGActConditioned actButtonNoSelected = new AGActConditioned(false);
			        actButtonNoSelected.setSound(AGSound.get(AGSound.Constants.PopupClick));
			        actButtonNoSelected.setConditionByNumber(new AGNumber<Long>((long) item.price), true, (item.currencyType == AGObjectStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary).value, false, AGRelation.Constants.LessOrEqual);
			        actButtonNoSelected.actNoCondition = AGActBasic.openMenuForNeededCurrency(item.currencyType, item.price, AGBasicString.concatenate("MainSelectBoosters: ", item.name));
			        actButtonNoSelected.addObjective(new AGActChangeTexture(Tx.textureSquareBlueSelected));
			        AGActBasic hideCurrency = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
			        hideCurrency.setElement(currencyIcon);
			        actButtonNoSelected.addObjective(hideCurrency);
			        AGActBasic hideText = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
			        hideText.setElement(text);
			        actButtonNoSelected.addObjective(hideText);
			        AGActBasic showTextHide = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
			        showTextHide.setElement(textHide);
			        actButtonNoSelected.addObjective(showTextHide);
			        // Charges the price as a negative amount. It mirrors the +price in the
			        // reversal, so buying and then undoing leaves the balance unchanged.
			        actButtonNoSelected.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.UpdateCurrency), false, item.currencyType.value, -item.price));
			        // Records the booster's value in slot i. The reversal records
			        // Boosters.Null.value in the same slot.
			        actButtonNoSelected.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectInitialBooster), false, i, item.value));
			        buttonSelect.setActivity(actButtonNoSelected);
				}
			}else{
				if(boosterSelectedInFreeMode){
					// The video icon replaces a currency icon, because this slot is paid for by
					// watching a rewarded video.
					AGIcon currencyIcon = new AGIcon(AGConstants_2.textureIconVideo, AG2DPoint.AG2DPointMake(buttonSelect.shape.center.x - buttonSelect.shape.size.width * 0.270f, buttonSelect.shape.center.y - buttonSelect.shape.size.height * 0.310f), 0.58f * scenarioRatio);
			        buttonSelect.addElement(currencyIcon);
			        
			        // Tapping only requests the rewarded video. The selection effects are stored
			        // on videoRewardActivity instead of running on tap.
			        AGActBasic actVideo = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd));
			        buttonSelect.setActivity(actVideo);
			        
			        AGString_2 textHide = new AGString_2(AG2DPoint.AG2DPointMake(buttonSelect.shape.center.x, buttonSelect.shape.center.y - buttonSelect.shape.size.height * 0.320f), AG2DSize.AG2DSizeMake(buttonSelect.shape.size.width * 0.8f, buttonSelect.shape.size.height * 0.2f), AGLanguage_2.shared().get("enabled"));
					textHide.setTextSizeAndObjective(sizeText);
					textHide.setIsHidden(true);
					buttonSelect.addElement(textHide);
					
					//Seleccion
					AGActComposed actButtonSelected = new AGActComposed(false);
					// Targets this button so the selected texture is applied to it.
					actButtonSelected.setElement(buttonSelect);
					actButtonSelected.addObjective(new AGActChangeTexture(Tx.textureSquareBlueSelected));
					AGActBasic hideCurrency = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
					hideCurrency.setElement(currencyIcon);
					actButtonSelected.addObjective(hideCurrency);
					AGActBasic showTextHide = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
					showTextHide.setElement(textHide);
					actButtonSelected.addObjective(showTextHide);
					AGActBasic hideText = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
					hideText.setElement(text);
					actButtonSelected.addObjective(hideText);
					actButtonSelected.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.Enable1SecondBooster)));
					// The last objective applies UnableButton after enabling the booster, so the
					// free slot is claimed at most once per visit to this screen.
					actButtonSelected.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
					
					actVideo.videoRewardActivity = actButtonSelected;
				}
			}
			
			windowSelectItems.addElement(buttonSelect);
		}
		
		// The four difficulty buttons share this window and use the same 0.24-width spacing as the
		// booster row.
		AGComposedElement windowSelectDifficult = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 80.0f * scenarioRatio), 1);
		windowSelectDifficult.initWithComposedTexture(Tx.textureMenuBlueButtonGradient, windowSelectDifficult.elements, 440 * scenarioRatio, 170 * scenarioRatio, AGColor.AGColorWhite, 0.45f * scenarioRatio);
		panel.addElement(windowSelectDifficult);
		
		AG2DPoint centerDifficultDescription = AG2DPoint.AG2DPointMake(windowSelectDifficult.shape.center.x, windowSelectDifficult.shape.center.y + windowSelectDifficult.shape.size.height * 0.35f);
		AG2DSize sizeDifficultDescription = AG2DSize.AG2DSizeMake(windowSelectDifficult.shape.size.width, 60.0f * scenarioRatio);
		as = AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("choose")), AGLanguage_2.shared().get("difficulty"));
		AGString_2 difficultDescription = new AGString_2(centerDifficultDescription, sizeDifficultDescription, as);
		difficultDescription.setTextSizeAndObjective(0.9f * scenarioRatio);
		difficultDescription.colorize(AGColor.Constants.StrongBlue);
		difficultDescription.shadowOffset.x = 1;
		difficultDescription.shadowOffset.y = -2;
		windowSelectDifficult.addElement(difficultDescription);
		
		// The two arrays run in parallel. The index i is also the value sent with SelectDifficulty
		// and the number used in the star checks below.
		DifficultType difficultTypes[] = {DifficultType.DifficultNormal,DifficultType.DifficultHard,DifficultType.DifficultExperto,DifficultType.DifficultInsane};
		String difficultDescriptions[] = {AGLanguage_2.shared().get("normal"),AGLanguage_2.shared().get("hard"),AGLanguage_2.shared().get("expert"),AGLanguage_2.shared().get("master")};
		AGArrayList<AGButton_2> auxDifficultArray = new AGArrayList<AGButton_2>();
		
		for(int i=0;i < 4;i++){
			boolean enable = true;
			float textOffsetX = 0.0f;
			DifficultType difficult = difficultTypes[i];
			
			AGButton_2 difficultSelect = new AGButton_2(Tx.textureSquareGrey, AG2DPoint.AG2DPointMake(windowSelectDifficult.shape.center.x - windowSelectDifficult.shape.size.width * 0.36f + windowSelectDifficult.shape.size.width * (i * 0.24f), windowSelectDifficult.shape.center.y - 20.0f * scenarioRatio));
			
			//Cambio el tamaño inicial
			difficultSelect.setSizeAndObjective(1.45f * scenarioRatio);
			// Widens the button by 10% after the uniform scale, so the labels have room.
			difficultSelect.shape.size.width *= 1.1f;
			
			as = difficultDescriptions[i];
			
			if(difficult != DifficultType.DifficultNormal){
				// A non-normal difficulty at index i is locked when the level has at most i-1
				// stars or the pack is under the threshold. For example, Experto (i = 2) with 1
				// level star is locked, since 1 <= 1.
				if(currentLevelStars <= i - 1 || totalPackStars < difficult.starsToUnlock){
					enable = false;
					// A locked button opens the NeedStars menu. Its label shows the required star
					// count next to a star icon, and the label is shifted left by 10 units to fit
					// that icon.
					AGActMenuManagerBasic menuNeedStars = new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.NeedStars), true);
			        menuNeedStars.setSound(AGSound.get(AGSound.Constants.PopupCancel));
			        difficultSelect.setActivity(menuNeedStars);
					
					as = AGBasicString.stringValueOfInt(difficult.starsToUnlock);
					textOffsetX = -10.0f * scenarioRatio;
					
					AGIcon icon = new AGIcon(Tx.textureIconYellowStar, AG2DPoint.AG2DPointMake(difficultSelect.shape.center.x + difficultSelect.shape.size.width * 0.200f, difficultSelect.shape.center.y - difficultSelect.shape.size.height * 0.300f), 0.4f * scenarioRatio);
					difficultSelect.addElement(icon);
				}
			}
			
			AGString_2 text2 = new AGString_2(AG2DPoint.AG2DPointMake(difficultSelect.shape.center.x + textOffsetX, difficultSelect.shape.center.y - difficultSelect.shape.size.height * 0.320f), AG2DSize.AG2DSizeMake(difficultSelect.shape.size.width * 0.8f, difficultSelect.shape.size.height * 0.2f), AGBasicString.capitalize(as));
			text2.setTextSizeAndObjective(0.56f * scenarioRatio);
			difficultSelect.addElement(text2);

			// Button i shows a yellow star once the level has at least i+1 stars. With 2 stars,
			// Normal and Hard are yellow and the rest are grey.
			AG2DRectTexture starTexture = Tx.textureIconGreyStar;
			if(currentLevelStars >= (i + 1))
				starTexture = Tx.textureIconYellowStar;
			AGIcon difficultIcon = new AGIcon(starTexture, AG2DPoint.AG2DPointMake(difficultSelect.shape.center.x, difficultSelect.shape.center.y + difficultSelect.shape.size.height * 0.135f), 1.0f * scenarioRatio);
			difficultSelect.addElement(difficultIcon);
			
			auxDifficultArray.add(difficultSelect);
			
			// Every button except the current difficulty is dimmed to half color. Locked buttons
			// are also marked canModifyColor = false.
			if(GM.G().selectedDifficulty != difficultTypes[i]){
				difficultSelect.applyColorAndObjectiveValue(0.5f);
				if(!enable)
					difficultSelect.canModifyColor = false;
			}
		}
			
		// Actions are attached in a second pass because each one refers to all four buttons, and
		// those exist only after the first loop.
		for(int i=0;i < auxDifficultArray.size();i++){
			AGButton_2 difficultSelect = auxDifficultArray.get(i);
			
			// The inverse of the lock test above: Normal always, otherwise the level has more than
			// i-1 stars and the pack meets starsToUnlock.
			if(difficultTypes[i] == DifficultType.DifficultNormal || (currentLevelStars > i - 1 && totalPackStars >= difficultTypes[i].starsToUnlock)){
				AGActComposed actionDifficultSelect = new AGActComposed(false);
				actionDifficultSelect.setSound(AGSound.get(AGSound.Constants.PopupClick));
				
				actionDifficultSelect.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectDifficulty), false, i, 0.0f));
				
				// Sets ColorRatio 1.0 on the chosen button and 0.5 on the other three, matching
				// the initial dimming.
				for(int j=0;j < 4;j++){
					if(j != i){
						AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.ColorRatio), false, 0.5f, 0.0f);
						act.setElement(auxDifficultArray.get(j));
						actionDifficultSelect.addObjective(act);
					}else{
						AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.ColorRatio), false, 1.0f, 0.0f);
						act.setElement(auxDifficultArray.get(j));
						actionDifficultSelect.addObjective(act);
					}
				}
				
				difficultSelect.setActivity(actionDifficultSelect);
			}
			
			windowSelectDifficult.addElement(difficultSelect);
		}
		
		// The helper list is emptied with clearPointers before it is deleted. The buttons
		// themselves stay in windowSelectDifficult.
		auxDifficultArray.clearPointers();
		AGTemplateFunctions.Delete(auxDifficultArray);
		
		AGButtonComposed playNormalButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 214.0f * scenarioRatio), AG2DSize.AG2DSizeMake(260.0f * scenarioRatio, 84.0f * scenarioRatio) , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f * scenarioRatio);
		panel.addElement(playNormalButton);
		
		// Play carries only GoPlayLevel. The chosen difficulty and boosters are already in GM.G()
		// by the time it is pressed.
		AGActBasic act = new AGActBasic(GMObjective.get(GMObjective.Constants.GoPlayLevel));
		act.setSound(AGSound.get(AGSound.Constants.PopupClick));
		playNormalButton.setActivity(act);
		
		playNormalButton.applyBright();
		
		AGString_2 buttonTitle = new AGString_2(AG2DPoint.AG2DPointMake(playNormalButton.shape.center.x,playNormalButton.shape.center.y), AG2DSize.AG2DSizeMake(playNormalButton.shape.size.width * 0.8f, playNormalButton.shape.size.height * 0.66f), AGLanguage_2.shared().get("Play"));
		buttonTitle.setTextSizeAndObjective(1.15f * scenarioRatio);
		GMMenu.configureTextForMenu2(buttonTitle);
		playNormalButton.addElement(buttonTitle);
		
		// Applies the panel's MinSize and Centered relations against the current canvas, after all
		// child elements have been added.
		panel.fixRelationSize(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight(),AG.EM().SCM().canvasHeight());
		
		// Sums the stars over levels 1..limitLevels of the normal pack. A total of 0 means no
		// level has been cleared, and only then is the pointing hand added.
		if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value){
			int starstotal = 0;
			for (int i = 1; i <= GMConfig.limitLevels; i++)
				starstotal += GM.GetStarsForLevel(i, Packs_2.get(Packs_2.Constants.PackNormal));
			
			if(starstotal == 0){
				// Placed 140 design units beside the Play button's center and 4 units higher, so
				// it points at Play.
				AGComposedElement hand = new AGComposedElement(AGConstants_2.textureBaseMano, AG2DPoint.AG2DPointMake(panel.shape.center.x + 140.f * scenarioRatio, panel.shape.center.y - 214.0f * scenarioRatio + 4.0f * scenarioRatio), scenarioRatio);
				
				AGIcon icon = new AGIcon(AGConstants_2.textureDedo[0], AG2DPoint.AG2DPointMake(hand.shape.center.x + AGConstants_2.displaceDedo[0].x * scenarioRatio, hand.shape.center.y + AGConstants_2.displaceDedo[0].y * scenarioRatio), scenarioRatio);
				icon.setRotationCenter(hand.shape.center.x,hand.shape.center.y);
				hand.addElement(icon);
				
				// The hand is tilted -45 degrees. The two CenterAdder steps then move it 40 units
				// one way and back.
				hand.setRotationAndObjective(-45);
				
				hand.setUpdateSpeed(65.0f);
				
				AGActComposed handSwing = new AGActComposed(true);
				handSwing.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, 40.0f * scenarioRatio, 0.0f));
				handSwing.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, -40.0f * scenarioRatio, 0.0f));
				hand.addObjective(handSwing);
				
				panel.addElement(hand);
			}
		}
		
		// Must run after initialize has computed scenarioRatio, which the overlay sizes use.
		initTutorialButtons();
		
		AG.EM().SM().setMusic(AGMusic.get(AGMusic.Constants.MainMenu));
		
		AGIcon backIcon = new AGIcon(AGConstants_2.textureIconRestoreSquare, AG2DPoint.AG2DPointMake(44.0f, 47.0f), 0.875f);
		// The back icon's action changes the view to MainSelectLevelOfPack.
		initializeBasicButtons(1.0f, backIcon, null, null, null, new AGActChangeView(new MainSelectLevelOfPack()), true, false, false, false, false, true, null);
		
		// An extra right-side button that opens the MenuInfoSelectBoosters menu.
		AGButton_2 button = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));
        addButtonDerecha(button);
        AGActMenuManagerBasic menuInfo = new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.MenuInfoSelectBoosters), true);
        menuInfo.setSound(AGSound.get(AGSound.Constants.PopupClick));
        button.setActivity(menuInfo);
        AGIcon iconInfo = new AGIcon(Tx.iForInfo, AG2DPoint.AG2DPointMake(button.shape.center.x + 1.0f, button.shape.center.y + 1.0f), 1.3f);
        button.addElement(iconInfo);
	}
	
	/**
	 * Fills the three offer slots. The checks run in order and later ones overwrite earlier ones,
	 * so overlapping ranges resolve to the last match. Level 17 first gets [Time, AimingExtension,
	 * Null] from the 8..60 block, then Explosive in slot 2 from 14..17, then [TimeBig,
	 * AimingExtension, Time] from 17..20. Level 30 ends with Thunder rather than TimeInGame. In
	 * non-normal packs, the outer block and the final block always apply whatever the level, so
	 * slot 0 comes from the random branch.
	 */
	void initInitialItemsByLevel(){
		for(int i=0;i < 3;i++)
			ItemsSelected[i] = Boosters.Null;
		
		// Levels 6 and 7 offer only AimingExtension. Levels 8 to 10 also enter the next block,
		// which overwrites this slot.
		if(GM.G().LM().selectedLevel.get() >= 6 && GM.G().LM().selectedLevel.get() <= 10)
			ItemsSelected[0] = Boosters.AimingExtension;
		
		if((GM.G().LM().selectedLevel.get() >= 8 && GM.G().LM().selectedLevel.get() <= 60) || GM.G().SelectedGamePack.value != Packs_2.Constants.PackNormal.value){
			ItemsSelected[0] = Boosters.Time;
			ItemsSelected[1] = Boosters.AimingExtension;
			
			if(GM.G().LM().selectedLevel.get() >= 10 && GM.G().LM().selectedLevel.get() <= 12){
				ItemsSelected[2] = Boosters.Time;
				ItemsSelected[0] = Boosters.MultiColor;
			}
			
			if(GM.G().LM().selectedLevel.get() == 13){
				ItemsSelected[2] = Boosters.Time;
				ItemsSelected[0] = Boosters.Explosive;
			}
			
			if(GM.G().LM().selectedLevel.get() >= 14 && GM.G().LM().selectedLevel.get() <= 17){
				ItemsSelected[2] = Boosters.Explosive;
				ItemsSelected[0] = Boosters.Time;
			}
			
			if(GM.G().LM().selectedLevel.get() >= 17 && GM.G().LM().selectedLevel.get() <= 20){
				ItemsSelected[2] = Boosters.Time;
				ItemsSelected[0] = Boosters.TimeBig;
			}
			
			if(GM.G().LM().selectedLevel.get() == 21){
				ItemsSelected[2] = Boosters.Time;
				ItemsSelected[0] = Boosters.MultiColor;
			}
			
			if(GM.G().LM().selectedLevel.get() == 22){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[0] = Boosters.DisableMoveDownBubbles;
			}
			
			if(GM.G().LM().selectedLevel.get() == 26){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[0] = Boosters.AimingExtension;
			}
			
			if(GM.G().LM().selectedLevel.get() >= 27 && GM.G().LM().selectedLevel.get() <= 31){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[0] = Boosters.TimeInGame;
			}
			
			if(GM.G().LM().selectedLevel.get() == 30){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[0] = Boosters.Thunder;
			}
			
			if(GM.G().LM().selectedLevel.get() >= 32 && GM.G().LM().selectedLevel.get() <= 35){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[0] = Boosters.CoinBonus;
			}
			
			if(GM.G().LM().selectedLevel.get() >= 36 && GM.G().LM().selectedLevel.get() <= 40){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[0] = Boosters.DoubleThunder;
			}
			
			if(GM.G().LM().selectedLevel.get() >= 41 && GM.G().LM().selectedLevel.get() <= 45){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[0] = Boosters.AimingExtension;
			}
			
			if((GM.G().LM().selectedLevel.get() >= 46 && GM.G().LM().selectedLevel.get() <= GMConfig.limitLevels) || GM.G().SelectedGamePack.value != Packs_2.Constants.PackNormal.value){
				ItemsSelected[2] = Boosters.TimeBig;
				ItemsSelected[1] = Boosters.Time;
				
				// Slot 0 is chosen by ind: 0..3 AimingExtension, 4..6 CoinBonus, 7..9 Fire, and
				// anything above 9 DoubleThunder.
				int ind = AGMath_2.random(0, 13);
				
				if(ind <= 3)
					ItemsSelected[0] = Boosters.AimingExtension;
				else if(ind >= 4 && ind <= 6)
					ItemsSelected[0] = Boosters.CoinBonus;
				else if(ind >= 7 && ind <= 9)
					ItemsSelected[0] = Boosters.Fire;
				else
					ItemsSelected[0] = Boosters.DoubleThunder;
			}
		}
		
		// With at least 15 pack stars, an empty offer becomes [AimingExtension, Time, TimeBig]. A
		// partial offer whose slot 0 is set gains TimeBig in slot 2 and Time in slot 1 when those
		// are missing. For example, level 6 with [AimingExtension, Null, Null] becomes
		// [AimingExtension, Time, TimeBig].
		if(totalPackStars >= 15){
			if(ItemsSelected[0] == Boosters.Null && ItemsSelected[1] == Boosters.Null && ItemsSelected[2] == Boosters.Null){
				ItemsSelected[0] = Boosters.AimingExtension;
				ItemsSelected[1] = Boosters.Time;
				ItemsSelected[2] = Boosters.TimeBig;
			}else{
				if(ItemsSelected[0] != Boosters.Null){
					if(ItemsSelected[0] != Boosters.TimeBig && ItemsSelected[1] != Boosters.TimeBig && ItemsSelected[2] != Boosters.TimeBig)
						ItemsSelected[2] = Boosters.TimeBig;
					if(ItemsSelected[0] != Boosters.Time && ItemsSelected[1] != Boosters.Time && ItemsSelected[2] != Boosters.Time)
						ItemsSelected[1] = Boosters.Time;
				}
			}
		}
		
		// Builds the level only to read haveMoveDownBubbles, then deletes it.
		GameLevel level = GM.G().SelectedGamePack.levels.initLevel(AGLanguage_2.shared().get(GM.G().SelectedGamePack.name), GM.G().LM().selectedLevel.get(),false);
		
		// Levels with moving-down bubbles always offer DisableMoveDownBubbles. It overwrites slot
		// 2 unless slot 0 or 1 already holds it.
		if(level.haveMoveDownBubbles){
			if(ItemsSelected[0] != Boosters.DisableMoveDownBubbles && ItemsSelected[1] != Boosters.DisableMoveDownBubbles)
				ItemsSelected[2] = Boosters.DisableMoveDownBubbles;
		}
		
		AGTemplateFunctions.Delete(level);
	}

	@Override
	public void initBasicParameters() {
		super.initBasicParameters();
		
		if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
			AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0.0f,0.0f,460.0f,GMConfig.mapHeight()));
		else
			AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0.0f,0.0f,512.0f,908.0f));
		
		AG.EM().SCM().stopScrolling = true;
		AG.EM().SCM().adjustScrollingViewToScreen();
	}

	@Override
	public void initArrays() {
		mapArray = new AGGameArray(map, false, true);
		mapArray.init(false, true, true, false, false, false, false);
		AG.EM().AM().addArray(mapArray);
		
		super.initArrays();
		
		tutorialArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		tutorialArray.init(true, false, false, true, true, true, false);
		AG.EM().AM().addArray(tutorialArray);
	}

	@Override
	public void initTextures() {
		super.initTextures();
		
		String path = "forest_map.jpg";
		
		if(GM.G().SelectedGamePack.value != Packs_2.Constants.PackNormal.value){
			if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value)
				path = "oeste_volcano.jpg";
			else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value)
				path = "babbo_nieve.jpg";
			else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value)
				path = "primavera_coliseo.jpg";
			else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
				path = "molino_castillo.jpg";
		}
		
		map = new AGTexture();
		map.loadTexture(path);
		
		// Registered with the texture manager's list after loading.
		AG.EM().TM().texturesArray.add(map);
	}

	@Override
	public void Update() {
		super.Update();
	}

	@Override
	public void Render() {
		super.Render();
		
		AG.EM().AM().drawArrays();
	}

	@Override
	public void touchesEnded() {
		super.touchesEnded();
		
		if(tutorialArray.size() > 0)
			tutorialArray.deleteElements();
	}

	@Override
	public void orientationChange() {
		super.orientationChange();
		
		AG.EM().SCM().adjustScrollingViewToScreen();
	}
	
	/**
	 * Adds an orange arrow at (x, y) with the given rotation. It bobs up and down by 15% of the
	 * parent's height.
	 */
	public void createFlechaTutorial(AGComposedElement element,float x,float y,float rotationValue){
		AGDynamicElement arrow = new AGDynamicElement(Tx.textureFlechaNaranja, AG2DPoint.AG2DPointMake(x, y), 1.15f * scenarioRatio);
		arrow.setRotationAndObjective(rotationValue);
		arrow.setUpdateSpeed(100.0f);
		element.addElement(arrow);
		
		AGActComposed compose = new AGActComposed(true);
		compose.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, 0.0f, - element.shape.size.height * 0.15f));
		compose.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, 0.0f, element.shape.size.height * 0.15f));
		arrow.addObjective(compose);
	}
	
	/**
	 * Adds a text box as wide as the parent and 20% as tall. It has an icon on its left and the
	 * text shifted 12% to the right.
	 */
	public void createBaseTextTutorial(AGComposedElement extendedMenu,float x,float y,String text){
		AGComposedElement elementInfo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(x, y), 1);
		elementInfo.initWithComposedTexture(Tx.textureMenuBlueButtonGradient, elementInfo.elements, extendedMenu.shape.size.width * 1.0f, extendedMenu.shape.size.height * 0.20f, AGColor.AGColorWhite, 0.675f);
		extendedMenu.addElement(elementInfo);
		
		AGIcon icon = new AGIcon(Tx.ratonEnCirculo, AG2DPoint.AG2DPointMake(elementInfo.shape.center.x - elementInfo.shape.size.width * 0.44f, elementInfo.shape.center.y + elementInfo.shape.size.height * 0.23f), 1.275f);
		elementInfo.addElement(icon);
		
		AG2DPoint centerTitle = AG2DPoint.AG2DPointMake(elementInfo.shape.center.x + elementInfo.shape.size.width * 0.12f,elementInfo.shape.center.y);
		AG2DSize sizeTitle = AG2DSize.AG2DSizeMake(elementInfo.shape.size.width * 0.7f, elementInfo.shape.size.height * 0.76f);
		AGString_2 text2 = new AGString_2(centerTitle, sizeTitle, text);
		text2.colorize(AGColor.Constants.StrongBlue);
		text2.setTextSizeAndObjective(0.6f);
		text2.shadowOffset.x = 1;
		text2.shadowOffset.y = -2;
		elementInfo.addElement(text2);
	}
	
	/**
	 * Shows a hint overlay on selected levels of the normal pack only. Each listed level maps to
	 * one translation key, and other levels show nothing. Level 5 reuses "time_description" with
	 * "1.5" replaced by "0.5" and gets no arrow. The other hint levels get an arrow pointing at
	 * the booster row.
	 */
	public void initTutorialButtons(){
		if(GM.G().SelectedGamePack.value != Packs_2.Constants.PackNormal.value)return;
		
		String keyTitle = null;
		
		if(GM.G().LM().selectedLevel.get() == 6)
			keyTitle = "get_items_hard_levels";
		if(GM.G().LM().selectedLevel.get() == 8 || GM.G().LM().selectedLevel.get() == 5)
			keyTitle = "time_description";
		if(GM.G().LM().selectedLevel.get() == 10)
			keyTitle = "multicolor_description";
		if(GM.G().LM().selectedLevel.get() == 13)
			keyTitle = "bomb_description";
		if(GM.G().LM().selectedLevel.get() == 17)
			keyTitle = "time_big_description";
		if(GM.G().LM().selectedLevel.get() == 22)
			keyTitle = "disable_move_down";
		if(GM.G().LM().selectedLevel.get() == 27)
			keyTitle = "time_in_game_description";
		if(GM.G().LM().selectedLevel.get() == 32)
			keyTitle = "bonus_bubble_description";
		if(GM.G().LM().selectedLevel.get() == 36)
			keyTitle = "double_lighting_description";
		
		if(keyTitle != null){
			AGComposedElement elementInfo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1);
			elementInfo.shape.size.setValues(460 * scenarioRatio, 540 * scenarioRatio, 1.0f);
			elementInfo.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));
			elementInfo.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Centered));
			tutorialArray.add(elementInfo);
			
			String text = AGLanguage_2.shared().get(keyTitle);
			
			if(GM.G().LM().selectedLevel.get() == 5)
				text = AGBasicString.replaceCharacter(text, "1.5", "0.5");
			
			createBaseTextTutorial(elementInfo, elementInfo.shape.center.x, elementInfo.shape.center.y + elementInfo.shape.size.height * 0.38f, text);
			
			if(GM.G().LM().selectedLevel.get() != 5)
				createFlechaTutorial(elementInfo, elementInfo.shape.center.x - elementInfo.shape.size.width * 0.25f, elementInfo.shape.center.y + elementInfo.shape.size.height * 0.2f, 90);
			
			// Like the main panel, the overlay is resized for the canvas after its children are
			// added.
			elementInfo.fixRelationSize(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight(),AG.EM().SCM().canvasHeight());
		}
	}
	
	@Override
	public boolean onBackPressed() {
		boolean canBackButton = super.onBackPressed();
		
		if(!canBackButton)
			AG.EM().VM().changeView(new MainSelectLevelOfPack());
		
		return canBackButton;
	}
}
