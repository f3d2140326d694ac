// Stand-in for the engine's ad manager (ironSource/AdMob/MAS/HeyZap and the in-house AGAds).
// No ad network: an interstitial shows and closes at once; a rewarded video is always available
// and completes at once, so the act it rewards runs. Shows are counted in the game's statistics.
package AGBannersManager;

import java.util.ArrayList;

import AlveVan.AGGameStatistics;

public class AGBannersManager_2 {

    /** The in-house ads: keeps the reward field the server sends. */
    public static class AGAds {
        public final ArrayList<String> rewards = new ArrayList<>();

        public void processRewards(String serverField) {
            rewards.add(serverField);
        }
    }

    /** Cleared when ads are removed (RemoveADS). */
    public static boolean adsEnabled = true;

    private static AGBannersManager_2 instance;

    public AGAds agAds = new AGAds();
    public boolean interstitialLoaded;
    /** Origins of the interstitials and rewarded videos shown, in order. */
    public final ArrayList<String> interstitialsShown = new ArrayList<>();
    public final ArrayList<String> rewardedVideosShown = new ArrayList<>();

    public static AGBannersManager_2 shared() {
        if (instance == null) instance = new AGBannersManager_2();
        return instance;
    }

    public void loadInterstitial() {
        interstitialLoaded = true;
    }

    /** Shows and closes at once. Nothing is shown when ads are removed, unless forced. */
    public void showInterstitial(boolean force, String origin, String placement) {
        if (!adsEnabled && !force) return;
        interstitialLoaded = false;
        interstitialsShown.add(origin);
        AGGameStatistics.get(AGGameStatistics.Constants.InterstitialsMostrados).addValue(1);
    }

    public boolean rewardedVideoAdAvailable() {
        return true;
    }

    /** Plays a rewarded video, which completes at once: onReward runs before this returns. */
    public void showRewardedVideoAd(String origin, Runnable onReward) {
        rewardedVideosShown.add(origin);
        AGGameStatistics.get(AGGameStatistics.Constants.RewardedVideosMostrados).addValue(1);
        if (onReward != null) onReward.run();
    }
}
