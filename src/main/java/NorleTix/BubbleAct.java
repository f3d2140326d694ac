/*
 * Lists bubble action kinds; value mirrors each constant's ordinal.
 */
package NorleTix;

public enum BubbleAct {
	BubbleActNull,
	BubbleActCheckCollisions,
	BubbleActFalling,
	BubbleActBouncing,
	BubbleActGoToCharacter,
	BubbleActSuperAct;
	
	public int value = ordinal();
}
