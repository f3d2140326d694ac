/*
 * Maps every bubble kind to a value, a ball texture and a colour, plus a second texture that only
 * the eight regular colours 0-7 fill in; the rest use textureNull. Static predicates classify raw
 * ints by range or by an exclusion list. getVariated shifts regular colours by
 * GM.G().bubblesColorVariation and wraps the result through processColorNumber before get looks it
 * up by index.
 */
package NorleTix;

import AGArraysManager.AGArrayList;

import AGConstants.AGConstants_2;

import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import ElveVik.Tx;

import GameManager.GM;

public enum ColorBubble {
	/*Bubbles numbered from 0-7 are regular colored bubbles and are identified
	 * by their color.*/
	//Regular colors	
	Red(0,Tx.textureBallRed,AGColor.AGColorRed,Tx.txRedBlind),
	Yellow(1,Tx.textureBallYellow,AGColor.AGColorYellow,Tx.txYellowBlind),
	Blue(2,Tx.textureBallBlue,AGColor.AGColorBlueMid,Tx.txBlueBlind),
	Orange(3,Tx.textureBallBrown,AGColor.AGColorOrange,Tx.txOrangeBlind),
	Cyan(4,Tx.textureBallCyan,AGColor.AGColorCyan,Tx.txCyanBlind),
	Pink(5,Tx.textureBallPink,AGColor.AGColorPink,Tx.txPinkBlind),
	Green(6,Tx.textureBallGreen,AGColor.AGColorGreen,Tx.txGreenBlind),
	Black(7,Tx.textureBallBlack,AGColor.AGColorBlack,Tx.txBlackBlind),
	/**
	 * Each explicit value equals the constant's ordinal, and get and the range checks rely on
	 * that. Inserting a constant means renumbering every value after it.
	 */
	ColorBubbles(8,Tx.textureBallBlack,AGColor.AGColorBlack,AGConstants_2.textureNull),
	Steel(9,Tx.textureBallSteel,AGColor.AGColorBlack,AGConstants_2.textureNull),
	Glass(10,Tx.txBallCristal,AGColor.AGColorWhite,AGConstants_2.textureNull),
	MoveDown(11,Tx.txBallDownRow,AGColor.AGColorRed,AGConstants_2.textureNull),
	MultiColor(12,Tx.textureBallMultiColor,AGColor.AGColorYellow,AGConstants_2.textureNull),
	BallBomb(13,Tx.textureBallExplosive,AGColor.AGColorBlack,AGConstants_2.textureNull),
	BallThunder(14,Tx.textureBallThunder,AGColor.AGColorBlue,AGConstants_2.textureNull),
	BallOfTime(15,Tx.textureBallThunder,AGColor.AGColorBlue,AGConstants_2.textureNull),
	BallDoubleLight(16,Tx.txBallDoubleLight,AGColor.AGColorOrange,AGConstants_2.textureNull),
	BallCoinBonus(17,Tx.txBallCoinBonus,AGColor.AGColorYellow,AGConstants_2.textureNull),
	BallExpandTime(18,Tx.txBallTime,AGColor.AGColorWhite,AGConstants_2.textureNull),
	BallExpandTimeBig(19,Tx.txBallTimeBig,AGColor.AGColorWhite,AGConstants_2.textureNull),
	BallOfTimePequena(20,Tx.txBallTimeInGame,AGColor.AGColorWhite,AGConstants_2.textureNull),
	BallInverseControls(21,Tx.txBallInverseControls,AGColor.AGColorRed,AGConstants_2.textureNull),
	BallGlassIce(22,Tx.txBallGlassIce,AGColor.AGColorWhite,AGConstants_2.textureNull),
	BallOfFire(23,Tx.txBallGlassIce,AGColor.AGColorRed,AGConstants_2.textureNull),
	Metal(24,Tx.textureBallMetal,AGColor.AGColorBlack,AGConstants_2.textureNull),
	
	Random(25,Tx.textureBallBlack,AGColor.AGColorBlack,AGConstants_2.textureNull),
	Barro(26,Tx.textureBarro,AGColor.AGColorBlack,AGConstants_2.textureNull),
	ArcoIris(27,Tx.textureBallArcoiris,AGColor.AGColorBlack,AGConstants_2.textureNull),
	Double(28,Tx.textureBallBlack,AGColor.AGColorBlack,AGConstants_2.textureNull),
	ColorBubbleBoosters(29,Tx.textureBallBlack,AGColor.AGColorBlack,AGConstants_2.textureNull),
	LIMIT(30,Tx.textureBallBlack,AGColor.AGColorBlack,AGConstants_2.textureNull);
	
	public static final int chainedExtra =500;
	public static final int freezedExtra = 600;
	public static final int treasures = 10;
	
	ColorBubble(int val,AG2DRectTexture tx,AGColor c,AG2DRectTexture b){
		value = val;
		texture = tx;
		color = c;
		blindTx = b;
	}
	public int value;
	public AG2DRectTexture texture;
	
	public AG2DRectTexture blindTx;
	/**
	 * Equals 30, LIMIT's ordinal.
	 */
	public static final int limit = LIMIT.ordinal();
	
	public AGColor color;
	
	/**
	 * Because of operator precedence this reads as (0 <= n < 30 and n is none of 8, 13, 15, 16,
	 * 18, 19, 23, 29) or n == 25, and 25 already passes the first part. For example, 14 gives
	 * true, 13 gives false and 30 gives false.
	 */
	public static boolean isBubble(int number){

		if (number >= 0&&number < ColorBubble.limit&&number!=ColorBubble.ColorBubbles.value&&number!=ColorBubbleBoosters.value&&number!=BallBomb.value&&number!=BallOfFire.value&&
				number!=BallExpandTime.value&&number!=BallExpandTimeBig.value&&number!=BallDoubleLight.value
				&&number!=ColorBubble.BallOfTime.value || number == Random.value){
			return true;
		}
		return false;
	}
	
	/**
	 * True only for Red through Black, values 0-7.
	 */
	public static boolean isColorBubble(ColorBubble value){
		if (value.value >= 0&&value.value < ColorBubble.ColorBubbles.value){
			return true;
		}
		return false;
	}
	/**
	 * Both bounds are strict, so this is true only for 9 through 28, Steel to Double.
	 */
	public static boolean isBoosterBubble(int number){
		if (number > ColorBubble.ColorBubbles.value&&number<ColorBubbleBoosters.value){
			return true;
		}
		return false;
	}
	
	/**
	 * Compares by value across the whole list without stopping early. An empty list yields false.
	 */
	public static boolean isColorInArray(ColorBubble color,AGArrayList<ColorBubble> colorsArray){
		boolean exists = false;
		for (int a = 0;a < colorsArray.size();a++){
			if (color.value == colorsArray.get(a).value){
				exists = true;
			}
		}
		return exists;
	}
	public static boolean isTreasureBubble(int number){
		return false;
	}
	
	/**
	 * Subtracts 8 once from anything outside 0-7. 10 gives 2 (Blue), 16 gives 8, and -1 gives -9.
	 */
	public static int processColorNumber(int colorNumber){
		if (colorNumber >= 0&&colorNumber <= 7){
			return colorNumber;
		}else{
			return (colorNumber-8);
		}
		
	}
	
	public static ColorBubble get(int val)throws IllegalArgumentException{
		try {
			return ColorBubble.values()[val]; //this can fail
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new IllegalArgumentException("Unknown enum ColorBubble :"+ val);
		}
	}
	/**
	 * Only 0-7 are shifted. val 6 with a variation of 3 gives 9, which wraps to 1 (Yellow). The
	 * wrap lands back in 0-7 only while val plus variation stays within 0-15. get throws for any
	 * result outside 0-30.
	 */
	public static ColorBubble getVariated(int val)throws IllegalArgumentException{
		/*applies the current color variation to regular colors*/
		if (val >= 0&&val<=7){
			return ColorBubble.get(processColorNumber(val+GM.G().bubblesColorVariation));
		}else{
			return ColorBubble.get(val);
		}
		
	}
}
