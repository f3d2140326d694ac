/*
 * Table of VIP reward kinds, keyed by value and name. The two local entries live in rewards and
 * are indexed by their Constants ordinal; values at or above limit are looked up in GMVipUser.
 * Each entry turns a VIP level into a reward multiplier, a percentage and display text using game
 * manager flags and rates. The static vipUserLevel holds the current level used by the no-argument
 * helpers.
 */
package ZalvoRia;

import AGEngineManager.AG;

import AGEnumerations.AGEnumBaseWithKey;

import AlveVan.AGGameStatistics;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGString.AGBasicString;

import NorleTix.GMVipUser;

import GameManager.GM;

public class AGVipUser extends AGEnumBaseWithKey{
    
    /**
     * Equals 2, the number of local entries; values from 2 upward belong to GMVipUser.
     */
    public static final int limit = Constants.LIMIT.ordinal();
    
    /**
     * Entries must stay in Constants order, because get and getByValue index this array directly
     * by ordinal.
     */
    public static AGVipUser[] rewards = {
        new AGVipUser(Constants.PrimaryCurrencyBonus.ordinal(), "PrimaryCurrencyBonus_stat",1),
        new AGVipUser(Constants.SecondaryCurrencyBonus.ordinal(), "SecondaryCurrencyBonus_stat",1),
    };
    public static int vipUserLevel = 0;

    /**
     * Minimum level at which this reward counts as available; both local entries use 1.
     */
    public int availableLevel;
    
    public enum Constants{
        PrimaryCurrencyBonus,
        SecondaryCurrencyBonus,
        LIMIT;
        public int value;
        Constants(){value = ordinal();}
    };
    
    public AGVipUser(int value, String key, int available) {
        super(value, key);
        this.availableLevel = available;
    }
    
    @Override
    public void release(){
        
        super.release();
    }

    /**
     * Puntos VIP: intersticiales + rewarded vistos + dias jugados * 10, limitado al ultimo nivel
     */
    public static long calculateVipPoints(){
        // For example, 5 interstitials plus 3 rewarded videos plus 4 played days gives 5 + 3 + 40
        // = 48, then the result is capped at upgradePoints[9].
        long points = AGGameStatistics.get(AGGameStatistics.Constants.InterstitialsMostrados).actualValue.get().longValue()
                + AGGameStatistics.get(AGGameStatistics.Constants.RewardedVideosMostrados).actualValue.get().longValue()
                + AGGameStatistics.get(AGGameStatistics.Constants.PlayedDays).actualValue.get().longValue()*10;
        return (points > GMVipUser.upgradePoints[9]) ? GMVipUser.upgradePoints[9] : points;
    }

    public static void calculateVipLevel(boolean load){
    }

    /**
     * Retorna el multiplicador de reward que ofrecera el vip user
     * @param level nivel del usuario
     * @return El multiplicador (1.0 = no hay, 2.0 reward * 2 , etc.)
     */
    public float rewardMultiplierForLevel(int level){
        
        // The multiplier stays 1 unless the entry matches a currency whose VIP bonus flag is
        // enabled.
        float multiplier = 1;
        if (this.value==Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP){
            // Levels above 10 add a second rate on top. With a rate of 0.1, an extra rate of 0.05
            // and level 12, the result is 1 + 1.2 + 2 × 0.05 = 2.3.
            multiplier = 1 + (level*GM.G().primaryCurrencyMultiplier_VIP);
            if (level>10){
                multiplier +=((level-10)*GM.G().primaryCurrencyMultiplier_10more_VIP);
            }
        }
        if (this.value==Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP){
            multiplier = 1 + (level*GM.G().secondaryCurrencyMultiplier_VIP);
            if (level>10){
                multiplier +=((level-10)*GM.G().secondaryCurrencyMultiplier_10more_VIP);
            }
        }
        return multiplier;
    }

    /**
     * Retorna el multiplicador de reward que ofrecera el vip user en su nivel actual
     * @return El multiplicador (1.0 = no hay, 2.0 reward * 2 , etc.)
     */
    public float rewardMultiplier(){
        return rewardMultiplierForLevel(vipUserLevel);
    }

    /**
     * Retorna el porcentaje de mejora segun el nivel VIP
     * @param level nivel del usuario
     * @return El porcentaje de reward (0 = no hay, 100 reward * 2 , etc.)
     */
    public int percentageForLevel(int level){
        // A multiplier of 2.3 becomes 130, and an unmatched or disabled entry gives 0.
        return AGMath_2.roundd((rewardMultiplierForLevel(level) - 1)*100);
    }

    /**
     * Descripcion de la propiedad
     * @param level nivel del usuario
     * @return String con la descripcion de la propiedad / nivel adquirido
     */
    public String firstTextDescription(int level){
        String description = null;
        if (this.value==Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP ||
        this.value==Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP){
            // Returns null when the entry's currency bonus is disabled, so callers must handle a
            // missing text.
            description = AGBasicString.concatenate(AGBasicString.stringValueOfInt(percentageForLevel(level)),"%");
        }
        return description;
    }
    public String secondTextDescription(int level){
        String description = null;
        if (this.value==Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP ||
        this.value==Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP){
            // Builds "<more> <Currency>." from the localized "more" word and the capitalized
            // primary or secondary currency name, and returns null under the same condition as
            // firstTextDescription.
            description = AGBasicString.format("%@ %@.", AGLanguage_2.shared().get("more"), AGBasicString.capitalize(((this.value==Constants.PrimaryCurrencyBonus.value)?AG.EM().MMC().primary:AG.EM().MMC().secondary).name(2)));
        }
        return description;
    }

    public boolean isAvailableForLevel(int level){
        
        boolean ok = (level >= availableLevel);
        // Each clause passes unless it names this entry's currency with its flag off, so entries
        // of other values depend only on the level check. A local entry at level 0 is never
        // available, because availableLevel is 1.
        ok = ((this.value!=Constants.PrimaryCurrencyBonus.value || GM.G().enabledMorePrimaryCurrencyByVIP) &&
        (this.value!=Constants.SecondaryCurrencyBonus.value || GM.G().enabledMoreSecondaryCurrencyByVIP)) ?
                ok : false;
        return ok;
    }
    
    /**
     * Disponibilidad para este usuario vip con su respectivo nivel
     * @return true o false , si esta disponible o no
     */
    public boolean isAvailable(){
        return isAvailableForLevel(vipUserLevel);
    }


    public static int totalAvailableImprovesForLevel(int level){
        
        int total = 0;
        // Counts across both tables, covering values 0 to limit + GMVipUser.limit - 1.
        for (int i = 0 ; i < (limit+GMVipUser.limit) ; i++){
            
            AGVipUser ab=getByValue(i);
            if (ab.isAvailableForLevel(level))
                total++;
        }
        return total;
    }

    public static AGVipUser get(Constants obj){

        return rewards[obj.value];
    }
    public static AGVipUser getByValue(int value){
        
        if (value < limit){
            return rewards[value];
        }else{
            return GMVipUser.getByValue(value);
        }
    }
    public static AGVipUser getByKey(String key){
        
        AGVipUser found = null;
        // The loop does not stop at a match, so the last entry with an equal key wins; the result
        // is null when none match.
        for (int i = 0 ; i < (limit+GMVipUser.limit) ;i++){
            AGVipUser ab = getByValue(i);
            if (AGBasicString.compareStrings(ab.key.get(), key)){
                found = ab;
            }
        }
        return found;
    }
    public static Constants getConstant(int value){
        
        
        Constants obj = null;
        try{
            // Negative and too-large indexes both become IllegalArgumentException. Index 2 returns
            // LIMIT, which has no entry in rewards.
            obj = Constants.values()[value];
        }catch(ArrayIndexOutOfBoundsException ex){
            throw new IllegalArgumentException("Unknown enum AGVipUser Constant :" + value);
        }
        return obj;
    }

    public static void init(){
        
    }


    
}
