/*
 * Sets VIP data for the game: ten upgrade thresholds, a level cap of 10, and overrides giving a
 * multiplier of 1 and no description texts at any level.
 */
package NorleTix;

import ZalvoRia.AGVipUser;

public class GMVipUser extends AGVipUser {


    public  final static int maxVipLevel=10;

    /**
     * Only LIMIT exists, so this is 0.
     */
    public  final static int limit=GMVipUser.Constants.LIMIT.value-AGVipUser.limit;

    /**
     * Starts empty, so get and getByValue return an entry only after entries are assigned here.
     */
    public static GMVipUser[] rewards =new GMVipUser[0];
    /**
     * Ten increasing point values, as many as maxVipLevel.
     */
    public static long[] upgradePoints = new long[]{75,300,650,1200,2500,5000,10000,20000,35000,60000};

    public GMVipUser(int value, String key, int available) {
        super(value, key, available);
    }


    public static GMVipUser get(GMVipUser.Constants value) {
        return rewards[value.value- AGVipUser.limit];
    }

    public static GMVipUser getByValue(int value) {
        return rewards[value - AGVipUser.limit];
    }

    @Override
    public float rewardMultiplierForLevel(int level) {
        return 1;
    }

    @Override
    public String firstTextDescription(int level) {
        return null;
    }

    @Override
    public String secondTextDescription(int level){ return null;}

    public enum Constants {
        LIMIT;

        public int value=this.ordinal()+ AGVipUser.limit;
    }
}
