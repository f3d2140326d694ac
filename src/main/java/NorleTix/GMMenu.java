/*
 * Builds the element lists for the game's own popup menus on top of the engine's AGMenu, with one
 * builder method per entry of the Constants enum. getMenuArray maps a menu's value back to its
 * Constants entry and calls the matching builder. Each builder lays out titles, texts, icons and
 * buttons around the anchor's center and gives every button a chain of objectives, such as
 * spending currency, changing view or closing the menu. A static table, gameMenus, holds one
 * preconfigured GMMenu per constant in ordinal order. The static selectedBooster must be set
 * before the booster menus are built. Static helpers also draw the frame decoration and the close
 * and previous buttons, and add the per-menu objectives used when a menu closes; some builders
 * change game state, for example baseInfoResults credits and clears the pending level gifts.
 */
package NorleTix;

import AGArraysManager.AGArrayList;

import AGBannersManager.AGBannersManager_2;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;
import AGElement.AGElement_2;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEngineManager.AG;

import AGEnumerations.AGButtonState;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;
import AGEnumerations.AGStringAlign;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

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
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;
import AGModifiers.AGActConditioned;
import AGModifiers.AGActMenuManager;
import AGModifiers.AGActMenuManagerBasic;

import BraraTec.AGCurrency;

import AGRelations.AGRelation;
import AGRelations.AGRelationPosition;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString_2;

import AGViewElements.AGViewManaged;

import ElveVik.GMConfig;
import ElveVik.Tx;

import GameManager.GM;

import Menus.MainSelectBoostersAndDifficult;
import Menus.MainSelectLevelOfPack;

import android.util.Log;

public class GMMenu extends AGMenu 
{	
	/**
	 * Log tag; menuLose writes its trace line under it.
	 */
	public static final String TAG = GMMenu.class.getSimpleName();
	
	public static final float widthMenuRegionCut = 520f;
	public static final float heightMenuRegionCut = 466f;
	public static final float multiplierHeightMenuRegionCut = 0.074f;

	/**
	 * Works out to LIMIT's ordinal, 13, because the offset AGMenus.limit + 1 cancels out. That
	 * equals the number of real game menus and the length of gameMenus.
	 */
	public static final int limit = Constants.LIMIT.value - AGMenus.limit - 1;

	/**
	 * Identifiers of the game's menus. Their values are numbered after the engine's menus, so both
	 * sets share one int space without overlapping.
	 */
	public enum Constants
	{
		Null,
		LoseTouchRope,
		BoosterBuy,
		BoosterBuyTutorial,
		TutorialMenu,
		Win,
		LoseGeneral,
		QuitLevel,
		BoosterAdded,
		BuyPack,
		NeedStars,
		MenuInfoSelectLevelOfPack,
		MenuInfoSelectBoosters,
		LIMIT;

		public int value;
	    /**
	     * value is ordinal + AGMenus.limit + 1. Writing AGMenus.limit as L, Null gets L+1 and
	     * BoosterBuy, ordinal 2, gets L+3, so no game value can fall at or below L.
	     */
	    private Constants() { value = ordinal() +  AGMenus.limit + 1; }
	}
	
	
	// static functions ////////////////////////////////////////////////////////////////////////////////////////////////////
	//	
	
	public static GMMenu get(Constants type)
	{
		// Subtracting AGMenus.limit + 1 turns a value back into its ordinal, which is the index
		// into gameMenus: BoosterBuy gives L+3-(L+1) = 2. LIMIT has no table entry, so get(LIMIT)
		// indexes past the 13 entries and throws ArrayIndexOutOfBoundsException.
		return gameMenus[type.value-AGMenus.limit-1];
	}
	public static GMMenu getByNum(int num)
	{
		// Same index math as get, but on a raw int. Any number outside L+1 to L+13 throws
		// ArrayIndexOutOfBoundsException here and not IllegalArgumentException.
		return gameMenus[num-AGMenus.limit-1];
	}
	public static Constants getConstant(int num) throws IllegalArgumentException
	{
        try {
            // Accepts L+1 through L+14, LIMIT included. A smaller or larger number gives a
            // negative or too-large index, and the catch below turns that into an
            // IllegalArgumentException that names the number.
            return Constants.values()[num - AGMenus.limit-1];
        }catch (ArrayIndexOutOfBoundsException ex)
        {
            throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + num);
        }
	}

	/**
	 * One menu per constant, in exact ordinal order, because get and getByNum index this array by
	 * ordinal. A new constant needs its menu inserted at the same position. Heights are 420 for
	 * LoseTouchRope, 680 for the buy, win and lose menus, and 580 for the rest. Only Null and
	 * LoseTouchRope pass true for gT, and all entries pass rubber false and icon true.
	 */
	public static GMMenu[] gameMenus =
	{
		new GMMenu(Constants.Null.value, true, false,false,true, 560f, 580f, false,true),
		new GMMenu(Constants.LoseTouchRope.value, true, false, false, true, 560f, 420f, false, true),
		new GMMenu(Constants.BoosterBuy.value, true, false, false,false, 560f, 680f, false, true),
		new GMMenu(Constants.BoosterBuyTutorial.value, true, false, false,false, 560f, 680f, false, true),
		new GMMenu(Constants.TutorialMenu.value, true, false, false,false, 560f, 580f, false, true),
		new GMMenu(Constants.Win.value, true, false, false,false, 560f, 680f, false, true),
		new GMMenu(Constants.LoseGeneral.value, true, false, false,false, 560f, 680f, false, true),
		new GMMenu(Constants.QuitLevel.value, true, false, false,false, 560f, 580f, false, true),
		new GMMenu(Constants.BoosterAdded.value, true, false, false,false, 560f, 580f, false, true),
		new GMMenu(Constants.BuyPack.value, true, false, false,false, 560f, 580f, false, true),
		new GMMenu(Constants.NeedStars.value, true, false, false,false, 560f, 580f, false, true),
	    new GMMenu(Constants.MenuInfoSelectLevelOfPack.value, true, false, false,false, 560f, 580f, false, true),
		new GMMenu(Constants.MenuInfoSelectBoosters.value, true, false, false,false, 560f, 580f, false, true)
	};




	// class variables ////////////////////////////////////////////////////////////////////////////////////////////////////
	//	
	public static Boosters selectedBooster;
	
	// class constructor ////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	public GMMenu(int val, boolean dist, boolean vert, boolean inf, boolean gT, float w, float h, boolean rubber, boolean icon) 
	{
		// Passes the arguments to AGMenu in the same order. copy() reads them back from value,
		// freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate
		// and haveCloseButton, so a new parameter has to be handled in both places.
		super(val, dist, vert, inf, gT, w, h, rubber, icon);
	}
	
	public void release()
	{
		super.release();
	}
	
	public GMMenu copy()
	{
		// Builds a new menu from the same constructor values, then init(this) lets the superclass
		// carry over the rest of its state.
		GMMenu menu = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
		menu.init(this);
		return menu;
	}
	public void init(GMMenu menu)
	{
		// Only delegates to AGMenu; the GMMenu-typed parameter is what copy() passes.
		super.init(menu);
	}
	
	
	public float height()
	{
		// Adds 100 units of room when a rewarded video can be offered. For LoseTouchRope this
		// holds only if the level was not already continued with a video and an ad is available,
		// the same test menuLoseTouchRope uses to shift its layout. For BuyPack an available ad is
		// enough. If super.height() returns 420, the LoseTouchRope menu reports 520, and
		// createMenuDecoration sizes the frame from this value.
		float auxHeight = super.height();
		if(value == Constants.LoseTouchRope.value && !GM.G().continuedWithVideo && AGBannersManager_2.shared().rewardedVideoAdAvailable())
			auxHeight += 100f;
		else if(value == Constants.BuyPack.value && AGBannersManager_2.shared().rewardedVideoAdAvailable()) 
			auxHeight += 100f;
		
		return auxHeight;
	}
	
	
	public AGArrayList<AGElement_2> getMenuArray(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{		
		// Starts as null, so Null, LIMIT and any unmatched case return null and not an empty list.
		// The switch works on the passed menu's value, not on this menu's own value, and
		// getConstant throws IllegalArgumentException for a value outside the game range.
		AGArrayList<AGElement_2> menuArray = null;
		//
		Constants constant = GMMenu.getConstant(menu.value);
		
		switch (constant) 
		{
			case Null:
			break;
				
			case LoseTouchRope: menuArray = menuLoseTouchRope(anchor, activityElement, menu); break;
				
			case BoosterBuy: menuArray = menuBoosterBuy(anchor, activityElement, menu, false); break;
			// BoosterBuyTutorial uses the BoosterBuy builder with tutorial set to true. The only
			// difference is that the buy button then shows Ok in place of the price block.
			case BoosterBuyTutorial: menuArray = menuBoosterBuy(anchor, activityElement, menu, true); break;
			
			case TutorialMenu: menuArray = menuTutorial(anchor, activityElement, menu); break;
				
			case Win: menuArray =  menuWin(anchor, activityElement, menu); break;
			// menuLose takes no menu argument, because its only button changes view and does not
			// close the menu itself.
			case LoseGeneral: menuArray =  menuLose(anchor, activityElement); break;
			case QuitLevel: menuArray = menuQuitLevel(anchor, activityElement, menu); break;

			case BoosterAdded: menuArray = menuBoosterAdded(anchor, activityElement, menu); break;
			case BuyPack: menuArray = menuBuyPack(anchor, activityElement, menu); break;
			case NeedStars: menuArray = menuNeedStars(anchor, activityElement, menu); break;
				
			case MenuInfoSelectLevelOfPack: menuArray = menuInfoSelectLevelOfPack(anchor, activityElement, menu); break;
			case MenuInfoSelectBoosters: menuArray = menuInfoSelectBoosters(anchor, activityElement, menu); break;
				
		    case LIMIT:
			break;
				
			default:
			break;
		}
	
		return menuArray;
	}
	
	public static void menuHowPlayMainMenu(AGArrayList<AGElement_2> elements, AGElement_2 anchor, AGElement_2 activityElement)
	{
		// Static helper that appends to the caller's list and returns nothing. The text's y is
		// offset from the anchor center by a tenth of the anchor height, for example 58 units for
		// an anchor 580 high.
		AGString_2 HowPlayText = new AGString_2(	AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height*0.1f), 
				AG2DSize.AG2DSizeMake(460, 234),
				AGLanguage_2.shared().get("HowPlaySelectPlanet"));
		HowPlayText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		HowPlayText.haveShadow = false;
	    elements.add(HowPlayText);
	}
	
	public AGArrayList<AGElement_2> menuLoseTouchRope(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
		////////////////////////////////////////////////////////////////////
		final boolean WATCH_REWARDEDVIDEO = !GM.G().continuedWithVideo && AGBannersManager_2.shared().rewardedVideoAdAvailable();
		final float yCONST = (WATCH_REWARDEDVIDEO) ? 42f : 0f;
		
		AGElement_2 title = createTitle(anchor, activityElement, AGLanguage_2.shared().get("LevelFailed"));
		menuElements.add(title);
		
		//
		AGString_2 lose_rope = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+24f + yCONST),
					AG2DSize.AG2DSizeMake(480f, 80f), AGLanguage_2.shared().get("lose_rope"));
		    lose_rope.fontStyle= AGFontStyle.get(GMFont.Constants.Helvetica);
			lose_rope.setTextSizeAndObjective(1.00f);
			lose_rope.haveShadow = false;
		    lose_rope.setColorAndObjective(AGColor.AGColorTextBase);
		menuElements.add(lose_rope);
		
		// "Continue Playing"
		AGString_2 continue_text = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-72f + yCONST),
					AG2DSize.AG2DSizeMake(400f, 80f), AGLanguage_2.shared().get("ContinuePlaying"));
			continue_text.colorize(AGColor.Constants.StrongBlue);
			continue_text.shadowOffset.x = 1f;
			continue_text.shadowOffset.y = -2f;
			continue_text.setTextSizeAndObjective(0.85f);
		menuElements.add(continue_text);
		
		
		AGButtonComposed menuButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-146f + yCONST),
				 AG2DSize.AG2DSizeMake(360f, 92f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		
		AGActConditioned openMenuCondicionada = new AGActConditioned(false);
		openMenuCondicionada.setSound(AGSound.get(AGSound.Constants.PopupClick));
		// The price is compared with the primary currency balance using LessOrEqual. When
		// the comparison fails, actNoCondition opens the store for the missing amount instead of
		// running the objectives.
		openMenuCondicionada.setConditionByNumber(new AGNumber<Long>((long) GMConfig.priceContinueGame), true, 		AG.EM().MMC().primary.value, false, AGRelation.Constants.LessOrEqual);
		openMenuCondicionada.actNoCondition = AGActBasic.openMenuForNeededCurrency(AGObjectStoreType.PrimaryCurrency, GMConfig.priceContinueGame,   "Lose Touch Rope");
		// Objectives run in the order added: charge priceContinueGame as a negative UpdateCurrency
		// on the primary currency, resume play, disable the button, then delete the element. None
		// of these run when the balance check fails.
		openMenuCondicionada.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.UpdateCurrency), false, AGObjectStoreType.PrimaryCurrency.value, -GMConfig.priceContinueGame));
		
		openMenuCondicionada.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.ContinuePlaying)));
		
		openMenuCondicionada.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		openMenuCondicionada.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		// Gives every objective above the caller's activityElement as its target element, the same
		// element the other menus' buttons use.
		openMenuCondicionada.setElement(activityElement);
		menuButton.setActivity(openMenuCondicionada);
			menuButton.applyBright();
		
			// The price label and the primary-currency icon are children of the button. The icon
			// sits 22.5% of the button width right of center, about 81 units for a 360-wide
			// button, and the label is 2 units below center.
			AGString_2 price1 = new AGString_2(AG2DPoint.AG2DPointMake(menuButton.shape.center.x, menuButton.shape.center.y-2), AG2DSize.AG2DSizeMake(100, 60), 
				AGBasicString.stringValueOfInt(GMConfig.priceContinueGame));
			configureTextForMenu2(price1);
			price1.setTextSizeAndObjective(1.3f);
			menuButton.addElement(price1);
			menuButton.addElement(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(menuButton.shape.center.x+menuButton.shape.size.width*0.225f, menuButton.shape.center.y-1), 0.85f));
		menuElements.add(menuButton);
		
		
		// The explosive-ball icon is placed 16 units in from the button's left edge, about 164
		// left of center for a 360 width. The "+1" label is drawn over it, 3 units further left
		// and with a thin stroke.
		AGIcon ballExplosiveButtonIcon = new AGIcon(Tx.textureBallExplosive, 
													AG2DPoint.AG2DPointMake(menuButton.shape.center.x-menuButton.shape.size.width*0.5f + 16, menuButton.shape.center.y), 2.0f);
		menuButton.addElement(ballExplosiveButtonIcon); 
		AGString_2 plusString = new AGString_2(AG2DPoint.AG2DPointMake(ballExplosiveButtonIcon.shape.center.x-3f, ballExplosiveButtonIcon.shape.center.y), ballExplosiveButtonIcon.shape.size.copy(), "+1");
		plusString.setTextSizeAndObjective(0.7f);
		plusString.strokeSize = 1.0f;
		menuButton.addElement(plusString);
		/////////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	
	public AGArrayList<AGElement_2> menuBoosterBuy(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu, boolean tutorial)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
		////////////////////////////////////////////////////////////////////
		
		String boosterTitle = selectedBooster.getName();
		
		// "Total"
		AGCurrency total = AG.EM().MMC().primary;
		// The balance shown is in the currency the booster is priced in: primary by default,
		// secondary only when currencyType is SecondaryCurrency. selectedBooster is read without a
		// null check, so it must be set before this menu is built.
		if(GMMenu.selectedBooster.currencyType == AGObjectStoreType.SecondaryCurrency) total = AG.EM().MMC().secondary;
		
		AGElement_2 title = createTitle(anchor, activityElement, boosterTitle);
		menuElements.add(title);
		// Rounded strip 380 by 60, 194 units from the anchor center, that holds the Total label,
		// the currency icon and the balance.
		AGComposedElement subTitle = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+194f), 1f);
			subTitle.setColorAndObjective(AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 60.0f));
			subTitle.initWithSquareRounded(subTitle.elements, 380f, 60f, 0.12f);
		menuElements.add(subTitle);

			AGString_2 total_text = new AGString_2(AG2DPoint.AG2DPointMake(0f, 0f), 
					AG2DSize.AG2DSizeMake(subTitle.shape.size.width*0.4f, subTitle.shape.size.height), AGLanguage_2.shared().get("Total"));
				// Left-aligns Total inside the strip. Its center is the strip center minus half
				// the 380 width, plus half its own width, plus 10, so its left edge lands 10 units
				// inside the strip's border whatever the width of the translated text.
				total_text.setCenterAndObjective(subTitle.shape.center.x-subTitle.shape.size.width*0.5f+total_text.getWidth()*0.5f + 10, subTitle.shape.center.y);
			menuElements.add(total_text);
			// The mirror image for the icon: its center is half its texture width in from the
			// strip's right border, so at scale 1 its right edge is flush with that border.
			menuElements.add(new AGIcon(total.texture, AG2DPoint.AG2DPointMake(subTitle.shape.center.x+subTitle.shape.size.width*0.5f-total.texture.original.size.width*0.5f*1f, 
					subTitle.shape.center.y), 1f));
			AGString_2 cantityString = new AGString_2(AG2DPoint.AG2DPointMake(subTitle.shape.center.x, subTitle.shape.center.y-26),
					AG2DSize.AG2DSizeMake(subTitle.shape.size.width*0.4f, subTitle.shape.size.height),  null);
					// The amount comes from total.value through AGBasicStringNumber and not a
					// fixed string. It is right-aligned in a box 40% of the strip's width, 26
					// units below the strip center.
					cantityString.setBasicString(new AGBasicStringNumber<>(total.value));
					cantityString.alignment = AGStringAlign.Derecha;
			menuElements.add(cantityString);
			
		AGComposedElement baseItem = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+36f), 1f);
		// Scales the booster texture so its longer side is 140 units. A 200x100 texture gets
		// 140/200 = 0.7 and shows as 140x70.
		AGIcon imageItem = new AGIcon(selectedBooster.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+36f), 
				140f/AGMath_2.maxFloat(selectedBooster.texture.original.size.width, selectedBooster.texture.original.size.height));
			// The glow is created at baseItem's center and added to the list before baseItem, so
			// it comes ahead of the booster image in the element order.
			AGElement_2 muestrBrillo = AGMenus.createBrillo(baseItem.shape.center.x, baseItem.shape.center.y);
		menuElements.add(muestrBrillo);
			baseItem.addElement(imageItem);
		menuElements.add(baseItem);
		
		
		AGComposedElement scenaryDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-150f),1f);
			scenaryDescription.initWithComposedTexture(Tx.textureMenuBlueBase, scenaryDescription.elements, 480f, 120f, AGColor.AGColorWhite, 0.9f);
		menuElements.add(scenaryDescription);
		
		AGString_2 scenaryText1 = new AGString_2(scenaryDescription.shape.center.copy(), 
				AG2DSize.AG2DSizeMake(440, 130), 
				selectedBooster.getDescription());
			scenaryText1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			scenaryText1.haveShadow = false;
			scenaryText1.setColorAndObjective(AGColor.AGColorBlueText);
		menuElements.add(scenaryText1);
		//
		AG2DRectTexturesArray buttonsTexture = Tx.textureMenuGreenButtonGradient;
		// activado becomes true only for a non-bubble booster the player already holds at least
		// one of. Bubble boosters always take the buy path. This flag picks the button texture,
		// the act and the label below.
		boolean activado = false;
		if(!GMMenu.selectedBooster.bubbleBooster)
		{
			if(GM.G().BM().getBoosterCantity(GMMenu.selectedBooster) > 0)
			{
				buttonsTexture = Tx.textureMenuRed;
				activado = true;
			}
		}
		String buttonText = null;
		
		AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-265f),
				 AG2DSize.AG2DSizeMake(360f, 92f), buttonsTexture, AGColor.AGColorWhite, 0.85f);
			buyButton.applyBright();
		
			AGActComposed executeButton = new AGActComposed(false);
			if(!activado)
			{	
				executeButton.setSound(AGSound.get(AGSound.Constants.PopupClick));
				// Buy path: the objective comes from selectedBooster.buy(false), with the click
				// sound, and is bound to activityElement.
				executeButton.addObjective(GMMenu.selectedBooster.buy(false));
				executeButton.setElement(activityElement);
			}	
			else
			{
				// Owned path: queues UpdateCurrency with +price in the booster's currency, the
				// opposite sign from the -priceContinueGame charge in menuLoseTouchRope. It then
				// changes the held quantity by -1 and closes the menu. No sound is set on this
				// path.
				executeButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.UpdateCurrency), 
						false, GMMenu.selectedBooster.currencyType.value, GMMenu.selectedBooster.price));
				executeButton.addObjective(GMMenu.selectedBooster.updateCantity(-1));
				executeButton.addObjective(AGMenus.closeMenuFunction(menu, activityElement));
			}
			buyButton.setActivity(executeButton);
			
			if(!activado)
			{
				if(!tutorial)
				{				
					// Bubble boosters keep the BuyNow label. A non-bubble booster reaches this
					// branch only when none is held, and its label reads Activate.
					buttonText = AGLanguage_2.shared().get("BuyNow");			
					if(!GMMenu.selectedBooster.bubbleBooster){
						buttonText = AGLanguage_2.shared().get("Activate");
					}
					
					AGString_2 buyText = new AGString_2(AG2DPoint.AG2DPointMake(buyButton.shape.center.x,
									buyButton.shape.center.y+buyButton.shape.size.height*0.28f),
									AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.9f, buyButton.shape.size.height*0.3f),
									buttonText);
						buyText.haveShadow = false;
						buyText.strokeSize = 1f;
						buyText.setTextSizeAndObjective(0.75f);
					buyButton.addElement(buyText);
					
					// The price and the currency icon share the lower part of the button: the
					// price sits 14% of the height below center, and the icon 14% of the width
					// right of center and 10% of the height down.
					AGString_2 price = new AGString_2(AG2DPoint.AG2DPointMake(buyButton.shape.center.x, 
							buyButton.shape.center.y-buyButton.shape.size.height*0.14f),
							AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.42f, buyButton.shape.size.height*0.56f),
							AGBasicString.stringValueOfInt(GMMenu.selectedBooster.price));
						configureTextForMenu2(price);
					buyButton.addElement(price);
					buyButton.addElement(new AGIcon(total.texture,
							AG2DPoint.AG2DPointMake(buyButton.shape.center.x+buyButton.shape.size.width*0.14f,
									buyButton.shape.center.y-buyButton.shape.size.height*0.1f), 0.6f));
				}
				else
				{
					// In tutorial mode the button shows only Ok, but the act attached above is
					// still the buy act.
					AGString_2 textDialog = new AGString_2(AG2DPoint.AG2DPointMake(buyButton.shape.center.x, 
							buyButton.shape.center.y), 
							AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.82f, buyButton.shape.size.height*0.86f),
							AGLanguage_2.shared().get("Ok"));	
						configureTextForMenu2(textDialog);
					buyButton.addElement(textDialog);
				}	
			}
			else
			{
				AGString_2 buyText = new AGString_2(buyButton.shape.center.copy (),
						AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8f, buyButton.shape.size.height*0.56f),
						AGLanguage_2.shared().get("Deactivate"));
                    configureTextForMenu3(buyText);
				buyButton.addElement(buyText);
			}	
		// After the button is added, its center point is stored in the static refPointBoosterBuy.
		menuElements.add(buyButton);
			//////////////
			GMMenu.refPointBoosterBuy = buyButton.shape.center;
			//////////////
		///////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	
	public AGArrayList<AGElement_2> menuTutorial(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
		// Returns an empty list, unlike the null that getMenuArray gives for Null.
		return menuElements;
	}
	
	
	public AGArrayList<AGElement_2> menuWin(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
		////////////////////////////////////////////////////////////////////
		final float yCONST = 116f;
		// Title is the translated Level text, a space and the selected level number, for example
		// "Level 12" when the level is 12.
		AGElement_2 title = createTitle(anchor, activityElement, 
				AGBasicString.concatenate(AGBasicString.concatenate(AGLanguage_2.shared().get("Level"), " "), 
										AGBasicString.stringValueOfLong(GM.G().LM().selectedLevel.get())));
		menuElements.add(title);
		//
		final float yLevelCompletedCONST = 164f;
		AGString_2 complete_text = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+yLevelCompletedCONST),
					AG2DSize.AG2DSizeMake(460f, 80f), AGLanguage_2.shared().get("LevelCompleted"));
			complete_text.colorize(AGColor.Constants.StrongBlue);
			complete_text.shadowOffset.x = 1f;
			complete_text.shadowOffset.y = -2f;
		menuElements.add(complete_text);

		// Score / rewards
		baseInfoResults(menuElements, anchor, activityElement, yCONST, GM.G().gemsToGift);
		
		AGInformationManager_2.getBoolean(AGBasicString.concatenate(AGBasicString.concatenate("level", 
				AGBasicString.stringValueOfLong(GM.G().LM().selectedLevel.get())), GM.G().SelectedGamePack.name), false);
		//
		//boton Level
		AGButton_2 botonLevelMapa = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(anchor.shape.center.x-107, anchor.shape.center.y-250));
			botonLevelMapa.setSizeAndObjective(1.45f);
			AGActComposed botonLevelMapa_activity = new AGActComposed(false);
			botonLevelMapa_activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
			botonLevelMapa_activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton))); 
			botonLevelMapa_activity.addObjective(new AGActChangeView(new MainSelectBoostersAndDifficult()));
			botonLevelMapa_activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
			botonLevelMapa_activity.setElement(activityElement);
			botonLevelMapa.setActivity(botonLevelMapa_activity);
			botonLevelMapa.addElement(new AGIcon(AGConstants_2.textureIconRestoreSquare, AG2DPoint.AG2DPointMake(botonLevelMapa.shape.center.x,  botonLevelMapa.shape.center.y+1), 1.2f));
		menuElements.add(botonLevelMapa);
		
		//boton nextLevel
		AGButton_2 botonNextLevel = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(anchor.shape.center.x+107, anchor.shape.center.y-250));
			botonNextLevel.setSizeAndObjective(1.45f);
			// Two green arrows 22 units apart, both moved 2 units in x and y, form the next-level
			// symbol.
			AGElement_2 botonNextLevelImagen = new AGIcon(Tx.flechaVerde, AG2DPoint.AG2DPointMake(botonNextLevel.shape.center.x-11+2, botonNextLevel.shape.center.y+2), 1.6f);
		botonNextLevel.addElement(botonNextLevelImagen);
			AGElement_2 botonNextLevelImagenB = new AGIcon(Tx.flechaVerde, AG2DPoint.AG2DPointMake(botonNextLevel.shape.center.x+11+2, botonNextLevel.shape.center.y+2), 1.6f);
		botonNextLevel.addElement(botonNextLevelImagenB);
			AGActComposed botonNextLevel_activity = new AGActComposed(false);
			botonNextLevel_activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
			// NextLevel is queued before the button is disabled and the element deleted.
			botonNextLevel_activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.NextLevel)));
			botonNextLevel_activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton))); 
			botonNextLevel_activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
			botonNextLevel_activity.setElement(activityElement); 
			botonNextLevel.setActivity(botonNextLevel_activity);
		menuElements.add(botonNextLevel);
		////////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	
	
	
	public AGArrayList<AGElement_2> menuLose(AGElement_2 anchor, AGElement_2 activityElement)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
		////////////////////////////////////////////////////////////////////
		GMConfig.nivelPerdido();
		Log.e(TAG, "menuLose");
		// Same 116 offset as menuWin, so both result screens place the score and rewards block the
		// same way.
		final float yCONST = 116f;
		
		AGElement_2 title = createTitle(anchor, activityElement, AGBasicString.concatenate(AGBasicString.concatenate(AGLanguage_2.shared().get("Level"), " "), 
				AGBasicString.stringValueOfLong(GM.G().LM().selectedLevel.get())));
		menuElements.add(title);
		//
		final float yLevelFailedCONST = 164f;
		AGString_2 failed_text = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+yLevelFailedCONST),
					AG2DSize.AG2DSizeMake(460f, 80f), AGLanguage_2.shared().get("LevelFailed"));
			failed_text.colorize(AGColor.Constants.StrongBlue);
			failed_text.shadowOffset.x = 1f;
			failed_text.shadowOffset.y = -2f;
		menuElements.add(failed_text);
		
		
		//
		// Score / rewards
		baseInfoResults(menuElements, anchor, activityElement, yCONST, 0);
			
			//boton retry
			AGButtonComposed buttonRetry = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-250f),
					AG2DSize.AG2DSizeMake(360f, 92f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
				// Retry leads to the booster and difficulty view, like the left button of menuWin:
				// it disables itself, changes view, then deletes activityElement. baseInfoResults
				// above was called with 0 as the gift amount, but it still credits and clears
				// coinsToGift.
				AGActComposed executeButton = new AGActComposed(false);
				executeButton.setSound(AGSound.get(AGSound.Constants.PopupClick));
				executeButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton))); 
				executeButton.addObjective(new AGActChangeView(new MainSelectBoostersAndDifficult()));
				executeButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
				executeButton.setElement(activityElement);
			buttonRetry.setActivity(executeButton);
		menuElements.add(buttonRetry);
			buttonRetry.applyBright();
			AGString_2 buttonText = new AGString_2(buttonRetry.shape.center.copy(), 
					AG2DSize.AG2DSizeMake(buttonRetry.shape.size.width*0.8f, buttonRetry.shape.size.height*0.56f),
					AGLanguage_2.shared().get("Retry"));
				configureTextForMenu2(buttonText);
			buttonRetry.addElement(buttonText);
						
		///////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	
	
	public AGArrayList<AGElement_2> menuQuitLevel(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
        ////////////////////////////////////////////////////////////////////
		AGElement_2 title = createTitle(anchor, activityElement, AGBasicString.concatenate(AGLanguage_2.shared().get("QuitLevel"), " ?"));
		menuElements.add(title);
	    ////////////////////////////////////////////////////////////////////
		AGString_2 exit_text = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 30),
				AG2DSize.AG2DSizeMake(480f, 200f), AGLanguage_2.shared().get("exit_level"));
				exit_text.fontStyle= AGFontStyle.get(GMFont.Constants.Helvetica);
		    	exit_text.setTextSizeAndObjective(1.05f);
		    	exit_text.haveShadow = false;
			    exit_text.setColorAndObjective(AGColor.AGColorTextBase);
		    //
         menuElements.add(exit_text);
        ////////////////////////////////////////////////////////////////////
		AGButtonComposed noButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x+124f, anchor.shape.center.y-225),
					AG2DSize.AG2DSizeMake(240f, 92f), Tx.textureMenuRed, AGColor.AGColorWhite, 0.85f);
			// Cancel, 124 units right of center, only closes the menu through
			// AGMenus.closeMenuFunction.
			noButton.setActivity(AGMenus.closeMenuFunction(menu, activityElement));
		menuElements.add(noButton);
			noButton.applyBright();
			//
			AGString_2 noText = new AGString_2(noButton.shape.center.copy(), 
					AG2DSize.AG2DSizeMake(noButton.shape.size.width*0.8f, noButton.shape.size.height*0.56f),
					AGLanguage_2.shared().get("Cancel"));
					configureTextForMenu3(noText);
			noButton.addElement(noText);
			//
       ////////////////////////////////////////////////////////////////////
		AGButtonComposed yesButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x-124f, anchor.shape.center.y-225),
					AG2DSize.AG2DSizeMake(240f, 92f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		// Confirm, 124 units left of center, runs SpendLive, switches to MainSelectLevelOfPack,
		// shows an interstitial tagged with the string below, then closes the menu.
		AGActComposed secondExecuteButton = new AGActComposed(false);
		secondExecuteButton.setSound(AGSound.get(AGSound.Constants.PopupClick));
			secondExecuteButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.SpendLive)));
				secondExecuteButton.addObjective(new AGActChangeView(new MainSelectLevelOfPack()));
				AGActBasic interstitialActivity = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial));
			    interstitialActivity.stringForUse.set("Exit Game from QuitLevel Menu");
			    secondExecuteButton.addObjective(interstitialActivity);
			    //
			    secondExecuteButton.addObjective(AGMenus.closeMenuFunction(menu, activityElement));
	    yesButton.setActivity(secondExecuteButton);
	    menuElements.add(yesButton);
	        yesButton.applyBright();
	        //
	        AGString_2 yesText = new AGString_2(yesButton.shape.center.copy(), 
					AG2DSize.AG2DSizeMake(yesButton.shape.size.width*0.8f, yesButton.shape.size.height*0.56f),
					AGLanguage_2.shared().get("Ok"));
					configureTextForMenu2(yesText);
	        yesButton.addElement(yesText);
	        //
        /////////////////////////////////////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	public AGArrayList<AGElement_2> menuBoosterAdded(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
		////////////////////////////////////////////////////////////////////
		AGElement_2 title = createTitle(anchor, activityElement, AGLanguage_2.shared().get("BoosterAdded"));
		menuElements.add(title);
		//
		final float imageY = 77f;
		// Same image block as menuBoosterBuy, with the longest side scaled to 140 units, but 77
		// units from the anchor center. It also reads selectedBooster, which must still be set.
		AGComposedElement baseItem = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x,anchor.shape.center.y+imageY), 1f);
			AGIcon imageGrupo = new AGIcon(selectedBooster.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+imageY), 
					140f/AGMath_2.maxFloat(selectedBooster.texture.original.size.width, selectedBooster.texture.original.size.height));
			AGElement_2 muestrBrillo = AGMenus.createBrillo(baseItem.shape.center.x, baseItem.shape.center.y);
		menuElements.add(muestrBrillo);		
			baseItem.addElement(imageGrupo);
		menuElements.add(baseItem);
		////////////////////////////////////////////////////////////////////
		AGComposedElement scenaryDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-110f),1f);
			scenaryDescription.initWithComposedTexture(Tx.textureMenuBlueBase, scenaryDescription.elements, 480f, 120f, AGColor.AGColorWhite, 0.9f);
		menuElements.add(scenaryDescription);
		//
		AGString_2 scenaryText1 = new AGString_2(scenaryDescription.shape.center.copy(), 
				AG2DSize.AG2DSizeMake(440, 130), 
				AGLanguage_2.shared().get("PurchaseCompleted"));
			scenaryText1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			scenaryText1.haveShadow = false;
			scenaryText1.setColorAndObjective(AGColor.AGColorBlueText);
		menuElements.add(scenaryText1);
	    ////////////////////////////////////////////////////////////////////
		// ok button
		AGButtonComposed okButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-225),
					 AG2DSize.AG2DSizeMake(360f, 92f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,  0.85f);

		// OK only closes the menu; nothing else is queued.
		okButton.setActivity(AGMenus.closeMenuFunction(menu, activityElement));
		
			menuElements.add(okButton);
			okButton.applyBright();
		AGString_2 textDialog = new AGString_2(okButton.shape.center.copy(), 
				AG2DSize.AG2DSizeMake(okButton.shape.size.width*0.8f, okButton.shape.size.height*0.66f),
				AGLanguage_2.shared().get("Ok"));
				// The text size is set before colorize, the same order used in menuBuyPack and
				// menuNeedStars.
				textDialog.setTextSizeAndObjective(1.15f);
			configureTextForMenu2(textDialog);
		okButton.addElement(textDialog);
		////////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	//
	public AGArrayList<AGElement_2> menuBuyPack(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
	    AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
       ////////////////////////////////////////////////////////////////////
        final boolean WATCH_REWARDEDVIDEO = AGBannersManager_2.shared().rewardedVideoAdAvailable();
		// When a rewarded video is available, the texts and the buy button move 56 units to make
		// room for the video button at -325. This matches the 100 units height() adds for BuyPack
		// under the same condition.
		final float yCONST = (WATCH_REWARDEDVIDEO) ? 56f : 0f;
		//
		// pack name
		AGElement_2 title = createTitle(anchor, activityElement, AGLanguage_2.shared().get(GM.G().SelectedGamePack.name));
		// The title is looked up in the language table with the selected pack's name as the key.
		menuElements.add(title);
	    ////////////////////////////////////////////////////////////////////
		AGString_2 hand_made = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+90f+yCONST),
				AG2DSize.AG2DSizeMake(440f, 110f), AGLanguage_2.shared().get("hand_made"));
		// Both description paragraphs are left-aligned in 440-wide boxes on the anchor's x.
		hand_made.alignment= AGStringAlign.Izquierda;
		menuElements.add(hand_made);
		//
		AGString_2 discover = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-40f+yCONST),
				AG2DSize.AG2DSizeMake(440f, 110f), AGLanguage_2.shared().get("discover"));
		discover.alignment= AGStringAlign.Izquierda;
		menuElements.add(discover);
		//
		AGString_2 buy = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-140f+yCONST),
				AG2DSize.AG2DSizeMake(260f, 80f), AGBasicString.concatenate(AGLanguage_2.shared().get("Buy"), "!"));
		menuElements.add(buy);
		// boton buy
		AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-225+yCONST),
					 AG2DSize.AG2DSizeMake(360f, 92f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		 
		 // The purchase is handled entirely by the BuyPack objective. The label below shows its
		 // price, GMObjective.packPrice.
		 AGActBasic buyPackAct = new AGActBasic(GMObjective.get(GMObjective.Constants.BuyPack));
		 	// The act is bound to activityElement, as the other menus' buttons are.
		 	buyPackAct.setElement(activityElement);
		 //
		 buyButton.setActivity(buyPackAct);
		 menuElements.add(buyButton);
			buyButton.applyBright();
		//
		AGString_2 textDialog = new AGString_2(AG2DPoint.AG2DPointMake(buyButton.shape.center.x-30.0f, buyButton.shape.center.y), 
				AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8f, buyButton.shape.size.height*0.66f),
				AGBasicString.stringValueOfInt(GMObjective.packPrice));
			// The price sits 30 units left of the button center and the primary-currency icon 44
			// units right, so the amount comes first and the icon after it.
			textDialog.setTextSizeAndObjective(1.15f);
			configureTextForMenu2(textDialog);
		buyButton.addElement(textDialog);
		buyButton.addElement(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(buyButton.shape.center.x+44.0f, buyButton.shape.center.y), 0.9f));
       ////////////////////////////////////////////////////////////////////
		// boton videorewarded
		if(WATCH_REWARDEDVIDEO)
		{
			AGButtonComposed videoButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-325f+yCONST),
					 AG2DSize.AG2DSizeMake(360f, 92f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
			 // The button shows a rewarded video ad. videoRewardActivity holds BuyPackByVideo,
			 // bound to activityElement, as the act for the reward.
			 AGActBasic rewardedAd = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd));
			 rewardedAd.videoRewardActivity = new AGActBasic(GMObjective.get(GMObjective.Constants.BuyPackByVideo));
			 rewardedAd.videoRewardActivity.setElement(activityElement);
			 videoButton.setActivity(rewardedAd);
			 menuElements.add(videoButton);
			 
			// Strip y is center + 0.42h - 0.25h = center + 0.17h, about 15.6 units for h = 92. It
			// is 93% of the width and 40% of the height, and the Free label sits on it.
			AGComposedElement scenaryDescription2 = new AGComposedElement(AGConstants_2.textureNull, 
					  AG2DPoint.AG2DPointMake(videoButton.shape.center.x, videoButton.shape.center.y+videoButton.shape.size.height*0.42f-videoButton.shape.size.height*0.5f*0.5f), 1f);
			scenaryDescription2.setColorAndObjective(AGColor.AGColorTransparent25);
		    scenaryDescription2.initWithSquareRounded(scenaryDescription2.elements, videoButton.shape.size.width*0.93f, videoButton.shape.size.height*0.4f, 0.11f);
			videoButton.addElement(scenaryDescription2);
			
			AGString_2 freeText = new AGString_2(AG2DPoint.AG2DPointMake(videoButton.shape.center.x, videoButton.shape.center.y+24), 
						AG2DSize.AG2DSizeMake(videoButton.shape.size.width*0.80f, videoButton.shape.size.height*0.66f), 
						AGLanguage_2.shared().get("Free"));
				freeText.setTextSizeAndObjective(0.65f);
				configureTextForMenu2(freeText);
			videoButton.addElement(freeText);
				//
			AGString_2 textVideosSeen = new AGString_2(AG2DPoint.AG2DPointMake(videoButton.shape.center.x-76, videoButton.shape.center.y - 16), 
						AG2DSize.AG2DSizeMake(videoButton.shape.size.width*0.2f, videoButton.shape.size.height*0.66f), null);
				// Shows the pack's videosSeen count right-aligned next to the "/videosToUnlockPacks" label.
				textVideosSeen.setBasicString(new AGBasicStringNumber<>(GM.G().SelectedGamePack.videosSeen));
				textVideosSeen.alignment = AGStringAlign.DerechaCentrado;
				textVideosSeen.setTextSizeAndObjective(1.0f);
				configureTextForMenu2(textVideosSeen);
			videoButton.addElement(textVideosSeen);
			
			//
			String labelText = AGBasicString.format("/%d", GMConfig.videosToUnlockPacks);
			// The count is right-aligned in a box centered 76 units left, and "/N" is left-aligned
			// in a box centered 24 units right. The two texts meet near the middle, so with 3
			// videos seen and 5 needed it reads 3/5.
			AGString_2 labelVideosSeen = new AGString_2(AG2DPoint.AG2DPointMake(videoButton.shape.center.x+24, videoButton.shape.center.y - 16), 
					AG2DSize.AG2DSizeMake(videoButton.shape.size.width*0.2f, videoButton.shape.size.height*0.66f), labelText);
				labelVideosSeen.alignment = AGStringAlign.IzquierdaCentrado;
				labelVideosSeen.setTextSizeAndObjective(1.0f);
				configureTextForMenu2(labelVideosSeen);
			videoButton.addElement(labelVideosSeen);
			//
			AGIcon videoIcon = new AGIcon(AGConstants_2.textureIconVideo, AG2DPoint.AG2DPointMake(videoButton.shape.center.x-134, videoButton.shape.center.y), 1.60f);
			videoButton.addElement(videoIcon);
			////////////////////////////////////////////////////////////////////
		}
		//
		return menuElements;
	}
	
	
	
	
	public AGArrayList<AGElement_2> menuNeedStars(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
	    AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
       ////////////////////////////////////////////////////////////////////
	    
		AGElement_2 title = createTitle(anchor, activityElement, 
				AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("more")), AGLanguage_2.shared().get("stars")));
		// The title joins the capitalized "more" text and the "stars" text with a single space
		// through format.
		menuElements.add(title);
        ////////////////////////////////////////////////////////////////////
		//
		AGString_2 more_stars_this_level_text = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y+20),
				AG2DSize.AG2DSizeMake(460f, 300f), AGLanguage_2.shared().get("more_stars_this_level"));
          more_stars_this_level_text.haveShadow = false;
          more_stars_this_level_text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
	      more_stars_this_level_text.setTextSizeAndObjective(1.00f);
		  more_stars_this_level_text.setColorAndObjective(AGColor.AGColorTextBase);
		  //
        menuElements.add(more_stars_this_level_text);
        ////////////////////////////////////////////////////////////////////
		// boton ok
		AGButtonComposed okButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-205),
					 AG2DSize.AG2DSizeMake(360f, 92f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

		 // OK only closes the menu.
		 okButton.setActivity(AGMenus.closeMenuFunction(menu, activityElement));
		 menuElements.add(okButton);
			okButton.applyBright();
		//
		
		AGString_2 textDialog = new AGString_2(AG2DPoint.AG2DPointMake(okButton.shape.center.x, okButton.shape.center.y), 
				AG2DSize.AG2DSizeMake(okButton.shape.size.width*0.8f, okButton.shape.size.height*0.66f),
				AGLanguage_2.shared().get("Ok"));
			textDialog.setTextSizeAndObjective(1.15f);
			configureTextForMenu2(textDialog);
		okButton.addElement(textDialog);
       ////////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	
	
	
	
	public AGArrayList<AGElement_2> menuInfoSelectLevelOfPack(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
		AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
		/////////////////////////////////////////////////////////////////////
		AGElement_2 title = createTitle(anchor, activityElement, AGLanguage_2.shared().get("information"));
		menuElements.add(title);
		//
		final float alignment = anchor.shape.center.x;
		//
		AGString_2 informationLevelText = new AGString_2(AG2DPoint.AG2DPointMake(alignment, anchor.shape.center.y+110.0f),
				AG2DSize.AG2DSizeMake(480f, 120f), 
				AGLanguage_2.shared().get("choose_level_description"));
				// The three description paragraphs share the anchor's x and 480x120 boxes, 150
				// units apart at +110, -40 and -190, all in the same base text style.
				informationLevelText.alignment = AGStringAlign.IzquierdaCentrado;
			    informationLevelText.haveShadow = false;
			    informationLevelText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		        informationLevelText.setTextSizeAndObjective(1.00f);
			    informationLevelText.setColorAndObjective(AGColor.AGColorTextBase);
	    menuElements.add(informationLevelText);
	    //
		    AGString_2 dificultsText = new AGString_2(AG2DPoint.AG2DPointMake(alignment, anchor.shape.center.y-40.0f),
					AG2DSize.AG2DSizeMake(480f, 120f), 
					AGLanguage_2.shared().get("level_difficults_description"));
					dificultsText.alignment = AGStringAlign.IzquierdaCentrado;
				    dificultsText.haveShadow = false;
				    dificultsText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			        dificultsText.setTextSizeAndObjective(1.00f);
				    dificultsText.setColorAndObjective(AGColor.AGColorTextBase);
		    //
		    AGString_2 levelGetStarText = new AGString_2(AG2DPoint.AG2DPointMake(alignment, 
					 		anchor.shape.center.y-190f),
					AG2DSize.AG2DSizeMake(480f, 120f), 
					AGLanguage_2.shared().get("level_get_star_description"));
					levelGetStarText.alignment = AGStringAlign.IzquierdaCentrado;
					levelGetStarText.haveShadow = false;
					levelGetStarText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
					levelGetStarText.setTextSizeAndObjective(1.00f);
					levelGetStarText.setColorAndObjective(AGColor.AGColorTextBase);
		    //
		   
		    menuElements.add(dificultsText);
		    menuElements.add(levelGetStarText);
	    //
	    
		/////////////////////////////////////////////////////////////////////
		return menuElements;
	}
	
	
	public AGArrayList<AGElement_2> menuInfoSelectBoosters(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
	{
        AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();
        /////////////////////////////////////////////////////////////////////
        AGElement_2 title = createTitle(anchor, activityElement, AGBasicString.capitalize(AGLanguage_2.shared().get("information")));
        menuElements.add(title);
        //
        final float alignment = anchor.shape.center.x;
        //
        AGString_2 selectYourItemsText = new AGString_2(AG2DPoint.AG2DPointMake(alignment, anchor.shape.center.y+140f),
                AG2DSize.AG2DSizeMake(440f, 70f),
                AGBasicString.format("%@ %@!", AGBasicString.capitalize(AGLanguage_2.shared().get("choose") ), AGLanguage_2.shared().get("items")));
        selectYourItemsText.setTextSizeAndObjective(1.15f);
        selectYourItemsText.colorize(AGColor.Constants.StrongBlue);
        selectYourItemsText.shadowOffset.x = 1f;
        selectYourItemsText.shadowOffset.y = -1f;
        menuElements.add(selectYourItemsText);
        //
        AGString_2 mayAddItemsText = new AGString_2(AG2DPoint.AG2DPointMake(alignment, anchor.shape.center.y+70f),
                AG2DSize.AG2DSizeMake(420f, 50f),
                AGLanguage_2.shared().get("get_items"));
        mayAddItemsText.haveShadow = false;
        mayAddItemsText.setColorAndObjective(AGColor.AGColorTextBase);
        mayAddItemsText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        mayAddItemsText.setTextSizeAndObjective(0.875f);
        menuElements.add(mayAddItemsText);
        ///////////////////////////////////////////////////////////////////
		MainSelectBoostersAndDifficult level_activity = (MainSelectBoostersAndDifficult)AG.EM().VM().actualView;
		// The current view is cast to MainSelectBoostersAndDifficult, so this menu may open only
		// over that view; any other view throws ClassCastException. Exactly three slots of
		// ItemsSelected are read.
		for (int i = 0; i < 3; i++)
		{
			final Boosters booster = level_activity.ItemsSelected[i];
			// Empty slots hold Boosters.Null and are skipped. That row is left blank, and later
			// rows keep their own positions.
			if(booster.value != Boosters.Null.value)
			{	
					AG2DRectTexture textureIcon = booster.texture;
					// Row i sits at center.y - 18 - i*94, so the rows are at -18, -112 and -206.
					AGIcon iconBooster = new AGIcon(textureIcon, AG2DPoint.AG2DPointMake(anchor.shape.center.x-200, anchor.shape.center.y-18-i*94), 1.35f);
					// Limits the icon to 65 units: a too-wide icon is rescaled to 65 over its
					// original width, then the height is checked against the new size. A 100x50
					// texture at 1.35 is 135 wide, gets scale 0.65 and ends at 65x32.5, so the
					// height test then passes.
					if(iconBooster.shape.size.width>65)
						iconBooster.setSizeAndObjective(65/iconBooster.texCoords.original.size.width );
					if(iconBooster.shape.size.height>65)
						iconBooster.setSizeAndObjective(65/iconBooster.texCoords.original.size.height );
				menuElements.add(iconBooster);
				//
					AGString_2 text_link = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x+48, anchor.shape.center.y-18-i*94),
							AG2DSize.AG2DSizeMake(380f, 60f), AGLanguage_2.shared().get(booster.descripcion));
						// The description text comes from the booster's descripcion key,
						// left-aligned in a 380-wide box centered 48 units right of the anchor.
						text_link.alignment= AGStringAlign.IzquierdaCentrado;
					text_link.setTextSizeAndObjective(0.65f);
				menuElements.add(text_link);
			}
		}
		
		/////////////////////////////////////////////////////////////////////
		return menuElements;
	}	
	
	/**
	 * Shared results block for the win and lose menus: adds one base element to the list and
	 * places the score and reward pieces inside it. As a side effect it credits any pending
	 * coinsToGift to the secondary currency and resets both gift counters. The reward is therefore
	 * granted when the menu is built, and a second build adds nothing.
	 */
	private void baseInfoResults(AGArrayList<AGElement_2> elementsOfMenu, AGElement_2 anchor, AGElement_2 activityElement, float yCONST, long giftMoneyNow)
	{
		//base
		AGComposedElement menuBase = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y-128+yCONST), 1f);
		elementsOfMenu.add(menuBase);
		
		// "Score:"
		AGString_2 scoreText = new AGString_2(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y+108),
				AG2DSize.AG2DSizeMake(170f, 60f), AGBasicString.concatenate(AGLanguage_2.shared().get("Score"), ":"));
		 	scoreText.setTextSizeAndObjective(0.8f);
		 	scoreText.haveShadow = false;
		 	scoreText.setColorAndObjective(AGColor.AGColorTextBase);
		menuBase.addElement(scoreText);
		
		// Textured backing, 240 by 74, composed into the base's elements behind the score value at
		// +49.
		AGEngineFunctions_2.composeWithTexture(menuBase.shape.center.x, menuBase.shape.center.y+49, Tx.baseCombinaConDifuminado, menuBase.elements, 240, 74, AGColor.AGColorWhite, 1.0f);
		//
		String scoreIntValue = AGBasicString.stringValueOfLong(GM.G().LM().puntos.get()); 
		// Below the target it shows points over target: 1200 points with a 1500 target gives "1200
		// / 1500". At or above the target only the points are shown, for example "1800".
		if(GM.G().LM().puntos.get()<GM.G().LM().level.targetPuntuacion)
		{
			scoreIntValue = AGBasicString.stringValueOfLong(GM.G().LM().puntos.get()); 
			scoreIntValue = AGBasicString.concatenate(scoreIntValue, " / ");
			scoreIntValue = AGBasicString.concatenate(scoreIntValue, AGBasicString.stringValueOfLong(GM.G().LM().level.targetPuntuacion));
		}
		//
		AGString_2 scoreIntText = new AGString_2(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y+49),
				AG2DSize.AG2DSizeMake(300f, 60f), scoreIntValue);
			scoreIntText.setTextSizeAndObjective(1.05f);
			scoreIntText.colorize(AGColor.Constants.StrongBlue);
			scoreIntText.shadowOffset.x = 1f;
			scoreIntText.shadowOffset.y = -2f;
		menuBase.addElement(scoreIntText);
		//
		// "Rewards:"
		AGString_2 rewardsText = new AGString_2(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y-22),
				AG2DSize.AG2DSizeMake(280f, 60f), AGBasicString.capitalize(AGBasicString.concatenate(AGLanguage_2.shared().get("rewards"), ":")));
			rewardsText.setTextSizeAndObjective(0.8f);
			rewardsText.haveShadow = false;
			rewardsText.setColorAndObjective(AGColor.AGColorTextBase);
		menuBase.addElement(rewardsText);
		
		// Larger 440 by 240 backing for the rewards area, 164 units below the base center,
		// composed at 1.15.
		AGEngineFunctions_2.composeWithTexture(menuBase.shape.center.x, menuBase.shape.center.y-164, Tx.difuminado, menuBase.elements, 440, 240, AGColor.AGColorWhite, 1.15f);

		//
		//moneda
		AGIcon coinIcon =  new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(menuBase.shape.center.x-12, menuBase.shape.center.y-108), 0.925f);
		menuBase.addElement(coinIcon);
		//
		AGString_2 coinTextValue = new AGString_2(AG2DPoint.AG2DPointMake(coinIcon.shape.center.x+152, coinIcon.shape.center.y-11), 
				AG2DSize.AG2DSizeMake(280f, 60f), AGBasicString.concatenate("x", AGBasicString.stringValueOfLong(GM.G().coinsToShow)));
			coinTextValue.alignment = AGStringAlign.IzquierdaCentrado;
			coinTextValue.setTextSizeAndObjective(1.075f);
			coinTextValue.colorize(AGColor.Constants.White_Brown);
		menuBase.addElement(coinTextValue);
		//////////////////////////////////////////////////////////////
		if(GM.G().coinsToGift>0)
		{	
			// Credits only a positive amount; the flags and both "level reward" strings go to
			// addCurrency as given.
			AG.EM().MMC().secondary.addCurrency(GM.G().coinsToGift, true, true, false, "level reward","level reward");			
		}		
		//////////////////////////////////////////////////////////////
		GM.G().gemsToGift = 0;
		GM.G().coinsToGift = 0;
	}	
	
	/////////////////////////////////////////////////////////////////////////
	
	public static AG2DPoint createMenuDecoration(AGViewManaged anchor, AGMenu menu)
	{
		// The anchor's size is set from the menu's width and height before anything else, because
		// the frame and earring positions below read anchor.shape.size.
		final float heightMenuAd = menu.height();
		final float widthMenu = menu.width();
		//
		anchor.shape.size.setValues(widthMenu, heightMenuAd, 1f);
		
		float zoomDetail = 1.125f;
		float separationEarrings = 0.465f;
		float zoomEarrings = 1f;
		float yShift = 0f;
		
		// The background texture is 30 units taller than the menu and centered 20 units off the
		// anchor in y, and goes into the anchor's decoration list.
		AGEngineFunctions_2.composeWithTexture(anchor.shape.center.x, anchor.shape.center.y+20.0f, Tx.textureMenuBlueMidGradient, anchor.decorationElements,
				widthMenu, heightMenuAd+30.0f , AGColor.AGColorWhite, zoomDetail);

		// narrow menus get smaller earrings placed a bit higher
		if(widthMenu<450)
		{	
			zoomEarrings = 0.8f;
			yShift = 12f;
		}
		// The earring scale is 1.375 for normal menus and 0.8 × 1.375 = 1.1 for menus narrower
		// than 450.
		final float earringsScale = zoomEarrings*1.375f;
			
		// Earring y is center + yShift + height/2 - 65.76, which gives center + 224.24 for a
		// 580-high menu, plus 12 when the menu is narrow.
		AGIcon earringLeft = new AGIcon(Tx.ribeteRojoLateral, 
				  AG2DPoint.AG2DPointMake(anchor.shape.center.x-anchor.shape.size.width*0.5f, anchor.shape.center.y + yShift + anchor.shape.size.height*0.5f-65.76f), earringsScale);
		// Each side piece starts on the frame edge and moves outward by 46.5% of the left piece's
		// width.
		earringLeft.moveCenterAndObjective(-earringLeft.shape.size.width*separationEarrings, 0f);
			anchor.addDecorationElement(earringLeft);
		//
		AGIcon earringRight = new AGIcon(Tx.ribeteRojoLateral, 
				  AG2DPoint.AG2DPointMake(anchor.shape.center.x+anchor.shape.size.width*0.5f, anchor.shape.center.y + yShift + anchor.shape.size.height*0.5f-65.76f), earringsScale);
		earringRight.invertedH = true;
		// Uses the left piece's width for the shift, so both sides move the same distance; the
		// right piece is flipped horizontally.
		earringRight.moveCenterAndObjective(earringLeft.shape.size.width*separationEarrings, 0f);
			anchor.addDecorationElement(earringRight);
	
		// The gap between the side pieces' inner edges. The center strip is made 4 units wider
		// than the gap, so it overlaps each side piece by 2.
		float gapWidth = earringRight.getArea().X1() - earringLeft.getArea().X2();
		AGIcon earringCenter = new AGIcon(Tx.ribeteRojoCentro, 
				  AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + yShift + anchor.shape.size.height*0.5f-65.76f), earringsScale);
		earringCenter.shape.size.width = gapWidth+4f;
		anchor.addDecorationElement(earringCenter);
		
		// Returns the same fixed point for every menu.
		return AG2DPoint.AG2DPointMake(0.65f, 0f);
	}
	
	
	public static AGButtonComposed createOptionsMenuButton(AGElement_2 anchor, AG2DRectTexture texture, AGActBasic activityButton, String text)
	{
		// Passes AGMenus' version fixed values for the remaining scale, flag and stroke arguments.
		return AGMenus.createOptionsMenuButton(anchor, texture, activityButton, text, 1f, 0.85f,false, 2f);
	}

	
	public static void createCloseButton(AG2DRect areaAnchor, AGRelationPosition posicionRef, float sizeX, AGElement_2 anchor, AGMenu menu)
	{
		// The position comes from posicionRef applied to areaAnchor, then moves 8*sizeX in x and
		// -34*sizeX in y; sizeX 1 gives +8 and -34.
		AG2DPoint santuario = posicionRef.positionOfSquare(areaAnchor);
			santuario.x += 8.0f*sizeX;
			santuario.y -= 34.0f*sizeX;
		
		float utilityWidthMenu = menu.width();
		float buttonScale = 1;
		if(utilityWidthMenu<450) 
		{
			// Narrow menus, under 450 wide, get a 0.9 button scale and 8 units back in y, so with
			// sizeX 1 the net y shift is -26.
			buttonScale = 0.9f;
			santuario.y += 8f;
		}
		
		// The composed wrappers have no texture and use fullArea. The visible textures and the
		// activities belong to the inner AGButton_2 buttons.
		AGButtonComposed buttonExitMenu = new AGButtonComposed(santuario, AG2DSize.AG2DSizeMake(80f, 80f),
				null, AGColor.AGColorWhite, 1.0f);
			buttonExitMenu.fullArea = true;
			AGButton_2 button = new AGButton_2(Tx.closeButtonMenu, santuario.copy());
				button.setSizeAndObjective(buttonScale);
			buttonExitMenu.addElement(button);
		//
		AGButtonComposed buttonPrevious = new AGButtonComposed(santuario.copy(), AG2DSize.AG2DSizeMake(80f, 80f),
				null, AGColor.AGColorWhite, 1.0f);
			buttonPrevious.fullArea = true;
			AGButton_2 buttonP = new AGButton_2(Tx.previousButtonMenu, santuario.copy());
				buttonP.setSizeAndObjective(buttonScale);
			buttonPrevious.addElement(buttonP);
		//
		button.setActivity(AGMenus.closeMenuFunction(menu, anchor));
		//
		buttonP.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), anchor, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
		//
		AGViewManaged viewManager = (AGViewManaged)anchor;
		// The close button runs AGMenus.closeMenuFunction, and the previous button opens the
		// Options menu to the left. Both wrappers are registered on the anchor's view, Close with
		// true and Previous with false. The anchor must be an AGViewManaged, or the cast above
		// throws ClassCastException.
		viewManager.addManagedButtonState(AGButtonState.Close, buttonExitMenu, true);
		viewManager.addManagedButtonState(AGButtonState.Previous, buttonPrevious, false);
	}
	
	/////////////////////////////////////////////////////////////////////////
	public static void configureTextForMenu(AGString_2 text)
	{
		// Three colour presets for labels. Green buttons use the second and red buttons the third,
		// as in menuQuitLevel and menuBoosterBuy.
		text.colorize(AGColor.Constants.NoStrokeWhiteBlue_DarkBlue);
	}
	public static void configureTextForMenu2(AGString_2 text)
	{
		text.colorize(AGColor.Constants.NoStrokeWhite_Green);
	}
	public static void configureTextForMenu3(AGString_2 text)
	{
		text.colorize(AGColor.Constants.NoStrokeWhite_DarkRed);
	}
	
	///////////////////Functions
	
	
	public static AGActComposed closeMenuFunction(AGActComposed composed, AGMenu menu, AGElement_2 anchor)
	{
		///////////////
		if(menu.value == GMMenu.Constants.TutorialMenu.value)
		{
			// Adds menu-specific objectives to the given composed act and returns the same object.
			// Menus not tested here get nothing added. Closing the tutorial menu queues the
			// Tutorial objective.
			composed.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.Tutorial)));
		}
		///////////////
		if(menu.value == GMMenu.Constants.LoseGeneral.value || menu.value == GMMenu.Constants.Win.value)
		{
			// Closing Win or LoseGeneral switches to the pack's level selection view.
			composed.addObjective(new AGActChangeView(new MainSelectLevelOfPack()));
		}
		///////////////
		if(menu.value == GMMenu.Constants.LoseTouchRope.value)
		{
			// Closing LoseTouchRope stops the music, plays the Lose sound, shows an interstitial
			// tagged with the string below, and then opens LoseGeneral, in that order. Turning
			// down the continue offer therefore leads to the general lose menu.
			composed.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.StopMusic)));
			AGActBasic soundEffect = new AGActBasic(AGObjective.get(AGObjective.Constants.PlaySoundMusic));
				 soundEffect.setSound(GMSound.get(GMSound.Constants.Lose));
			composed.addObjective(soundEffect);
			AGActBasic showInterstitial = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial));
				showInterstitial.stringForUse.set("Close LoseTouchRope Menu");
			composed.addObjective(showInterstitial);
			composed.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.LoseGeneral),true));
		}
		
		///////////////
		return composed;
	}
	


	public static void createIconDailyReward(int accumulated, AGArrayList<AGElement_2> elementsOfMenu, float alignX, float yCONST)
	{
		// When accumulated is not 4, it must be a valid index into giftsArray. That entry's first
		// value is cast to Integer, so it must hold one, or ClassCastException follows.
		AGIcon recompensaImage;
		if(accumulated == 4) // recompensa diario es del tipo moneda principal
		{
			recompensaImage = new AGIcon(AGConstants_2.texturePrimaryCurrency,
		      AG2DPoint.AG2DPointMake(alignX-0f, yCONST-24f), 1.2f);
		}
		else // el resto de los diarios es el tipo moneda secundaria
		{
			recompensaImage = new AGIcon(AGConstants_2.textureSecondaryCurrency, 
		            AG2DPoint.AG2DPointMake(alignX-0f, yCONST-24f), 1.2f);
			// The quantity label sits at (alignX + 35, yCONST - 41) in a 60 by 50 box and reads
			// "x" followed by the amount, for example x50 for an amount of 50.
			AGString_2 cantidadGift = new AGString_2(AG2DPoint.AG2DPointMake(alignX+35.0f, yCONST-25.0f-16), 
					AG2DSize.AG2DSizeMake(60.0f, 50.0f),  
					AGBasicString.concatenate("x",AGBasicString.stringValueOfInt((Integer)GMConfig.giftsArray[accumulated].first)));
		        cantidadGift.colorize(AGColor.Constants.White_Brown);
		        cantidadGift.setTextSizeAndObjective(1.75f);
			elementsOfMenu.add(cantidadGift);
		}
		// The icon is added in both cases; in the secondary-currency case it comes after the
		// quantity label.
		elementsOfMenu.add(recompensaImage); 
	}
}
