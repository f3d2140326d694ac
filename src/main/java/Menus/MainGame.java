/*
 * Runs one level of the bubble game as a view: it loads a pack-specific map texture, sets up
 * scrolling, builds an options button, a slide-out store bar of booster buttons and an optional
 * tutorial overlay, then forwards per-frame update, drawing and touch input to GM.G(). Setup
 * happens in the overridden init hooks (initTextures assigns this.map, which initArrays passes to
 * mapArray, which initialize fills). Touches drive aiming, launching, booster use and bonus-mode
 * bubble popping, each gated by menu, pause, bonus and showLevel state read from GM.G() and
 * AG.EM(). The tutorial can show two pages: txt2 carries the second page's text between
 * initTutorialButtons and touchesEnded.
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

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActChangeText;
import AGModifiers.AGActChangeTexture;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGRelations.AGRelationPosition;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString_2;

import AGTextureManager.AGTexture;

import Bubbles.BubbleExplosion;

import ElveVik.GMConfig;
import ElveVik.Tx;

import NorleTix.Boosters;
import NorleTix.DifficultType;
import NorleTix.GMMenu;
import NorleTix.GMMusic;
import NorleTix.GMObjective;
import NorleTix.GMRelationPosition;
import NorleTix.GMSound;

import GameLevels.GameLevel;

import GameManager.GM;
import GameManager.GMDimensionsManager;

import Packs.Packs_2;

/**
 * Game view registered under the name "MainGame"; most game state lives behind GM.G(), and this
 * class mainly wires UI elements and routes input to it.
 */
public class MainGame extends AGMainViewInterface_2
{
	/**
	 * Holds the map background, registered with AG.EM().AM() in initArrays and drawn explicitly at
	 * the start of Render.
	 */
	AGGameArray mapArray;
	/**
	 * Holds the tutorial panel, text and arrow; touchesEnded empties it to dismiss the current
	 * tutorial page.
	 */
	AGGameArray tutorialArray;
	/**
	 * Map texture loaded in initTextures and handed to mapArray in initArrays, so initTextures
	 * must have run first or mapArray is built with whatever this field holds at that point.
	 */
	AGTexture map;
	/**
	 * Booster icon and price box of the AimingExtension booster, set by createBoosterButton; they
	 * remain null when that booster is not created (when GM.G().DL().isEnabled is true).
	 */
	public AGButton_2 iconAiming;
	public AGButton_2 buttonAiming;
	/**
	 * Booster icon and price box of the DisableMoveDownBubbles booster; null unless initialize
	 * decided the level needs that booster.
	 */
	public AGButton_2 iconDisabler;
	public AGButton_2 buttonDisabler;
	/**
	 * Button array created in initArrays and passed to GM.G().LM().initLevel together with
	 * buttonsMenu.
	 */
	AGGameArray buttonInGameMenu;
	
	/**
	 * The name given to super identifies this view to the base class.
	 */
	public MainGame()
	{
		super("MainGame");
	}
	
	/**
	 * GM.G().deleteAll() runs only if initialize completed, so releasing a view that was never
	 * initialized does not clear game state; super.release() runs last in both cases.
	 */
	@Override
	public void release()
	{
		if(initialized)
		{
			GM.G().deleteAll();
		}
		super.release();
	}
	
	/**
	 * Returns a fresh MainGame set up through init(this), which only forwards to the base class,
	 * so no UI or game state is carried over.
	 */
	@Override
	public MainGame copy()
	{
		MainGame newView = new MainGame();
		newView.init(this);
		return newView;
	}
	
	public void init(MainGame copyFrom)
	{
		super.init(copyFrom);
	}
	
	
	/**
	 * Second-page text of a two-page tutorial; non-null means the next tutorial dismissal in
	 * touchesEnded rebuilds the tutorial with this text instead of ending it.
	 */
	String txt2;
	
	/**
	 * Builds the whole in-game interface in a fixed order: map, music, level buttons, options
	 * button, store bar with its boosters, and finally the first tutorial page.
	 */
	@Override
	public void initialize()
	{
		super.initialize();
		
		// These fields are reset because createBoosterButton and initTutorialButtons only set them
		// conditionally, and stale values from an earlier run would otherwise survive.
		txt2 = null;
		this.iconAiming = null;
		this.buttonAiming = null;
		this.iconDisabler = null;
		this.buttonDisabler = null;
		
		// The normal pack builds its map through GMConfig.createMap; every other pack uses a
		// single 512 by 908 element whose height matches the scroll area set in
		// initBasicParameters.
		if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
		{
			GMConfig.createMap(mapArray, GMConfig.posYMap);
		}
		else
		{
			// Stays null for a pack outside both lists below.
			AG2DRectTexture textura = null;
			
			// Packs in this list share image files with packs in the next list (see initTextures);
			// the two rectangles differ only in the first argument, 512 here and 0 below.
			if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
			{
				textura = AG2DRectTexture.AG2DRectTextureMake(512.0f, 116.0f, 512.0f, 908.0f, 1024.0f, 1024.0f);
			}
			else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value)
			{
				textura = AG2DRectTexture.AG2DRectTextureMake(0.0f, 116.0f, 512.0f, 908.0f, 1024.0f, 1024.0f);
			}
			
			// Centers the element at half of 512 horizontally and at the scrolling rect origin
			// plus half of 908 vertically, so the image spans the whole scroll area.
			AGDrawableElement elemento = new AGDrawableElement(textura, AG2DPoint.AG2DPointMake(512.0f * 0.5f, AG.EM().SCM().scrollingRect.origin.y + 908.0f * 0.5f), 1.0f);
			mapArray.add(elemento);
		}
		
		// The game loop music is set every time the view initializes.
		AG.EM().SM().setMusic(GMMusic.get(GMMusic.Constants.GameLoop));
		
		// Runs before the options button and store bar are added to buttonsMenu, so initLevel sees
		// buttonsMenu without them.
		GM.G().LM().initLevel(this.buttonInGameMenu, this.buttonsMenu);
		
		//Menu options
		float shorterSize = AGMath_2.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
		// relacionAjuste measures the free margin on the short side beyond GM.G().DM().maxWidth,
		// clamped to the range 0.7 to 1.0. Example: shorter 768 and maxWidth 600 give (168 * 0.5)
		// / 90 = 0.933; shorter 640 gives 0.22, which is clamped to 0.7.
		float longerSize = AGMath_2.maxFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
		float dimensionsManagerMaxWidthShorterSize = GM.G().DM().maxWidth(shorterSize, longerSize);
		float relacionAjuste = (shorterSize - dimensionsManagerMaxWidthShorterSize) * 0.5f / 90.0f;
		if(relacionAjuste < 0.7f) relacionAjuste = 0.7f;
		else if(relacionAjuste > 1.0f) relacionAjuste = 1.0f;
		// Inset of the options button from the top-right corner; with relacionAjuste 0.933 it is
		// 42, with the minimum 0.7 it is 31.5.
		float dimensionCuadrado = 45.0f * relacionAjuste;
		// Positioned relative to the canvas's top-right corner and scaled by relacionAjuste, so
		// the button shrinks on screens with little margin.
		AGButton_2 botonOptions = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() - dimensionCuadrado, AG.EM().SCM().canvasHeight() - dimensionCuadrado));
		botonOptions.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.TopRight));
		botonOptions.setSizeAndObjective(relacionAjuste);
		this.buttonsMenu.add(botonOptions);
		
		// Pressing the button opens the Options menu, which calls back into menuOptions below to
		// fill its buttons.
		AGActMenuManagerBasic accionOptions = new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), true);
		accionOptions.setSound(AGSound.get(AGSound.Constants.PopupClick));
		botonOptions.setActivity(accionOptions);
		
		// The "II" label takes the button's center and size and is scaled 1.25 times the button
		// factor.
		AGString_2 text = new AGString_2(AG2DPoint.AG2DPointMake(botonOptions.shape.center.x, botonOptions.shape.center.y), AG2DSize.AG2DSizeMake(botonOptions.shape.size.width, botonOptions.shape.size.height), "II");
		text.strokeSize = 1.0f;
		text.setTextSizeAndObjective(relacionAjuste * 1.25f);
		botonOptions.addElement(text);
		
		//Menu de tienda
		
		shorterSize = AGMath_2.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
		// Recomputed with the same canvas values as above; bubblesWidth becomes the scale of the
		// whole store bar. Example: bubblesWidthByScreen 30 gives bubblesWidth 1.08.
		longerSize = AGMath_2.maxFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
		float bubblesWidthByScreen = GM.G().DM().bubblesWidthByScreen(shorterSize, longerSize);
		float bubblesWidth = bubblesWidthByScreen * 0.036f;
		
		// Height of the left store piece after scaling by bubblesWidth; the bar's center is raised
		// by half of it above the 26 base so its bottom sits near y 26.
		float incrementoBarraAbertura = Tx.txStorePieceIzquierda.original.size.height * bubblesWidth;
		// Invisible container anchored at the right edge of the canvas; every store piece is added
		// to it, so moving its center moves the whole store, and updateSpeed 1800 sets how fast it
		// follows its objectives.
		AGComposedElement barraAmpliacion = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth(), 26.0f + incrementoBarraAbertura * 0.5f), 1.0f);
		barraAmpliacion.setUpdateSpeed(1800.0f);
		barraAmpliacion.fullArea = true;
		barraAmpliacion.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Right));
		this.buttonsMenu.add(barraAmpliacion);
		
		// The store handle sits left of the bar's center by 0.485 of its texture width, so it
		// remains reachable while the rest of the bar is off the right edge.
		AGButton_2 botonStore = new AGButton_2(Tx.txStorePieceIzquierda, AG2DPoint.AG2DPointMake(barraAmpliacion.shape.center.x - Tx.txStorePieceIzquierda.original.size.width * 0.485f, barraAmpliacion.shape.center.y));
		barraAmpliacion.addElement(botonStore);
		
		// Open/close icon, offset 5 right and 5 down from the handle center; both composed acts
		// below swap its texture.
		AGIcon icon = new AGIcon(Tx.txStoreIconToOpen, AG2DPoint.AG2DPointMake(botonStore.shape.center.x + 5.0f, botonStore.shape.center.y - 5.0f), 1.0f);
		botonStore.addElement(icon);
		
		// botonStore carries two composed acts: acci2 set through setActivity and acci1 set
		// through setActivityInverse.
		botonStore.alternateActivity = true;
		
		
		
			// acci1 sets the icon to txStoreIconToOpen, unpauses the game and moves the bar by
			// +224 * bubblesWidth on x; the button is disabled before the move and re-enabled
			// after it.
			AGActComposed acci1 = new AGActComposed(false);
			acci1.setSound(AGSound.get(AGSound.Constants.PopupClick));
		
				// Each objective is attached to its target with setElement before being added,
				// because the composed act itself has no element.
				AGActChangeTexture activityChangeTexture1 = new AGActChangeTexture(Tx.txStoreIconToOpen);
				activityChangeTexture1.setElement(icon);
				acci1.addObjective(activityChangeTexture1);
			
				AGActBasic activityDisableStoreButton1 = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
				activityDisableStoreButton1.setElement(botonStore);
				acci1.addObjective(activityDisableStoreButton1);
			
				AGActBasic activityUnpauseGame1 = new AGActBasic(GMObjective.get(GMObjective.Constants.UnpauseGame));
				acci1.addObjective(activityUnpauseGame1);
			
				// Equal and opposite to the offset in acci2, so running acci2 then acci1 returns
				// the bar to its starting center. Example: bubblesWidth 1.08 gives a slide of
				// 241.92.
				AGAct closingStore = new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, 224.0f * bubblesWidth, 0.0f);
				closingStore.setElement(barraAmpliacion);
				acci1.addObjective(closingStore);
			
				AGActBasic activityEnableStoreButton1 = new AGActBasic(AGObjective.get(AGObjective.Constants.EnableButton));
				activityEnableStoreButton1.setElement(botonStore);
				acci1.addObjective(activityEnableStoreButton1);
			

			// acci1 is attached as the inverse, and acci2 as the main activity below.
			botonStore.setActivityInverse(acci1);
		
			// acci2 mirrors acci1: it shows txStoreIconToClose, pauses the game and slides the bar
			// by -224 * bubblesWidth, with the same disable and enable bracket around the move.
			AGActComposed acci2 = new AGActComposed(false);
			acci2.setSound(AGSound.get(AGSound.Constants.PopupClick));
		
				AGActChangeTexture activityChangeTexture2 = new AGActChangeTexture(Tx.txStoreIconToClose);
				activityChangeTexture2.setElement(icon);
				acci2.addObjective(activityChangeTexture2);
			
				AGActBasic activityDisableStoreButton2 = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
				activityDisableStoreButton2.setElement(botonStore);
				acci2.addObjective(activityDisableStoreButton2);
			
				AGActBasic activityPauseGame = new AGActBasic(GMObjective.get(GMObjective.Constants.PauseGame));
				acci2.addObjective(activityPauseGame);
			
				// Negative x moves the bar left from its right-edge anchor, bringing the store
				// pieces onto the canvas.
				AGAct actAdderPosicionX = new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, -224.0f * bubblesWidth, 0.0f);
				actAdderPosicionX.setElement(barraAmpliacion);
				acci2.addObjective(actAdderPosicionX);
			
				AGActBasic activityEnableStoreButton2 = new AGActBasic(AGObjective.get(AGObjective.Constants.EnableButton));
				activityEnableStoreButton2.setElement(botonStore);
				acci2.addObjective(activityEnableStoreButton2);
			
			// Because the game is paused only by acci2 and unpaused only by acci1, the pause state
			// follows which of the two ran last.
			botonStore.setActivity(acci2);
		

		// Store frame pieces are placed in unscaled units relative to the bar's center; the single
		// setSizeAndObjective(bubblesWidth) at the end of initialize applies the scale after all
		// pieces are added.
		AGDrawableElement boxTop = new AGDrawableElement(Tx.txStorePieceIzquierdaDos, AG2DPoint.AG2DPointMake(barraAmpliacion.shape.center.x + 4.5f, barraAmpliacion.shape.center.y + 41.0f), 1.0f);
		barraAmpliacion.addElement(boxTop);
		AGDrawableElement boxAmpliado = new AGDrawableElement(Tx.txStorePieceIzquierdaDosExtension, AG2DPoint.AG2DPointMake(barraAmpliacion.shape.center.x + 13.0f, barraAmpliacion.shape.center.y + 42.0f + 79.0f), 1.0f);
		barraAmpliacion.addElement(boxAmpliado);
		
		// boxCenter takes boxAmpliado's width and its own height minus 17 to fill the space
		// between the top box and the extension.
		AGDrawableElement boxCenter = new AGDrawableElement(Tx.txStorePieceRelleno, AG2DPoint.AG2DPointMake(boxAmpliado.shape.center.x, boxTop.shape.center.y - 17.5f), 1.0f);
		boxCenter.shape.size.setValues(boxAmpliado.shape.size.width, boxCenter.shape.size.height - 17.0f, 1.0f);
		barraAmpliacion.addElement(boxCenter);
		
		
		
		// Title strip with its filler behind it; the filler is widened by 17 and heightened by 1.5
		// beyond its texture size.
		AGDrawableElement boxTitle = new AGDrawableElement(Tx.txStorePieceTitle, AG2DPoint.AG2DPointMake(barraAmpliacion.shape.center.x + 119.5f, barraAmpliacion.shape.center.y + 167.0f), 1.0f);
		barraAmpliacion.addElement(boxTitle);
		
		AGDrawableElement boxTitleBackground = new AGDrawableElement(Tx.txStorePieceTitleRelleno, AG2DPoint.AG2DPointMake(boxTitle.shape.center.x + 122.0f, boxTitle.shape.center.y - 9.0f), 1.0f);
		boxTitleBackground.shape.size.width = boxTitleBackground.shape.size.width + 17.0f;
		boxTitleBackground.shape.size.height = boxTitleBackground.shape.size.height + 1.5f;
		barraAmpliacion.addElement(boxTitleBackground);
		
		// Background under the title area, 40 wider than boxTitle and 56.5 taller than its
		// texture.
		AGDrawableElement centerBackground = new AGDrawableElement(Tx.txStorePieceRelleno, AG2DPoint.AG2DPointMake(boxTitle.shape.center.x + 20.0f, boxTop.shape.center.y + 19.5f), 1.0f);
		centerBackground.shape.size.setValues(boxTitle.shape.size.width + 40.0f, centerBackground.shape.size.height + 56.5f, 1.0f);
		barraAmpliacion.addElement(centerBackground);
		
		// Two rounded pieces and two straight pieces form the currency header band; invertedV
		// flips the second of each pair.
		AGDrawableElement topRightInclination1 = new AGDrawableElement(Tx.txStorePieceSuperiorRedondeada, AG2DPoint.AG2DPointMake(boxTop.shape.center.x + 20.0f, boxTitle.shape.center.y + 60.0f), 0.67f);
		barraAmpliacion.addElement(topRightInclination1);
		AGDrawableElement topRightInclination2 = new AGDrawableElement(Tx.txStorePieceSuperiorRedondeada, AG2DPoint.AG2DPointMake(boxTop.shape.center.x + 20.0f, boxTitle.shape.center.y + 40.0f), 0.67f);
		topRightInclination2.invertedV = true;
		barraAmpliacion.addElement(topRightInclination2);
		
		AGDrawableElement topRightRect1 = new AGDrawableElement(Tx.txStorePieceSuperiorRecta, AG2DPoint.AG2DPointMake(topRightInclination1.shape.center.x + topRightInclination1.shape.size.width * 0.5f + 110.0f, boxTitle.shape.center.y + 40.0f), 0.67f);
		topRightRect1.shape.size.width = 220.0f;
		topRightRect1.invertedV = true;
		barraAmpliacion.addElement(topRightRect1);
		
		AGDrawableElement topRightRect2 = new AGDrawableElement(Tx.txStorePieceSuperiorRecta, AG2DPoint.AG2DPointMake(topRightInclination1.shape.center.x + topRightInclination1.shape.size.width * 0.5f + 110.0f, boxTitle.shape.center.y + 60.0f), 0.67f);
		topRightRect2.shape.size.width = 220.0f;
		barraAmpliacion.addElement(topRightRect2);
		
		// Primary and secondary currency icons, each with a left-aligned counter 66 to its right,
		// bound through AGBasicStringNumber to the currency's value object instead of a copied
		// string.
		AGIcon primaryIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(boxTop.shape.center.x + 16.0f, boxTitle.shape.center.y + 50.0f), 0.5f);
		barraAmpliacion.addElement(primaryIcon);
		AGString_2 primaryText = new AGString_2(AG2DPoint.AG2DPointMake(primaryIcon.shape.center.x + 66.0f, primaryIcon.shape.center.y), AG2DSize.AG2DSizeMake(80.0f, 32.0f), null);
		primaryText.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
		primaryText.setTextSizeAndObjective(0.5f);
		primaryText.strokeSize = 1.0f;
		primaryText.alignment = AGStringAlign.IzquierdaCentrado;
		barraAmpliacion.addElement(primaryText);
		
		
		AGIcon secondaryIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(boxTop.shape.center.x + 128.0f, boxTitle.shape.center.y + 50.0f), 0.5f);
		barraAmpliacion.addElement(secondaryIcon);
		AGString_2 secondaryText = new AGString_2(AG2DPoint.AG2DPointMake(secondaryIcon.shape.center.x + 66.0f, secondaryIcon.shape.center.y), AG2DSize.AG2DSizeMake(80.0f, 32.0f), null);
		secondaryText.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().secondary.value));
		secondaryText.setTextSizeAndObjective(0.5f);
		secondaryText.strokeSize = 1.0f;
		secondaryText.alignment = AGStringAlign.IzquierdaCentrado;
		barraAmpliacion.addElement(secondaryText);
		
		// Booster grid relative to boxTop's center: columns at x +36, +108 and +180; rows at y -30
		// and +30, plus a lower slot at +92 for Fire and +88 for the optional boosters.
		float separadorX = 36.0f;
		float separadorY = 30.0f;
		
		
		// Column 1 holds MultiColor (-30), CoinBonus (+30) and Fire (+92).
		float xBooster1 = separadorX;
		float yBooster1 = -(separadorY * 1.0f);
		AG2DPoint posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster1, boxTop.shape.center.y + yBooster1);
		this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.MultiColor.value), barraAmpliacion);
		
		float xBooster2 = separadorX;
		float yBooster2 = separadorY * 1.0f;
		posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster2, boxTop.shape.center.y + yBooster2);
		this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.CoinBonus.value), barraAmpliacion);
		
		float xBooster3 = separadorX;
		float yBooster3 = separadorY * 2.0f + 32.0f;
		posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster3, boxTop.shape.center.y + yBooster3);
		this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.Fire.value), barraAmpliacion);
		
		
		
		// Column 2 holds Explosive (-30) and TimeInGame (+30); xBooster4 is 72 + 36 = 108.
		float xBooster4 = 72.0f + separadorX;
		float yBooster4 = -(separadorY * 1.0f);
		posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster4, boxTop.shape.center.y + yBooster4);
		this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.Explosive.value), barraAmpliacion);
		
		float xBooster5 = 72.0f + separadorX;
		float yBooster5 = separadorY * 1.0f;
		posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster5, boxTop.shape.center.y + yBooster5);
		this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.TimeInGame.value), barraAmpliacion);
		
		// Column 3 holds Thunder (-30) and DoubleThunder (+30) at x 180; its optional third slot
		// reuses yBooster8 rather than a y of its own.
		float xBooster6 = 72.0f + separadorX + 72.0f;
		float yBooster6 = -(separadorY * 1.0f);
		
		float xBooster7 = 72.0f + separadorX + 72.0f;
		float yBooster7 = separadorY * 1.0f;
		
		// Optional slot at x 108, y 60 + 28 = 88, used by AimingExtension.
		float xBooster8 = 72.0f + separadorX;
		float yBooster8 = separadorY * 2.0f + 28.0f;
		
		// AimingExtension is offered only while GM.G().DL().isEnabled is false; otherwise
		// iconAiming and buttonAiming stay null.
		if(!GM.G().DL().isEnabled)
		{
			posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster8, boxTop.shape.center.y + yBooster8);
			this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.AimingExtension.value), barraAmpliacion);
		}
		
		// A temporary level is built only to read haveMoveDownBubbles for the selected level, and
		// it is deleted right after use.
		GameLevel temporalLevel = GM.G().SelectedGamePack.levels.initLevel(AGLanguage_2.shared().get(GM.G().SelectedGamePack.name), GM.G().LM().selectedLevel.get(), false);
		
		// DisableMoveDownBubbles is offered only when that feature is not already enabled and the
		// level has move-down bubbles; it occupies column 3 at y 88.
		if(!GM.G().enabledDisablerMoveDown && temporalLevel.haveMoveDownBubbles)
		{
			posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster6, boxTop.shape.center.y + yBooster8);
			this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.DisableMoveDownBubbles.value), barraAmpliacion);
		}
		
		// temporalLevel must not be used past this line.
		AGTemplateFunctions.Delete(temporalLevel);
		
		posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster6, boxTop.shape.center.y + yBooster6);
		this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.Thunder.value), barraAmpliacion);
		
		posicionBooster = AG2DPoint.AG2DPointMake(boxTop.shape.center.x + xBooster7, boxTop.shape.center.y + yBooster7);
		this.createBoosterButton(posicionBooster, Boosters.getRef(Boosters.DoubleThunder.value), barraAmpliacion);
		
		// Scales the bar and all its children by bubblesWidth after every piece is in place.
		barraAmpliacion.setSizeAndObjective(bubblesWidth);
		
		// Shows the first tutorial page, if the current level has one.
		this.initTutorialButtons(true);
	}
	
	
	/**
	 * Sets the scroll area and freezes scrolling before the view is fitted to the screen.
	 */
	@Override
	public void initBasicParameters()
	{
		super.initBasicParameters();
		
		// The normal pack scrolls over 460 by GMConfig.mapHeight(); other packs use 512 by 908,
		// matching the single map element built in initialize.
		boolean normalPack = GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value;
		
		if(normalPack)
		{
			AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0.0f, 0.0f, 460.0f, GMConfig.mapHeight()));
		}
		else
		{
			AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0.0f, 0.0f, 512.0f, 908.0f));
		}
		
		// stopScrolling is set before adjustScrollingViewToScreen, and orientationChange repeats
		// only the adjust step.
		AG.EM().SCM().stopScrolling = true;
		AG.EM().SCM().adjustScrollingViewToScreen();
	}
	
	
	/**
	 * Registration order with AG.EM().AM(): mapArray, buttonInGameMenu, the arrays super adds,
	 * then tutorialArray last.
	 */
	@Override
	public void initArrays()
	{
		// Uses this.map as set by initTextures; the flags passed to init differ from those of the
		// button arrays below.
		this.mapArray = new AGGameArray(this.map, false, false);
		this.mapArray.init(false, true, true, false, false, false, false);
		AG.EM().AM().addArray(this.mapArray);
		
		// Both button arrays use the shared buttons atlas.
		this.buttonInGameMenu = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		this.buttonInGameMenu.init(true, false, false, true, true, true, false);
		AG.EM().AM().addArray(this.buttonInGameMenu);
		
		// tutorialArray is created after super.initArrays, so it follows the base arrays in
		// AG.EM().AM()'s list.
		super.initArrays();
		
		this.tutorialArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		this.tutorialArray.init(true, false, false, true, true, true, false);
		AG.EM().AM().addArray(this.tutorialArray);
	}
	
	
	/**
	 * Loads the map image for the selected pack and registers it with the texture list.
	 */
	@Override
	public void initTextures()
	{
		super.initTextures();
		
		// forest_map.jpg is the default, so a pack matching no branch below still gets a texture.
		String nombreTextura = "forest_map.jpg";
		
		if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
		{
			nombreTextura = "forest_map.jpg";
		}
		else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackFarWest.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackVolcan.value)
		{
			nombreTextura = "oeste_volcano.jpg";
		}
		else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value)
		{
			nombreTextura = "babbo_nieve.jpg";
		}
		else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackPascua.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackColiseum.value)
		{
			nombreTextura = "primavera_coliseo.jpg";
		}
		else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackMolinos.value || GM.G().SelectedGamePack.value == Packs_2.Constants.PackCastle.value)
		{
			nombreTextura = "molino_castillo.jpg";
		}
		
		// Each shared file is used by two packs, and initialize picks the half by x origin:
		// FarWest, Babbo, Pascua and Molinos use 0; Volcan, Holiday, Coliseum and Castle use 512.
		this.map = new AGTexture();
		this.map.loadTexture(nombreTextura);
		AG.EM().TM().texturesArray.add(this.map);
	}
	
	
	/**
	 * Adds one booster to the store bar: its icon button at position and a price box below it,
	 * both opening the booster's buy menu, with a currency icon and price text inside the box.
	 */
	public void createBoosterButton(AG2DPoint position, Boosters booster, AGComposedElement barraAmpliacion)
	{
		AGButton_2 botonBooster = new AGButton_2(booster.texture, position);
		// Icon scaled to 0.54 before its height is read for the price box placement.
		botonBooster.setSizeAndObjective(0.54f);
		// The icon and the price box each receive the result of their own buyMenu() call.
		botonBooster.setActivity(booster.buyMenu());
		barraAmpliacion.addElement(botonBooster);
		
		// Price box center sits half the icon's height plus 11 below the icon center.
		AG2DPoint posicionBoxPrecio = AG2DPoint.AG2DPointMake(position.x, position.y - botonBooster.shape.size.height * 0.5f - 11.0f);
		AG2DRectTexturesArray botonPrecio = Tx.textureMenuWhite;

		AGButtonComposed boxPrecio = new AGButtonComposed(posicionBoxPrecio, AG2DSize.AG2DSizeMake(68.0f, 26.0f), botonPrecio, AGColor.AGColorWhite, 0.75f);
		barraAmpliacion.addElement(boxPrecio);
		boxPrecio.setActivity(booster.buyMenu());
		boxPrecio.applyBright();
		
		// The primary currency icon is the default; only SecondaryCurrency boosters switch to the
		// secondary one.
		AG2DRectTexture currencyIcon = AG.EM().MMC().primary.texture;
		
		if(booster.currencyType.value == AGObjectStoreType.SecondaryCurrency.value)
		{
			currencyIcon = AG.EM().MMC().secondary.texture;
		}
		
		AGIcon iconoMoneda = new AGIcon(currencyIcon, AG2DPoint.AG2DPointMake(boxPrecio.shape.center.x - 18.0f, boxPrecio.shape.center.y), 0.3f);
		boxPrecio.addElement(iconoMoneda);
		
		// Price text is offset 10 right of the box center to leave room for the currency icon 18
		// left of it, and sized at 0.8 by 0.56 of the box.
		AGString_2 textoPrecio = new AGString_2(AG2DPoint.AG2DPointMake(boxPrecio.shape.center.x + 10.0f, boxPrecio.shape.center.y), AG2DSize.AG2DSizeMake(boxPrecio.shape.size.width * 0.8f, boxPrecio.shape.size.height * 0.56f), AGBasicString.stringValueOfInt(booster.price));
		textoPrecio.strokeSize = 1.0f;
		textoPrecio.setTextSizeAndObjective(0.5f);
		textoPrecio.alignment = AGStringAlign.Center;
		boxPrecio.addElement(textoPrecio);
		
		// Keeps handles to the two optional boosters' controls in the public fields reset by
		// initialize.
		if(booster.value == Boosters.AimingExtension.value)
		{
			this.iconAiming = botonBooster;
			this.buttonAiming = boxPrecio;
		}
		
		if(booster.value == Boosters.DisableMoveDownBubbles.value)
		{
			this.iconDisabler = botonBooster;
			this.buttonDisabler = boxPrecio;
		}
		
		// The box is scaled to 0.8 after its icon and text are added.
		boxPrecio.setSizeAndObjective(0.8f);
	}
	
	
	/**
	 * Fills the Options menu with, in order, a daltonic-mode toggle, two sound buttons, an exit
	 * button and a restart button, each scaled by GM.G().optionsMenuButtonSize.
	 */
	@Override
	public void menuOptions(AGArrayList<AGElement_2> buttonArray, AGElement_2 menuElement, AGElement_2 closeButton, AGMenu parentMenu)
	{
		
		// checkOn and checkOff are fixed cells of the same atlas; both icons sit at the same spot,
		// 9 in from the placeholder's left edge.
		AG2DRectTexture checkOn = AG2DRectTexture.AG2DRectTextureMake(768.0f, 729.0f, 67.0f, 67.0f, 1024.0f, 1024.0f);
		AG2DRectTexture checkOff = AG2DRectTexture.AG2DRectTextureMake(62.0f, 957.0f, 67.0f, 67.0f, 1024.0f, 1024.0f);
		
		AGButtonComposed checkBoxPlaceholder = new AGButtonComposed(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(370.0f, 88.0f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 1.0f);
		AGIcon marco = new AGIcon(Tx.textureMarcoGris, AG2DPoint.AG2DPointMake(checkBoxPlaceholder.shape.center.x - checkBoxPlaceholder.shape.size.width * 0.5f + Tx.textureMarcoGris.original.size.width * 0.5f + 9.0f, checkBoxPlaceholder.shape.center.y), 1.0f);
		marco.setIsHidden(true);
		checkBoxPlaceholder.addElement(marco);
		checkBoxPlaceholder.addElement(new AGIcon(checkOn, AG2DPoint.AG2DPointMake(checkBoxPlaceholder.shape.center.x - checkBoxPlaceholder.shape.size.width * 0.5f + checkOn.original.size.width * 0.5f + 9.0f, checkBoxPlaceholder.shape.center.y), 0.85f));
		// check, built from checkOff, is added after the checkOn icon and is hidden when
		// daltonicModeEnabled is false.
		AGIcon check = new AGIcon(checkOff, AG2DPoint.AG2DPointMake(checkBoxPlaceholder.shape.center.x - checkBoxPlaceholder.shape.size.width * 0.5f + checkOff.original.size.width * 0.5f + 9.0f, checkBoxPlaceholder.shape.center.y), 0.85f);
		checkBoxPlaceholder.addElement(check);
		
		// Initial visibility comes from the flag at build time; afterward the toggle activity
		// changes what is shown.
		if(!GM.G().daltonicModeEnabled)
		{
			check.setIsHidden(true);
		}
		
		// The label shows the current state. Example: with the flag false it reads the capitalized
		// "daltonic" entry, a colon and the "off" entry.
		String texttTemporal = AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")), GM.G().daltonicModeEnabled ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off"));
		
		AGString_2 textoCheckButton = new AGString_2(checkBoxPlaceholder.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0f, 70.0f), texttTemporal);
		textoCheckButton.setCenterAndObjective(textoCheckButton.shape.center.x + 17.0f, textoCheckButton.shape.center.y);
		textoCheckButton.setTextSizeAndObjective(0.75f);
		textoCheckButton.colorize(GM.G().optionsMenuButtonTextColor);
		checkBoxPlaceholder.addElement(textoCheckButton);
		
		// Clicking runs three objectives: a HideElementOfArray act, the DaltonicModeStatus game
		// objective, and a text swap on the label.
		AGActComposed daltonicToggleActivity = new AGActComposed(false);
			// The 11.0 passed to this act is an argument of the HideElementOfArray objective.
			AGObjective activityObjectiveTemp = AGObjective.get(AGObjective.Constants.HideElementOfArray);
			daltonicToggleActivity.addObjective(new AGAct(activityObjectiveTemp, false, 11.0f, 0.0f));
		
			GMObjective change = GMObjective.get(GMObjective.Constants.DaltonicModeStatus);
			daltonicToggleActivity.addObjective(new AGActBasic(change));
		
			// The change text uses the negated flag and the interchange string the current flag,
			// so the label can switch between both states. Example: flag false gives change text
			// "...: on" and interchange "...: off".
			texttTemporal = AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")), !GM.G().daltonicModeEnabled ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off"));
			AGActChangeText textActivityTemp = new AGActChangeText(texttTemporal);
		
			texttTemporal = AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")), GM.G().daltonicModeEnabled ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off"));
			textActivityTemp.setInterchangeString(new AGBasicString(texttTemporal));
			textActivityTemp.setElement(textoCheckButton);
			daltonicToggleActivity.addObjective(textActivityTemp);
			
		// The activity is set before the button is resized, and the button is added to buttonArray
		// last.
		checkBoxPlaceholder.setActivity(daltonicToggleActivity);
		checkBoxPlaceholder.setSizeAndObjective(GM.G().optionsMenuButtonSize);
		
		buttonArray.add(checkBoxPlaceholder);
		
		
		
		
		// The final argument is the only difference between the two sound buttons.
		this.soundMenuButton(buttonArray, menuElement, closeButton, parentMenu, true);
		this.soundMenuButton(buttonArray, menuElement, closeButton, parentMenu, false);
		
		
		
		// The exit button opens the QuitLevel menu and then closes the Options menu through the
		// closeMenuFunction act.
		AGButtonComposed salirButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(370.0f, 80.0f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.5f);
		
		AGActComposed activitySalir = new AGActComposed(false);
		
			// The QuitLevel menu act is added before the close act, so it is the first objective
			// of the composed activity.
			activitySalir.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.QuitLevel), true));
			
			activitySalir.addObjective(AGMenus.closeMenuFunction(parentMenu, closeButton));
		
		salirButton.setActivity(activitySalir);
		
		AGIcon salirIcono = new AGIcon(AGConstants_2.textureIconExit, AG2DPoint.AG2DPointMake(salirButton.shape.center.x - salirButton.shape.size.width * 0.5f + Tx.txCyanSquare.original.size.width * 0.50f + 9.0f, salirButton.shape.center.y), 1.1f);
		salirButton.addElement(salirIcono);
		AGString_2 salirText = new AGString_2(salirButton.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0f, 70.0f), AGBasicString.capitalize(AGLanguage_2.shared().get("exit")));
		salirText.setCenterAndObjective(salirText.shape.center.x + 17.0f, salirText.shape.center.y);
		salirText.setTextSizeAndObjective(0.75f);
		salirText.colorize(GM.G().optionsMenuButtonTextColor);
		salirButton.addElement(salirText);
		salirButton.setSizeAndObjective(GM.G().optionsMenuButtonSize);
		
		buttonArray.add(salirButton);
		
		
		
		// The restart button switches to a new MainSelectBoostersAndDifficult view, requests an
		// interstitial labelled with the given string, and closes the Options menu.
		AGButtonComposed volverJugarButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(370.0f, 80.0f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.5f);
		
		AGActComposed activityVolverJugar = new AGActComposed(false);
			// A new view instance is built when the menu is built, not when the button is pressed.
			Menus.MainSelectBoostersAndDifficult selectBoosterMenu = new Menus.MainSelectBoostersAndDifficult();
			activityVolverJugar.addObjective(new AGActChangeView(selectBoosterMenu));

			AGActBasic showInterstitial1 = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial));
			showInterstitial1.stringForUse.set("Exit Game from Options Menu");
			activityVolverJugar.addObjective(showInterstitial1);
		
			activityVolverJugar.addObjective(AGMenus.closeMenuFunction(parentMenu, closeButton));
		
		volverJugarButton.setActivity(activityVolverJugar);
		
		// The icon is placed from the button's left edge plus half of textureMarcoGris's width
		// plus 9, while the exit icon uses txCyanSquare's width in the same formula.
		AGIcon volverJugarIcono = new AGIcon(AGConstants_2.textureIconRestoreSquare, AG2DPoint.AG2DPointMake(volverJugarButton.shape.center.x - volverJugarButton.shape.size.width * 0.5f + Tx.textureMarcoGris.original.size.width * 0.50f + 9.0f, volverJugarButton.shape.center.y), 0.85f);
		volverJugarButton.addElement(volverJugarIcono);
		AGString_2 volverJugarIText = new AGString_2(volverJugarButton.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0f, 70.0f), AGBasicString.capitalize(AGLanguage_2.shared().get("restart")));
		volverJugarIText.setCenterAndObjective(volverJugarIText.shape.center.x + 17.0f, volverJugarIText.shape.center.y);
		volverJugarIText.setTextSizeAndObjective(0.75f);
		volverJugarIText.colorize(GM.G().optionsMenuButtonTextColor);
		volverJugarButton.addElement(volverJugarIText);
		volverJugarButton.setSizeAndObjective(GM.G().optionsMenuButtonSize);
		
		buttonArray.add(volverJugarButton);
	}
	
	
	/**
	 * Adds a tutorial pointer to tutorialArray: an orange arrow that bobs vertically, or when mano
	 * is true a hand with a finger icon that does not bob; both are rotated to angulo and
	 * positioned through posicionamiento.
	 */
	public void createFlechaTutorial(AGComposedElement cartel, float posicionX, float posicionY, float angulo, boolean mano, AGRelationPosition posicionamiento)
	{
		AG2DRectTexture textoFlecha = Tx.textureFlechaNaranja;
		// mano receives initTutorialButtons's autoFlecha, which only level 1 sets to true.
		if(mano) textoFlecha = AGConstants_2.textureBaseMano;
		
		// Pointer scale is ratioScenario * 2.3; for example ratioScenario 0.5 gives 1.15.
		AGComposedElement elementoFlecha = new AGComposedElement(textoFlecha, AG2DPoint.AG2DPointMake(posicionX, posicionY), GM.G().DM().ratioScenario() * 1.15f * 2.0f);
		elementoFlecha.setPositionRelation(posicionamiento);
		elementoFlecha.setRotationAndObjective(angulo);
		elementoFlecha.setUpdateSpeed(100.0f);
		
		// The finger offset displaceDedo[0] is multiplied by the same factor as the hand so it
		// stays aligned at any scale.
		if(mano)
		{
			AG2DPoint posicionDedo = AG2DPoint.AG2DPointMake(elementoFlecha.shape.center.x + AGConstants_2.displaceDedo[0].x * GM.G().DM().ratioScenario() * 1.15f * 2.0f, elementoFlecha.shape.center.y + AGConstants_2.displaceDedo[0].y * GM.G().DM().ratioScenario() * 1.15f * 2.0f);
			elementoFlecha.addElement(new AGIcon(AGConstants_2.textureDedo[0], posicionDedo, GM.G().DM().ratioScenario() * 1.15f * 2.0f));
		}
		
		this.tutorialArray.add(elementoFlecha);
		
		// The bob moves up and down by 15% of the panel height (15.6 for a 104-high panel); the
		// two offsets cancel, so each full cycle returns the arrow to its start.
		if(!mano)
		{
			// AGActComposed(true) here is the only composed act in this file built with true.
			AGAct accionAdderY = new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, 0.0f, -cartel.shape.size.height * 0.15f);
			AGAct acci1 = new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, 0.0f, cartel.shape.size.height * 0.15f);
			AGActComposed accionMovimiento = new AGActComposed(true);
			accionMovimiento.addObjective(accionAdderY);
			accionMovimiento.addObjective(acci1);
			elementoFlecha.addObjective(accionMovimiento);
		}
	}
	
	
	/**
	 * Adds a text bar to the tutorial panel: a gradient container as wide as the panel and a fifth
	 * of its height, holding a mouse icon on the left and the tutorial text.
	 */
	public void createBaseTextTutorial(AGComposedElement cartel, float posicionX, float posicionY, String texto)
	{
		// initWithComposedTexture builds the gradient into contenedor's elements. Example: a 400
		// by 520 panel gives a 400 by 104 container.
		AGComposedElement contenedor = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(posicionX, posicionY), 1.0f);
		contenedor.initWithComposedTexture(Tx.textureMenuBlueButtonGradient, contenedor.elements, cartel.shape.size.width * 1.0f, cartel.shape.size.height * 0.2f, AGColor.AGColorWhite, 0.675f);
		cartel.addElement(contenedor);
		
		// The mouse icon sits 0.44 of the width left of center and 0.23 of the height above it.
		AGIcon raton = new AGIcon(Tx.ratonEnCirculo, AG2DPoint.AG2DPointMake(contenedor.shape.center.x - contenedor.shape.size.width * 0.44f, contenedor.shape.center.y + contenedor.shape.size.height * 0.230f), 1.275f);
		contenedor.addElement(raton);
		
		// The text is shifted 0.12 of the width right to clear the icon, and boxed at 0.7 by 0.76
		// of the container.
		AGString_2 tutorialText = new AGString_2(AG2DPoint.AG2DPointMake(contenedor.shape.center.x + contenedor.shape.size.width * 0.12f, contenedor.shape.center.y), AG2DSize.AG2DSizeMake(contenedor.shape.size.width * 0.7f, contenedor.shape.size.height * 0.76f), texto);

		tutorialText.colorize(AGColor.Constants.StrongBlue);
		tutorialText.setTextSizeAndObjective(0.60f);
		tutorialText.shadowOffset.x = 1.0f;
		tutorialText.shadowOffset.y = -2.0f;
		contenedor.addElement(tutorialText);
	}
	
	
	/**
	 * Looks up the tutorial for the current level, only in normal difficulty, and builds its
	 * panel, text and optional pointer; called with true from initialize and with false from
	 * touchesEnded for a second page. Arrow offsets are fractions of the panel size unless
	 * posicionAbsoluta is set.
	 */
	public void initTutorialButtons(boolean isFirstDisplay)
	{
		// txt2 is cleared first and set again only by levels with a second page, so the table
		// decides whether touchesEnded shows another page.
		this.txt2 = null;
		AGRelationPosition positionRelation = GMRelationPosition.get(GMRelationPosition.Constants.Game);
		String tutorialText = null;
		float tutorialBasePositionXSum = 0.0f;
		float tutorialBasePositionYSum = 0.0f;
		float tutorialBgPositionYSum = 0.42f;
		boolean mostrarFlecha = false;
		boolean autoFlecha = false;
		// arrow coordinates are screen positions instead of fractions of the tutorial panel
		boolean posicionAbsoluta = false;
		float flechaAngulo = 0.0f;
		
		// Other difficulties get no tutorial: tutorialText stays null and nothing is added.
		if(GM.G().selectedDifficulty == DifficultType.DifficultNormal)
		{
			if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value)
			{
				// Each branch sets the text key and pointer layout for one level; levels not
				// listed get no tutorial.
				if(GM.G().LM().level.level == 1)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_1_1");
					this.txt2 = AGLanguage_2.shared().get("tutorial_1_2");
					
					tutorialBasePositionXSum = 0.24f;
					tutorialBasePositionYSum = 0.0f;
					autoFlecha = true;
					// Level 1 shows its hand pointer only on the first page; the second page has
					// text only.
					mostrarFlecha = isFirstDisplay;
					flechaAngulo = 0.0f;
				}
				else if(GM.G().LM().level.level == 2)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_2_1");
					this.txt2 = AGLanguage_2.shared().get("tutorial_2_2");
					
					tutorialBasePositionXSum = -0.39f;
					tutorialBasePositionYSum = 0.06f;
					autoFlecha = false;
					mostrarFlecha = true;
					
					// Level 2 repositions the arrow per page. Example with a 400 by 520 panel:
					// page one points at angle 180 from 132.6 below center; page two points at -90
					// from 156 left and 31.2 above.
					if(!isFirstDisplay)
					{
						flechaAngulo = -90.0f;
					}
					else
					{
						flechaAngulo = 180.0f;
						tutorialBasePositionXSum = 0.0f;
						tutorialBasePositionYSum = -0.255f;
					}
				}
				else if(GM.G().LM().level.level == 3)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_3_1");
					this.txt2 = AGLanguage_2.shared().get("tutorial_3_2");
				}
				else if(GM.G().LM().level.level == 4)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_4_1");
					
					tutorialBasePositionXSum = -0.22f;
					tutorialBasePositionYSum = -0.3f;
					flechaAngulo = 180.0f;
					autoFlecha = false;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 5)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_5_1");
					
					tutorialBasePositionXSum = 0.38f;
					tutorialBasePositionYSum = 0.15f;
					flechaAngulo = 90.0f;
					autoFlecha = false;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 7)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_7_1");
					
					// Level 7 uses canvas coordinates for the pointer: 80 from the right edge and
					// 5 from the top, anchored TopRight.
					tutorialBasePositionXSum = AG.EM().SCM().canvasWidth() - 80.0f;
					tutorialBasePositionYSum = AG.EM().SCM().canvasHeight() - 5.0f;
					flechaAngulo = 90.0f;
					autoFlecha = false;
					posicionAbsoluta = true;
					mostrarFlecha = true;
					positionRelation = AGRelationPosition.get(AGRelationPosition.Constants.TopRight);
				}
				else if(GM.G().LM().level.level == 8)
				{
					// Level 8 takes its text from the "tutorial_11_1" key as written.
					tutorialText = AGLanguage_2.shared().get("tutorial_11_1");
				}
				else if(GM.G().LM().level.level == 9)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_9_1");
					
					tutorialBasePositionXSum = AG.EM().SCM().canvasWidth() - 80.0f;
					tutorialBasePositionYSum = AGMath_2.maxFloat(AG.EM().SCM().canvasHeight(), AG.EM().SCM().canvasWidth()) * 0.14f;
					flechaAngulo = 90.0f;
					autoFlecha = false;
					posicionAbsoluta = true;
					mostrarFlecha = true;
					positionRelation = AGRelationPosition.get(AGRelationPosition.Constants.Right);
				}
				else if(GM.G().LM().level.level == 16)
				{
					// Level 16 keeps the zero offsets and angle, so its arrow sits at the panel
					// center pointing at angle 0.
					tutorialText = AGLanguage_2.shared().get("tutorial_16_1");
					
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 21)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_21_1");
					
					tutorialBasePositionXSum = 0.0f;
					tutorialBasePositionYSum = 0.05f;
					flechaAngulo = 0.0f;
					autoFlecha = false;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 26)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_26_1");
					
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 31)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_31_1");
					
					tutorialBasePositionXSum = 0.025f;
					tutorialBasePositionYSum = 0.075f;
					flechaAngulo = 0.0f;
					autoFlecha = false;
					mostrarFlecha = true;
					// Level 31 raises the text bar from 0.42 to 0.56 of the panel height above
					// center.
					tutorialBgPositionYSum = 0.56f;
				}
				else if(GM.G().LM().level.level == 33)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_33_1");
					
					tutorialBasePositionXSum = 0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 46)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_46_1");
					
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.025f;
					flechaAngulo = 0.0f;
					autoFlecha = false;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 61)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_61_1");
					
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 74)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_74_1");
					
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 99)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_99_1");
					
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 113)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_113_1");
					
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 127)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_127_1");
					
					tutorialBasePositionXSum = 0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 148)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_148_1");
					
					tutorialBasePositionXSum = 0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 176)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_176_1");
					
					tutorialBasePositionXSum = 0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
			}
			else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackHoliday.value)
			{
				if(GM.G().LM().level.level == 6)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_holiday_6_1");
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
				else if(GM.G().LM().level.level == 16)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_holiday_16_1");
					tutorialBasePositionXSum = -0.025f;
					tutorialBasePositionYSum = 0.05f;
					mostrarFlecha = true;
				}
			}
			else if(GM.G().SelectedGamePack.value == Packs_2.Constants.PackBabbo.value)
			{
				if(GM.G().LM().level.level == 6)
				{
					tutorialText = AGLanguage_2.shared().get("tutorial_babbo_6_1");
					
					// Besides text, Babbo level 6 gives the first launching bubble the Fire
					// booster and calls setPointsColor with that bubble.
					GM.G().GAM().launchingBubbles[0].setBooster(Boosters.Fire);
					GM.G().DL().setPointsColor(GM.G().GAM().launchingBubbles[0]);
					
					tutorialBasePositionXSum = 0.35f;
					tutorialBasePositionYSum = -0.3f;
					autoFlecha = false;
					mostrarFlecha = true;
					flechaAngulo = 90.0f;
				}
			}
		}
		
		// The panel is an invisible box at the canvas center sized 800 * ratioScenario by 1040 *
		// ratioScenario; all positions below are derived from it.
		if(tutorialText != null)
		{
			AG2DPoint posicionTutorial = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f);
			
			AGComposedElement cartelTutorial = new AGComposedElement(AGConstants_2.textureNull, posicionTutorial, 1.0f);
			cartelTutorial.shape.size.setValues(400.0f * GM.G().DM().ratioScenario() * 2.0f, 520.0f * GM.G().DM().ratioScenario() * 2.0f, 1.0f);
			cartelTutorial.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
			this.tutorialArray.add(cartelTutorial);
			
			// The text bar is 3% of the width right of center and tutorialBgPositionYSum of the
			// height above it, 0.42 by default. Example: a 520-high panel puts it 218.4 above
			// center.
			float posicionTutorialX = cartelTutorial.shape.center.x + cartelTutorial.shape.size.width * 0.03f;
			float posicionTutorialY = cartelTutorial.shape.center.y + cartelTutorial.shape.size.height * tutorialBgPositionYSum;

			// Arrow position as fractions of the panel; with posicionAbsoluta the same two sums
			// are used directly as coordinates.
			float posicionFlechaX = cartelTutorial.shape.center.x + cartelTutorial.shape.size.width * tutorialBasePositionXSum;
			float posicionFlechaY = cartelTutorial.shape.center.y + cartelTutorial.shape.size.height * tutorialBasePositionYSum;
			
			if(posicionAbsoluta)
			{
				posicionFlechaX = tutorialBasePositionXSum;
				posicionFlechaY = tutorialBasePositionYSum;
			}
			
			// The first display uses tutorialText and a later display uses txt2.
			if(isFirstDisplay)
			{
				this.createBaseTextTutorial(cartelTutorial, posicionTutorialX, posicionTutorialY, tutorialText);
			}
			else
			{
				this.createBaseTextTutorial(cartelTutorial, posicionTutorialX, posicionTutorialY, this.txt2);
			}
			
			// autoFlecha is passed as the mano flag, choosing hand or bouncing arrow.
			if(mostrarFlecha)
			{
				this.createFlechaTutorial(cartelTutorial, posicionFlechaX, posicionFlechaY, flechaAngulo, autoFlecha, positionRelation);
			}
		}
		
		// Clearing txt2 after a second-page display makes the next dismissal end the tutorial
		// instead of showing the second page again.
		if(!isFirstDisplay)
		{
			this.txt2 = null;
		}
	}
	
	
	/**
	 * Base update first, then GM.G().update with this frame's time from AG.EM().FM().
	 */
	@Override
	public void Update()
	{
		super.Update();
		
		GM.G().update(AG.EM().FM().timeThisFrame);
	}
	
	/**
	 * Drawn in this order: base, map, camera applied, game, then all registered arrays.
	 */
	@Override
	public void Render()
	{
		super.Render();
		
		// The drawable flag is on only for this explicit draw and off again before drawArrays,
		// which also covers mapArray.
		this.mapArray.isTextureDrawable = true;
		this.mapArray.draw();
		this.mapArray.isTextureDrawable = false;
		
		// The camera is applied after the map is drawn and before GM.G().draw().
		AG.EM().SCM().applyCamera(false);
		GM.G().draw();
		
		AG.EM().AM().drawArrays();
	}
	
	
	/**
	 * Routes a new touch by state: when play is active it sets the aim and checks booster
	 * hotspots; in bonus mode it pops tapped bubbles; during the level intro it speeds the intro
	 * up.
	 */
	@Override
	public void touchesBegan()
	{
		// touchBloqueado is the result of giving the touch to the registered arrays first; when it
		// is true, none of the branches below run.
		boolean touchBloqueado = AG.EM().AM().touchesArrayManager(true, false, false);
		
		boolean horizontalDispositivo = AGMath_2.isHorizontal(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
		
		// This aiming update does not check touchBloqueado, so the aim follows the touch even when
		// an array took it.
		if(!AG.EM().MM().isShowingMenu && !GM.G().LM().startFinish && !GM.G().pausedGame  && !GM.G().bonusModeEnabled)
		{
			if(GM.G().DM().showLevel >= 0.0f)
			{
				GM.G().DL().setDirectionCenter(AG.EM().SCM().point);
			}
		}
		
		// Booster hotspots depend on orientation: two columns on the right in landscape, one row
		// along the bottom in portrait. AimingExtension, Time, TimeBig and Null are skipped, as
		// are boosters with nothing in storage.
		if(!touchBloqueado && !GM.G().pausedGame && !AG.EM().MM().isShowingMenu && !GM.G().LM().startFinish && !GM.G().bonusModeEnabled && GM.G().DM().showLevel >= 0.0f)
		{
			if(horizontalDispositivo)
			{
				int columnaBooster = 0;
				int filaBooster = 0;
				
				// Grid slots are counted only for boosters that are stocked, so a booster's slot
				// depends on how many stocked boosters come before it.
				for(int i = 0; i < Boosters.limit; i++)
				{
					Boosters actualBooster = Boosters.getRef(i);
					if(actualBooster.value != Boosters.AimingExtension.value && actualBooster.value != Boosters.Time.value && actualBooster.value != Boosters.TimeBig.value && actualBooster.value != Boosters.Null.value)
					{
						// At most three rows of two, so once six stocked boosters are placed the
						// rest have no hotspot.
						if(actualBooster.cantityInStorage > 0 && filaBooster < 3)
						{
							// Hotspot area is the strip right of GM.G().DM().limitDreta() up to
							// the canvas edge.
							float anchoDisponible = AG.EM().SCM().canvasWidth() - GM.G().DM().limitDreta();
							
							float tamanoAjustado = 1.25f;
							float anchoBooster = actualBooster.texture.original.size.width * tamanoAjustado;
							float altoBooster = actualBooster.texture.original.size.height * tamanoAjustado;
							
							// Column centers are at 0.4 and 0.73 of the strip; row centers at
							// 0.65, 0.5 and 0.35 of the canvas height. Example: canvas 1024 by 768
							// and limitDreta 700 give centers x 829.6 and 936.5, y 499.2, 384 and
							// 268.8.
							float posicionBoosterX = GM.G().DM().limitDreta() + anchoDisponible * 0.4f + anchoDisponible * 0.33f * columnaBooster - anchoBooster * 0.5f;
							float posicionBoosterY = AG.EM().SCM().canvasHeight() * 0.65f - AG.EM().SCM().canvasHeight() * 0.15f * filaBooster - altoBooster * 0.5f;
							
							if(AG.EM().SCM().point.x >= posicionBoosterX && AG.EM().SCM().point.x <= posicionBoosterX + anchoBooster && AG.EM().SCM().point.y >= posicionBoosterY && AG.EM().SCM().point.y <= posicionBoosterY + altoBooster)
							{
								actualBooster.gameApply();
							}
							
							// Fills left to right, then moves to the next row after two columns.
							columnaBooster++;
							
							if(columnaBooster > 1)
							{
								filaBooster++;
								columnaBooster = 0;
							}
						}
					}
				}
			}
			else
			{
				// Portrait has no row limit: every stocked booster gets a slot 70 wide, starting
				// at center x 40.625. Example: slot 2 centers at 180.625.
				float slotIndex = 0.0f;
				for(int i = 0; i < Boosters.limit; i++)
				{
					Boosters actualBooster = Boosters.getRef(i);
					if(actualBooster.value != Boosters.AimingExtension.value && actualBooster.value != Boosters.Time.value && actualBooster.value != Boosters.TimeBig.value && actualBooster.value != Boosters.Null.value)
					{
						if(actualBooster.cantityInStorage > 0)
						{
							float tamanoAjustado = 1.25f;
							float anchoBooster = actualBooster.texture.original.size.width * tamanoAjustado;
							float altoBooster = actualBooster.texture.original.size.height * tamanoAjustado;
							
							// Hotspots are the texture size times 1.25 around each center.
							float pouXBasico = 40.625f;
							float vueltaPou = 70.0f;
							
							float altoBase = actualBooster.texture.original.size.height * tamanoAjustado;
							// altoBase equals altoBooster, so the bottom edge is at 0.01 of the
							// scaled height. Example: a 64-high texture becomes 80 high, spanning
							// y 0.8 to 80.8.
							float posicionBoosterY = altoBase * 0.51f - altoBooster * 0.5f;
							float posicionBoosterX = pouXBasico + vueltaPou * slotIndex - anchoBooster * 0.5f;
							
							if(AG.EM().SCM().point.x >= posicionBoosterX && AG.EM().SCM().point.x <= posicionBoosterX + anchoBooster && AG.EM().SCM().point.y >= posicionBoosterY && AG.EM().SCM().point.y <= posicionBoosterY + altoBooster)
							{
								actualBooster.gameApply();
							}
							
							// Advances only for stocked boosters, matching the counting in the
							// landscape grid.
							slotIndex++;
						}
					}
				}
			}
		}
		else if(!touchBloqueado && !GM.G().pausedGame && !AG.EM().MM().isShowingMenu && !GM.G().LM().startFinish && GM.G().bonusModeEnabled)
		{
			// Bonus mode, once the intro is over: tapping a bubble pops it for one secondary
			// currency unit.
			if(GM.G().DM().showLevel >= 0.0f)
			{
				// Only rows near the visible range are tested, starting from filas - filasVisibles
				// - dinamizador - 1 rounded and clamped to 0. Example: 30 rows, 12 visible,
				// dinamizador 5 give row 12.
				int filaInicio = AGMath_2.roundd(GM.G().LM().level.filas - GMDimensionsManager.filasVisibles - GM.G().DM().dinamizador - 1.0f);
				if(filaInicio < 0)
				{
					filaInicio = 0;
				}
				
				// Every cell from filaInicio up to filas is tested; a tapped empty cell does
				// nothing.
				for (int i = filaInicio; i < GM.G().LM().level.filas; i++)
				{
					for(int j = 0; j < GM.G().LM().level.columnas; j++)
					{
						// Each cell's hit box is a square of side bubblesWidth centered on
						// GM.G().DM().X(j, i) and Y(i).
						float posicionX = GM.G().DM().X(j, i) - GM.G().DM().bubblesWidth() * 0.5f;
						float posicionY = GM.G().DM().Y(i) - GM.G().DM().bubblesWidth() * 0.5f;
						
						if(AG.EM().SCM().point.x >= posicionX && AG.EM().SCM().point.x <= posicionX + GM.G().DM().bubblesWidth() && AG.EM().SCM().point.y >= posicionY && AG.EM().SCM().point.y <= posicionY + GM.G().DM().bubblesWidth())
						{
							// The explosion is created from the bubble before it is deleted, and
							// the cell is set to null right after deletion so the grid does not
							// hold the deleted object.
							if(GM.G().GAM().gameBubbles[i][j] != null)
							{
								BubbleExplosion.createBubbleExplosionGold(GM.G().GAM().gameBubbles[i][j], i, j, 1);
								
								GMSound.get(GMSound.Constants.PopCoinBonus).playSound();
								
								AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[i][j]);
								GM.G().GAM().gameBubbles[i][j] = null;
								
								// Decrements the bubble count by one for each popped bubble.
								GM.G().GAM().bubbles.set(GM.G().GAM().bubbles.get() - 1);
								
								float valorAprecio = 1.0f;
								// Awards exactly one unit, labelled "bonus mode" in both text
								// arguments.
								AG.EM().MMC().secondary.addCurrency((long)valorAprecio, true, false, false, "bonus mode", "bonus mode");
								
								// A floating "+1" at the bubble's center, with text size scaled to
								// bubblesWidth.
								AGString_2 textoEfecto = new AGString_2(AG2DPoint.AG2DPointMake(posicionX + GM.G().DM().bubblesWidth() * 0.5f, posicionY + GM.G().DM().bubblesWidth() * 0.5f), AG2DSize.AG2DSizeMake(GM.G().DM().bubblesWidth(), GM.G().DM().bubblesWidth()), "+" + String.valueOf((long)valorAprecio));
								textoEfecto.haveShadow = false;
								textoEfecto.strokeSize = 2.0f;
								textoEfecto.setStrokeColorAndObjective(AGColor.AGColorYellow);
								textoEfecto.colorSpeed = 11.0f;
								textoEfecto.sizeSpeed = 0.15f;
								textoEfecto.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
								textoEfecto.setTextSizeAndObjective(GM.G().DM().bubblesWidth() * 0.008f);
								
								// Its objectives: rise by 0.6 bubble widths, grow to 0.016 then
								// shrink to 0.014 bubble widths, add -255 to alpha, then a
								// DeleteElement objective.
								AGAct acci1 = new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), false, 0.0f, GM.G().DM().bubblesWidth() * 0.6f);
								textoEfecto.addObjective(acci1);
								
								textoEfecto.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, GM.G().DM().bubblesWidth() * 0.016f, 0.0f));
								textoEfecto.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, GM.G().DM().bubblesWidth() * 0.014f, 0.0f));
								textoEfecto.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0.0f, 0.0f, 0.0f, -255.0f)));
								textoEfecto.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
								GM.G().GAM().textEffects.add(textoEfecto);
								
								// Called after the grid cell is cleared for each popped bubble.
								GM.G().GAM().checkNullRows();
							}
						}
					}
				}
			}
		}
		else if(!touchBloqueado && !GM.G().pausedGame && !AG.EM().MM().isShowingMenu && !GM.G().LM().startFinish && !GM.G().bonusModeEnabled)
		{
			// Tapping during the level intro (showLevel below 0) multiplies showLevelSpeed by 2.5
			// per tap. Example: 2 becomes 5, then 12.5.
			if(GM.G().DM().showLevel < 0.0f)
			{
				GM.G().DM().showLevelSpeed = GM.G().DM().showLevelSpeed + GM.G().DM().showLevelSpeed * 1.5f;
			}
		}
	}
	
	/**
	 * While a finger moves during active play, the aim follows it; the same conditions as the
	 * aiming step of touchesBegan apply.
	 */
	@Override
	public void touchesMoved()
	{
		super.touchesMoved();
		
		if(!AG.EM().MM().isShowingMenu && !GM.G().LM().startFinish && !GM.G().pausedGame && !GM.G().bonusModeEnabled)
		{
			if(GM.G().DM().showLevel >= 0.0f)
			{
				GM.G().DL().setDirectionCenter(AG.EM().SCM().point);
			}
		}
	}
	
	/**
	 * Releasing a touch launches a bubble toward the aim, then dismisses the tutorial or moves it
	 * to its second page.
	 */
	@Override
	public void touchesEnded()
	{
		super.touchesEnded();
		
		// Unlike touchesBegan, this launch check does not test startFinish or touchBloqueado.
		if(!AG.EM().MM().isShowingMenu && !GM.G().pausedGame && !GM.G().bonusModeEnabled)
		{
			if(GM.G().DM().showLevel >= 0.0f)
			{
				GM.G().launchBubble(GM.G().DL().objectiveCenter);
			}
		}
		
		// The tutorial is dismissed once the intro is done, but for levels 7 and 9 even while
		// showLevel is negative; those two are the levels whose pointer uses canvas coordinates.
		if(this.tutorialArray.size() > 0 && (GM.G().DM().showLevel >= 0.0f || GM.G().LM().level.level == 7 || GM.G().LM().level.level == 9))
		{
			this.tutorialArray.deleteElements();
			
			// A non-null txt2 means a second page is pending; initTutorialButtons(false) rebuilds
			// the tutorial with it and then clears txt2.
			if(this.txt2 != null)
			{
				this.initTutorialButtons(false);
			}
		}
	}
	
	
	/**
	 * After rotation only the scroll view is refit; the scroll area from initBasicParameters is
	 * kept.
	 */
	@Override
	public void orientationChange()
	{
		super.orientationChange();
		
		AG.EM().SCM().adjustScrollingViewToScreen();
	}
	
	
	/**
	 * If the base class did not handle back, the QuitLevel menu is opened.
	 */
	@Override
	public boolean onBackPressed()
	{
		boolean innerBack = super.onBackPressed();
		
		if(!innerBack)
		{
			AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.QuitLevel), true);
		}
		
		// Returns the base result unchanged, so it is false even when the QuitLevel menu was just
		// opened.
		return innerBack;
	}
}
