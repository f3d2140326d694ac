package NorleTix;

public enum DifficultType {
	/*Each of the values indicates the amount of stars requiered to unlock such planet*/
	DifficultNormal(0,0),
	

	/**
	 * value matches the ordinal; thresholds rise with difficulty.
	 */
	DifficultHard(1,185), 
	DifficultExperto(2,320),
	DifficultInsane(3,480);
	
	DifficultType(int val,int unlock){
		value = val;
		starsToUnlock = unlock;
	}
	public int starsToUnlock;
	public int value;
	
	
}
