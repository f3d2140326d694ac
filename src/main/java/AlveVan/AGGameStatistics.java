/*
 * Keeps a fixed table of stored game counters, one per Constants entry, each loaded from
 * AGInformationManager_2 under its key when the table is built and saved back on every change.
 * Callers bump a counter through addValue, which stores the new total via setValue and then,
 * depending on the counter, recalculates the VIP level and sends milestone events to game
 * analytics, the Facebook logger and AppsFlyer. Static lookups work by constant, numeric value or
 * key; values at or above limit are handed to GMGameStatistics. Daily challenge targets are also
 * derived per counter here.
 */
package AlveVan;

import AGBasics.AGNumber;

import AGEngineFunctions.AGTemplateFunctions;

import AGEnumerations.AGEnumBaseWithKey;

import AGFacebook.AGFB;

import AGGameAnalytics.AGGameAnalytics_2;

import AGInformationManager.AGInformationManager_2;

import AGString.AGBasicString;

import ElveVik.GMConfig;

import ZalvoRia.AGVipUser;

import NorleTix.GMGameStatistics;

import Kongregate.Kongregate_2;

import android.os.Bundle;

public class AGGameStatistics extends AGEnumBaseWithKey {
    /**
     * Each constant's value is its ordinal, so it doubles as the index into statistics; LIMIT is
     * not a counter but the number of counters before it (13).
     */
    public enum Constants {
        PlayedTime,
        PlayedDays,
        CompletedLevels,
        InitiatedGames,
        GameLevel,
        RachaVictorias,
        UserLevel,
        InterstitialsMostrados,
        RewardedVideosMostrados,
        OfferWallPrizesReceived,
        RuletaGiros,
        OfferwallTotalEarned,
        MegaCofresAbiertos,

        LIMIT;
        public int value;
        Constants()
        {
            value = ordinal();
        }

    }
    /**
     * Number of counters defined here; getByValue sends any value at or above it to
     * GMGameStatistics.
     */
    public static final int limit = Constants.LIMIT.value;
    /**
     * Entries must stay in the same order as Constants, since get and getByValue index this array
     * by the constant's value.
     */
    public static AGGameStatistics [] statistics = {
        new AGGameStatistics(Constants.PlayedTime.value, "PlayedTime_stat", "play_x_time" ), // Play Time
        new AGGameStatistics(Constants.PlayedDays.value,"PlayedDays_stat", "play_x_days" ), // Played Days
        new AGGameStatistics(Constants.CompletedLevels.value,"CompletedLevels_stat",  "complete_x_levels" ), // Completed Levels
        new AGGameStatistics(Constants.InitiatedGames.value,"InitiatedGames_stat",  "start_x_games" ), // Initiated Games
        new AGGameStatistics(Constants.GameLevel.value,"GameLevel_stat",  null ),
        new AGGameStatistics(Constants.RachaVictorias.value,"RachaVictorias_stat",  null ),
        new AGGameStatistics(Constants.UserLevel.value,"UserLevel_stat",  null ),
        new AGGameStatistics(Constants.InterstitialsMostrados.value,"InterstitialsMostrados_stat",  "watch_x_interstitials" ),
        new AGGameStatistics(Constants.RewardedVideosMostrados.value,"RewardedVideosMostrados_stat", "start_x_rewarded_videos"),
        new AGGameStatistics(Constants.OfferWallPrizesReceived.value,"OfferWallPrizesReceived_stat",  null ),
        new AGGameStatistics(Constants.RuletaGiros.value,"RuletaGiros_stat", null),
        new AGGameStatistics(Constants.OfferwallTotalEarned.value,"OfferwallTotalEarned_stat",  null ),
        new AGGameStatistics(Constants.MegaCofresAbiertos.value,"MegaCofresAbiertos_stat",  null ),
    };
    /**
     * Current count, filled from storage in the constructor; change it through setValue or
     * addValue so the stored copy stays in step.
     */
    public AGNumber<Long> actualValue;
    public String descriptionID;

    /**
     * Reads the stored count for this key, falling back to 1 for GameLevel and UserLevel and to 0
     * for every other counter, so those two levels start at 1 when nothing is stored yet.
     */
    public AGGameStatistics(int value, String key, String descriptionID) {
        super(value, key);
        int value_info=0;
        if (this.value==Constants.GameLevel.value||this.value==Constants.UserLevel.value)
        {
            value_info=1;
        }
        actualValue= new AGNumber<>(AGInformationManager_2.getLong(this.key.get(),value_info));
        this.descriptionID=descriptionID;
    }
    @Override
    public void release() {
        AGTemplateFunctions.Delete(actualValue);
        super.release();
    }
    /**
     * Milestone checks compare the new total by equality, so an event fires only when the total
     * lands exactly on a listed count; adding 2 to a total of 24 gives 26 and logs nothing for 25.
     */
    public void addValue(long value) {
        setValue(actualValue.get() + value);
        // Interstitial, rewarded video and played-day counts feed the VIP level, so it is
        // recalculated right after the new total is saved.
        if (this.value==Constants.InterstitialsMostrados.value||this.value==Constants.RewardedVideosMostrados.value||this.value==Constants.PlayedDays.value)
        {
            AGVipUser.calculateVipLevel(true);
        }
        if (this.value==Constants.InterstitialsMostrados.value)
        {
            if (actualValue.get() == 5L || actualValue.get() == 10L
                    || actualValue.get() == 25L || actualValue.get() == 50L ||
                    actualValue.get() == 100L ||
                    actualValue.get() == 200L ||
                    actualValue.get() == 300L || actualValue.get() == 400L || actualValue.get() == 500L ||
                    actualValue.get() == 750L || actualValue.get() == 1000L ||
                    actualValue.get() == 1500L || actualValue.get() == 2500L ||
                    actualValue.get() == 5000L || actualValue.get() == 10000L) {
                // The same milestone goes to three sinks with the count appended to the event
                // name, e.g. a total of 50 gives total_interstitials_50.
                AGGameAnalytics_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                AGGameAnalytics_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));

            }
        }
        if (this.value==Constants.RewardedVideosMostrados.value) {
            if (actualValue.get() == 5L || actualValue.get() == 10L || actualValue.get() == 15L || actualValue.get() == 20L ||
                    actualValue.get() == 25L || actualValue.get() == 50L || actualValue.get() == 100L ||
                    actualValue.get() == 200L ||
                    actualValue.get() == 300L || actualValue.get() == 400L || actualValue.get() == 500L ||
                    actualValue.get() == 750L || actualValue.get() == 1000L ||
                    actualValue.get() == 1500L || actualValue.get() == 2500L ||
                    actualValue.get() == 5000L || actualValue.get() == 10000L) {
                AGGameAnalytics_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                AGGameAnalytics_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));

                // At exactly 25 rewarded videos one extra Facebook event with a SUCCESS parameter
                // is sent, on top of the milestone events above.
                if (actualValue.get()==25L) {
                    Bundle params = new Bundle();
                    params.putString("SUCCESS", "1");
                    AGFB.sharedFB().logger.logEvent("fb_mobile_add_payment_info", params);
                }

            }
        }
        if (this.value==Constants.RewardedVideosMostrados.value||this.value==Constants.InterstitialsMostrados.value)
        {
            // Fires the Adjust event when interstitials and rewarded videos sum to exactly 5, e.g.
            // 3 plus 2; checked only when one of those two counters changed.
            if (get(Constants.InterstitialsMostrados).actualValue.get()+get(Constants.RewardedVideosMostrados).actualValue.get()==5L)
            {
                Kongregate_2.shared().logAdjustEvent(GMConfig.Adjust_Watched_5_Ads_Event_Token);
            }
        }
        if (this.value==Constants.OfferWallPrizesReceived.value) {
            if (actualValue.get() == 5L || actualValue.get() == 10L ||
                    actualValue.get() == 25L || actualValue.get() == 50L || actualValue.get() == 75L ||
                    actualValue.get() == 100L) {
                // Here game analytics gets a fixed event name with the count in the bundle, while
                // the Facebook logger gets the count in the name.
                Bundle params = new Bundle();
                params.putString("cantity", AGBasicString.stringValueOfLong(actualValue.get()));
                AGGameAnalytics_2.shared().logEvent("total_offerwall_prizes",params);
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_offerwall_prizes %@", AGBasicString.stringValueOfLong(actualValue.get())));

            }
        }

    }
    /**
     * Writes through to storage on every call, so the stored count never lags the in-memory one.
     */
    public void setValue(long value) {
        actualValue.set(value);
        AGInformationManager_2.saveLong(key.get(), actualValue.get());
    }
    /**
     * Only play time and completed levels can be daily challenge goals.
     */
    public boolean isAvailableForDailyChallenge()
    {
        switch (getConstant(value))
        {
            case PlayedTime:
            case CompletedLevels:
                return true;
            default:
                return false;
        }

    }
    /**
     * Play time targets are 15, 20, 25 or 30 and completed level targets 2, 4, 6 or 8 for indices
     * 0 to 3; any other index gets the index-3 target, and every other counter gets 50.
     */
    public long objectiveForDailyChallenge(int index)
    {
        switch (getConstant(value))
        {
            case PlayedTime:

                switch (index)
                {
                    case 0: return 15;
                    case 1: return 20;
                    case 2: return 25;
                    default:
                    case 3: return 30;
                }
            case CompletedLevels:

                switch (index)
                {
                    case 0: return 2;
                    case 1: return 4;
                    case 2: return 6;
                    default:
                    case 3: return 8;

                }
            default:
                return 50;
        }

    }
    public static AGGameStatistics get(AGGameStatistics.Constants statistics_constant) {
        return statistics[statistics_constant.value];
    }
    /**
     * Values below limit come from this class's own array; larger ones are resolved by
     * GMGameStatistics.
     */
    public static AGGameStatistics getByValue(int statistic_value) {
        if (statistic_value<limit) {
            return statistics[statistic_value];
        }
        else
        {
            return GMGameStatistics.getByValue(statistic_value);
        }
    }
    /**
     * Scans every value below GMGameStatistics.limit, covering this table and the one beyond it;
     * with no early exit the last matching key wins, and null comes back when nothing matches.
     */
    public static AGGameStatistics getByKey(String key) {
        AGGameStatistics found=null;
        for (int i=0;i<GMGameStatistics.limit;i++) {
            AGGameStatistics statistics_temp=getByValue(i);
            if (AGBasicString.compareStrings(statistics_temp.key.get(),key))
            {
                found=statistics_temp;
            }
        }
        return found;
    }
    /**
     * A value outside 0 to LIMIT makes the array access fail, and that is rethrown as
     * IllegalArgumentException naming the value.
     */
    public static Constants getConstant(int value)
    {
        try {
            return Constants.values()[value];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IllegalArgumentException("Unknown enum AGGameStatistics Constant :"+value);
        }
    }
    /**
     * Shortcuts reading the in-memory totals of GameLevel, RachaVictorias and UserLevel.
     */
    public static long gameLevel()
    {
        return get(Constants.GameLevel).actualValue.get();
    }
    public static long rachaVictorias()
    {
        return get(Constants.RachaVictorias).actualValue.get();
    }
    public static long userLevel()
    {
        return get(Constants.UserLevel).actualValue.get();
    }
}
