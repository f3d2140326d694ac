/*
 * Defines the purchasable boosters as enum constants, each holding a price, a texture rectangle,
 * language keys for its name and description, a bubble-booster flag and the currency it is bought
 * with. buy, buyMenu, use and updateCantity only build action objects aimed at GMObjective targets
 * and do nothing until those acts are run. generateButton assembles a booster button from these
 * fields and from the count that GM.G().BM() reports. It registers the button's parts with BM and
 * attaches buyMenu or use as its action. gameApply toggles the booster on the first launching
 * bubble during play.
 */
package NorleTix;

import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGSound;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGRelations.AGRelationPosition;
import AGRelations.AGRelationSize;

import AGString.AGBasicString;
import AGString.AGString_2;

import ElveVik.Tx;

import GameManager.GM;

public enum Boosters {
	
	/**
	 * Null and LIMIT sit at either end of the real boosters. get(0) returns Null rather than
	 * throwing, and LIMIT's ordinal, 12, becomes limit.
	 */
	Null(0,AGConstants_2.textureNull,"null","null",false,AGObjectStoreType.PrimaryCurrency),
	AimingExtension(60,AG2DRectTexture.AG2DRectTextureMake(308,736,35,48,1024,1024),"AimingExtension","aiming_description",false,AGObjectStoreType.SecondaryCurrency),
	MultiColor(60,AG2DRectTexture.AG2DRectTextureMake(225,840,50,50,1024,1024),"MultiColor","multicolor_description",true,AGObjectStoreType.SecondaryCurrency),
	Explosive(90,AG2DRectTexture.AG2DRectTextureMake(225,940,50,50,1024,1024),"Explosive","bomb_description",true,AGObjectStoreType.SecondaryCurrency),

	Time(30,AG2DRectTexture.AG2DRectTextureMake(617,823,50,50,1024,1024),"TimeBooster","time_description",false,AGObjectStoreType.SecondaryCurrency),
	TimeBig(10,AG2DRectTexture.AG2DRectTextureMake(225,790,50,50,1024,1024),"TimeBigBooster","time_big_description",false,AGObjectStoreType.PrimaryCurrency),
	TimeInGame(7,AG2DRectTexture.AG2DRectTextureMake(275,840,50,50,1024,1024),"bubble_of_time","time_in_game_description",true,AGObjectStoreType.PrimaryCurrency),

	Thunder(120,AG2DRectTexture.AG2DRectTextureMake(225,890,50,50,1024,1024),"Thunder","lighting_description",true,AGObjectStoreType.SecondaryCurrency),
	DoubleThunder(14,AG2DRectTexture.AG2DRectTextureMake(275,890,50,50,1024,1024),"double_ligthning","double_lighting_description",true,AGObjectStoreType.PrimaryCurrency),

	CoinBonus(22,AG2DRectTexture.AG2DRectTextureMake(275,790,50,50,1024,1024),"bonus_bubble","bonus_bubble_description",true,AGObjectStoreType.PrimaryCurrency),
	Fire(150,AG2DRectTexture.AG2DRectTextureMake(275,940,39,64,1024,1024),"fireball","fireball_description",true,AGObjectStoreType.SecondaryCurrency),
	
	DisableMoveDownBubbles(8,AG2DRectTexture.AG2DRectTextureMake(360,796,50,50,1024,1024),"disabler","disable_move_down",true,AGObjectStoreType.PrimaryCurrency),
	LIMIT(0,AGConstants_2.textureNull,"","",false,AGObjectStoreType.SecondaryCurrency);
	
	
	/**
	 * Arguments come in the order price, texture, name key, description key, bubble flag,
	 * currency. cantityInStorage always starts at 0.
	 */
	Boosters(int p,AG2DRectTexture tx,String n,String desc,boolean bubbleBooster,AGObjectStoreType type){
		texture = tx;
		name = n;
		descripcion = desc;
		price = p;
		this.bubbleBooster = bubbleBooster;
		cantityInStorage = 0;
		currencyType = type;
	}
	/**
	 * Builds a one-objective BuyBooster act. It carries GMMenu.selectedBooster's value, not this
	 * constant's, so the booster affected is whichever one is selected when buy runs. expensive
	 * passes 10 as the last AGAct argument; otherwise it passes 0.
	 */
	final public AGActBasic buy(boolean expensive){
		float callBackAmount = (expensive) ? 10:0;
		AGActComposed comp = new AGActComposed(false);
		comp.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.BuyBooster),false,GMMenu.selectedBooster.value,callBackAmount));
		return comp;
	}
	/**
	 * Adds two objectives in order: first SelectBooster with this constant's value, then opening
	 * the BoosterBuy menu. A click sound is attached to the composed act.
	 */
	final public AGActBasic buyMenu(){
		AGActComposed comp = new AGActComposed(false);
		comp.setSound(AGSound.get(AGSound.Constants.PopupClick));
		comp.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,value,0));
		//goto pick
		comp.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterBuy),true));
		return comp;
	}
	/**
	 * Wraps a UseBooster objective with this constant's value and a click sound.
	 */
	final public AGActBasic use(){
		AGActComposed comp = new AGActComposed(false);
		comp.setSound(AGSound.get(AGSound.Constants.PopupClick));
		comp.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UseBooster),false,value,0));
		return comp;
	}
	
	final public AGActBasic updateCantity(int quantity){
		return new AGAct(GMObjective.get(GMObjective.Constants.UpdateBooster),false,value,quantity);
	}
	public void doAct(){
	}
	public static final int bubblesMoreBubbles = 8;
	public static final int moreTime = 30;
	/**
	 * Equals 12, the number of constants before LIMIT, Null included.
	 */
	public static final int limit = LIMIT.ordinal();
	public AGButton_2 generateButton(AG2DPoint position,boolean isInGame,boolean isEditorOfBoosters,boolean unlocked){
		AGButton_2 button = new AGButton_2(Tx.textureButtonBooster,position);
		button.fullArea = true;
		// Starts the button at scale 1.1. Outside a game this scale is later replaced by the
		// clamped multiplier.
		button.setSizeAndObjective(1.1f);
				
		if (unlocked){
			// Scales the art so its longer side maps to 53 units. The 35x48 AimingExtension region
			// gives 53/48 ≈ 1.10, and a 50x50 region gives 1.06.
			button.addElement(new AGIcon(texture,button.shape.center.copy(),53f/AGMath_2.maxFloat(texture.original.size.width,texture.original.size.height)));
			// Places a badge offset by +36 in x and -34 in y from the button position, at scale
			// 0.46. The count or status icon is centred on it.
			AGComposedElement composedIcon = new AGComposedElement(Tx.textureButtonBlue,AG2DPoint.AG2DPointMake(position.x+36,position.y-34),0.46f);
			button.addElement(composedIcon);
			if (bubbleBooster){
				int cantity = GM.G().BM().getBoosterCantity(this);
				// A count of zero shows "+" at the larger text size 0.82. A positive count shows
				// the number at 0.60, fitted into 74% by 70% of the badge.
				String cantityStr = (cantity > 0) ? AGBasicString.stringValueOfInt(cantity):"+";
				AGString_2 string = new AGString_2(composedIcon.shape.center.copy(),AG2DSize.AG2DSizeMake(composedIcon.shape.size.width*0.74f,composedIcon.shape.size.height*0.7f),cantityStr);
				string.setTextSizeAndObjective((cantity > 0) ? 0.60f:0.82f);
				button.addElement(string);
				GM.G().BM().addStringRef(this, string);
			}else{
				AG2DRectTexture tx;
				// Boosters without the bubble flag show a positive or negative icon instead of a
				// number, depending on whether the count is above zero. The positive icon is
				// nudged by 3 in x and y.
				if (GM.G().BM().getBoosterCantity(this) > 0&&unlocked){
					tx = Tx.textureIconPositive;
				}else{
					tx = Tx.textureIconNegative;
				}			
				AGIcon icon = new AGIcon(tx,composedIcon.shape.center.copy(),0.46f);
				if (GM.G().BM().getBoosterCantity(this) > 0&&unlocked){
					icon.setCenterAndObjective(icon.shape.center.x+3, icon.shape.center.y+3);
				}
				button.addElement(icon);
				GM.G().BM().addIconRef(this, icon);
			}
		}
		if (!isInGame){
			// Takes the ratio times 1.05, clamped to 0.9..1. A ratio of 0.8 gives 0.84, which is
			// raised to 0.9; a ratio of 1.0 gives 1.05, which is capped at 1.
			float multiplier = GM.G().DM().ratioScenario()*1.05f;
			if (multiplier > 1){
				multiplier = 1;
			}
			if (multiplier < 0.9f){
				multiplier = 0.9f;
			}
			if (unlocked){
				AGActComposed action = new AGActComposed(false);
				// With none owned the button opens the purchase flow; otherwise it uses the
				// booster.
				if (GM.G().BM().getBoosterCantity(this) == 0){
					action.addObjective(buyMenu());
				}else{
					action.addObjective(use());
				}
				button.setActivity(action);
			}
			// Only buttons built outside a game are registered with BM.
			GM.G().BM().addButtonRef(this, button);
			button.setSizeAndObjective(multiplier);
			// Size and position relations repeat the 1.05 factor and the 0.9..1 limits used above,
			// reading the ratio through DM's pointer. The BottomRelativeWidth relation centres the
			// button on (position.x, 45).
			if (!isEditorOfBoosters){
				button.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MaxSize));
				button.sizeRelation.multiplier = 1.05f;
				button.sizeRelation.multiplierPointer = GM.G().DM().ratioScenarioPointer();
				button.sizeRelation.limitMax = 1f;
				button.sizeRelation.limitMin = 0.9f;
				button.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.BottomRelativeWidth));
				button.positionRelation.setCenterPointer(AG2DPoint.AG2DPointMake(position.x,45), true);
				button.positionRelation.multiplierPointer = GM.G().DM().ratioScenarioPointer();
				button.positionRelation.multiplier = 1.05f;
				button.positionRelation.limitMax = 1f;
				button.positionRelation.limitMin = 0.9f;
				button.setVisibleOnlyVertical(true);
			}
		}else{
			// In a game, an unlocked button always opens the purchase flow, whatever the count.
			if (unlocked){
				button.setActivity(buyMenu());
			}
		}
		// Locked buttons get the textureIconCandado overlay at scale 1.1, no touch effect and no
		// activity.
		if (!unlocked){
			button.touchEffect = false;
			button.addElement(new AGIcon(Tx.textureIconCandado,button.shape.center.copy(),1.1f));
		}
		return button;
	}

	/**
	 * Looks the constant up by values() index, so val is the ordinal. Any negative input, or any
	 * input of 13 or more, is rethrown as IllegalArgumentException naming the value.
	 */
	public static Boosters get(int val)throws IllegalArgumentException{
		try {
			
			return Boosters.values()[val]; //this can fail
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new IllegalArgumentException("Unknown Boosters value :"+ val);
		}
	}
	
	public static Boosters getRef(int val){
		return Boosters.get(val);
	}
	
	
	public AG2DRectTexture texture;
	public String name;
	String descripcion;
	public int price;
	public int cantityInStorage;
	public AGObjectStoreType currencyType;

	
	public boolean bubbleBooster;
	public int value = ordinal();
	public String getName(){
		return AGLanguage_2.shared().get(name);
	}
	public String getDescription(){
		return AGLanguage_2.shared().get(descripcion);
	}
	/*These are the methods which will be called when the booster is activated on game.*/
	public void gameApply(){
		if (!GM.G().GAM().launchingBubbles[0].isBooster()){
			GM.G().GAM().launchingBubbles[0].setBooster(this);
			AGSound.get(AGSound.Constants.PopupClick).playSound();
		}else{
			if (GM.G().GAM().launchingBubbles[0].booster.value == value){
				GM.G().GAM().launchingBubbles[0].booster = null;
				AGSound.get(AGSound.Constants.PopupCancel).playSound();
			}else{
				GM.G().GAM().launchingBubbles[0].setBooster(this);
				AGSound.get(AGSound.Constants.PopupClick).playSound();
			}
			
		}
		GM.G().DL().setPointsColor(GM.G().GAM().launchingBubbles[0]);
	}
}
