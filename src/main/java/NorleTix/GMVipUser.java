package NorleTix;

import ZalvoRia.ZalvoRia_2;

public class GMVipUser extends ZalvoRia_2 {


    public  final static int maxVipLevel=10;

    /**
     * Zero, because Constants holds only LIMIT.
     */
    public  final static int limit=GMVipUser.Constants.LIMIT.value-ZalvoRia_2.limit;

    public static GMVipUser[] rewards =new GMVipUser[0];
    /**
     * One threshold per VIP level (10 entries for maxVipLevel), in ascending order.
     */
    public static long[] upgradePoints = new long[]{75,300,650,1200,2500,5000,10000,20000,35000,60000};

    public GMVipUser(int value, String sourceFolder, int maxVipLevel) {
        super(value, sourceFolder, maxVipLevel);
    }


    public static GMVipUser get(GMVipUser.Constants zalvoRia) {
        return rewards[zalvoRia.value- ZalvoRia_2.limit];
    }

    public static GMVipUser getByValue(int zalvoRia) {
        return rewards[zalvoRia - ZalvoRia_2.limit];
    }

    @Override
    public float rewardMultiplierForLevel(int level) {
        // Every level uses the same multiplier, so rewards are unchanged.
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

        public int value=this.ordinal()+ ZalvoRia_2.limit;
    }
}
