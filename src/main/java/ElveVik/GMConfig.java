/*
 * Gathers the game's fixed settings as static constants: identifiers, service switches and keys,
 * ad network enablement and priorities, currency setup, level limits and layout metrics. A few
 * fields are not final and carry state while the app runs. The win-streak counter rachaVictorias
 * is loaded by onCreate from saved storage, then moved up by nivelGanado and down by nivelPerdido,
 * and each of those writes it back under rachaVictoriasKey. coinsReward turns a finished level's
 * score, time and difficulty into a coin count, and createMap appends the three textured strips of
 * the map background. Static initializers read AG.context and ObjectStore, so both must be ready
 * before the class is first touched.
 */
package ElveVik;

import AGArraysManager.AGArrayList;

import AGBasics.AGDoubleObject;

import AGElement.AGDrawableElement;
import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import AGInformationManager.AGInformationManager_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import NorleTix.DifficultType;

import EltaTia.ObjectStore;

import android.app.Activity;

import java.util.ArrayList;

import net.ZalveRia.bubbleshooter3.R;

/**
 * Static fields are initialized top to bottom on first use, so an exception in any initializer
 * leaves the whole class unusable for the rest of the process.
 */
public class GMConfig {

    final public static String contact_us_email = "support@mail.example";

    final public static String appName = "Bubble Shooter 3.0";
    final public static String appNameShort = "BS 3.0";

    final public static String backgroundTextureName = null;

    final public static String appId = "net.ZalveRia.bubbleshooter3";
    final public static String applicationId = "net.ZalveRia.bubbleshooter3";
    final public static String iOSId = "IOS_APP_ID";
    final public static boolean androidCrossPlatformPromotion = false;
    final public static boolean iOSCrossPlatformPromotion = false;
    final public static boolean facebookCrossPlatformPromotion = false;

    /**
     * Holds an Android resource id, not text, so it must be resolved through a Context before it
     * is shown.
     */
    final public static int signin_error_string = R.string.signin_other_error;
    final public static String server_path = "https://server.example/Games/BubbleShooter3";

    final public static boolean isProduction = true;
    final public static boolean isGoogleStore = true;

    /**
     * This runs on class load. AG.context must already be set when GMConfig is first used, or
     * this line throws and the whole class fails to initialize.
     */
    final public static String PREFS_NAME = AG.context.getResources().getString(com.bytedance.R.string.app_name) + "Prefs";

    final public static boolean gameCenterEnabled = false;
    final public static boolean playfab_Enabled = true;
    final public static String playfab_TitleID = "PLAYFAB_TITLE_ID";
    final public static boolean gameAnalytics_Enabled = false;
    final public static String gameAnalytics_GameKey = "";
    final public static String gameAnalytics_GameSecret = "";
    final public static String GoogleTracking = "";
    final public static boolean KongregateEnabled = false;
    final public static String Kong_Analytics_Key = "";
    final public static String Kong_Analytics_ID = "";
    final public static String ktplay_appkey = "";
    final public static String ktplay_appsecret = "";
    final public static String ktplay_openkey = "";
    final public static boolean appsflyer_enabled = false;
    final public static String appsflyer_key = "";
    final public static boolean localPushNotifications = true;
    final public static boolean vipUserEnabled = false;

    final public static boolean kochava_enabled = false;
    final public static String kochava_key = "";

    //for adjust
    final public static String adjust_appToken = "ADJUST_APP_TOKEN";
    final public static String adjust_purchase_token = "ADJUST_PURCHASE_TOKEN";
    final public static String adjust_first_purchase_token = "ADJUST_FIRST_PURCHASE_TOKEN";
    final public static String adjust_offerwall_completion_token = "ADJUST_OFFERWALL_COMPLETION_TOKEN";
    final public static String adjust_first_offerwall_completion_token = "ADJUST_FIRST_OFFERWALL_COMPLETION_TOKEN";
    final public static String adjust_interstitial_ad_token = "ADJUST_INTERSTITIAL_AD_TOKEN";
    final public static String adjust_interstitial_ad_25_token = "ADJUST_INTERSTITIAL_AD_25_TOKEN";
    final public static String adjust_interstitial_ad_50_token = "ADJUST_INTERSTITIAL_AD_50_TOKEN";
    final public static String adjust_interstitial_ad_100_token = "ADJUST_INTERSTITIAL_AD_100_TOKEN";
    final public static String adjust_interstitial_ad_200_token = "ADJUST_INTERSTITIAL_AD_200_TOKEN";
    final public static String adjust_interstitial_ad_500_token = "ADJUST_INTERSTITIAL_AD_500_TOKEN";
    final public static String adjust_interstitial_ad_1000_token = "ADJUST_INTERSTITIAL_AD_1000_TOKEN";
    final public static String adjust_rewarded_video_ad_token = "ADJUST_REWARDED_VIDEO_AD_TOKEN";
    final public static String adjust_rewarded_video_ad_50_token = "ADJUST_REWARDED_VIDEO_AD_50_TOKEN";
    final public static String adjust_rewarded_video_ad_100_token = "ADJUST_REWARDED_VIDEO_AD_100_TOKEN";
    final public static String adjust_rewarded_video_ad_200_token = "ADJUST_REWARDED_VIDEO_AD_200_TOKEN";
    final public static String adjust_rewarded_video_ad_500_token = "ADJUST_REWARDED_VIDEO_AD_500_TOKEN";
    final public static String adjust_rewarded_video_ad_1000_token = "ADJUST_REWARDED_VIDEO_AD_1000_TOKEN";
    final public static boolean adjust_enabled = false;


    /**
     * Unlike most settings here this flag is not final, so other code can switch it off at run
     * time.
     */
    public static boolean openGraphEnabled = true;
    final public static String fb_app_id = "FACEBOOK_APP_ID";
    final public static String fbNameSpace = "bubbleshooterthree";
    final public static boolean publish_actions = false;
    final public static String server_app_id = "bs3";

    final public static boolean autoLockEnabled = true;

    final public static String MASName = "MAS";
    final public static String AGAdsName = "AGAds";
    final public static String AdMobName = "AdMob";
    final public static String HeyZapName = "HeyZap";
    final public static String ironSourceName = "IronSource";

    final public static String ironSourceAppKey = "IRONSOURCE_APP_KEY";
    final public static String AdMobAppId = "ADMOB_APP_ID";
    final public static String AdMobInterstitialId = "ADMOB_INTERSTITIAL_ID";
    final public static String AdMobRewardedVideoId = "ADMOB_REWARDED_VIDEO_ID";
    final public static String AdMobBannerSmartBanner = "ADMOB_SMART_BANNER_ID";
    final public static String AdMobBanner300x250 = "";
    final public static String MASAppKey = "";

    /**
     * All three order strings are null here, so anything reading them has to handle a missing
     * value.
     */
    final static public String linkBannersOrder = null;
    final static public String linkInterstitialsOrder = null;
    final static public String linkRewardedVideoAdsOrder = null;

    final public static boolean MASEnabled = false;
    final public static boolean AdMobEnabled = false;
    final public static boolean AdMobMediatesIronSource = true;
    final public static boolean HeyZapEnabled = false;
    final public static boolean KTPlayEnabled = false;
    final public static boolean ironSourceEnabled = true;
    final public static boolean ironSourceRewardeVideoAdEnabled = true;
    final public static boolean ironSourceInterstitialEnabled = true;
    final public static boolean ironSourceBannerEnabled = false;
    final public static boolean ironSourceMediumRectangleEnabled = false;
    final public static boolean ironSource_Offerwall_Enabled = false;
    final public static boolean ironSource_OfferwallOfPrimary = true;

    final public static boolean AdMobInterstitialEnabled = false;
    final public static boolean MASInterstitialEnabled = false;
    final public static boolean HeyZapInterstitialEnabled = false;

    final public static boolean AdMobRewardeVideoAdEnabled = false;
    final public static boolean MASRewardeVideoAdEnabled = false;
    final public static boolean HeyZapRewardeVideoAdEnabled = false;

    final public static boolean AdMobBannerEnabled = false;
    final public static boolean MASBannerEnabled = false;
    final public static boolean AdMobMediumRectangleEnabled = false;
    final public static boolean MASMediumRectangleEnabled = false;

    final public static boolean limitedVideosXDay = true;

    /**
     * For rewarded video and interstitials only the ironSource entry has priority 0 and every
     * other network is -1. Every banner and medium-rectangle priority is -1.
     */
    final public static int ironSourceRewardedVideoPriority = 0;
    final public static int HeyZapRewardedVideoPriority = -1;
    final public static int AdMobRewardedVideoPriority = -1;
    final public static int MASRewardedVideoPriority = -1;

    final public static int ironSourceInterstitialsPriority = 0;
    final public static int HeyZapInterstitialsPriority = -1;
    final public static int AdMobInterstitialsPriority = -1;
    final public static int MASInterstitialsPriority = -1;

    final public static int ironSourceBannerPriority = -1;
    final public static int AdMobBannerPriority = -1;
    final public static int MASBannerPriority = -1;

    final public static int ironSourceMediumRectanglePriority = -1;
    final public static int AdMobMediumRectanglePriority = -1;
    final public static int MASMediumRectanglePriority = -1;

    final public static boolean bannerAtTop = false;

    final public static boolean horizontalEnabled = true;
    final public static boolean verticalEnabled = true;

    final public static boolean treasureChestEnabled = false;
    final public static boolean livesEnabled = false;
    /**
     * Not final, so it can be changed at run time, unlike treasureChestEnabled and livesEnabled
     * above.
     */
    public static boolean missionsEnabled = false;

    final public static int levelsPackNormal = 7;
    final public static int levelsOtherPack = 5;
    final public static int videosToUnlockPacks = 10;
    final public static int starsNeededToRate = 45;

    final public static int leaderboardId = 0;
    final public static int maxTop = 100;

    /**
     * limitLose further down is derived from limitLevels, so changing this value also moves that
     * threshold.
     */
    final public static int limitLevels = 203;
    final public static int limitMax = 608;
    final public static int limitChristmasLevels = 30;
    final public static boolean initialInterstitial = false;

    /**
     * Mutable like missionsEnabled, while the related consecutiveDailyReward and rewardDays below
     * stay fixed.
     */
    public static boolean DailyReward = false;
    final public static boolean consecutiveDailyReward = true;
    final public static int rewardDays = 5;
    final public static boolean FBEnabled = true;
    final public static boolean FBEnabledLogin = false;
    final public static boolean FBGameSaved = false;
    final public static int FBReward = 5;
    final public static String FBRewardKey = "FBRewardKeyBS3";
    /**
     * Double-brace initialization creates an anonymous ArrayList subclass holding three permission
     * names. Only the reference is final, so callers can still add or remove entries.
     */
    final public static ArrayList<String> loginPermissions = new ArrayList<String>(){{add("email");
                                                                                    add("public_profile");
                                                                                    add("user_friends");}};

    /**
     * Both products are looked up on class load, so ObjectStore must be usable before
     * GMConfig is first touched.
     */
    final public static AGObjectStore primaryOfferProduct = ObjectStore.get(ObjectStore.Constants.Primary_currency_big);
    final public static AGObjectStore secondaryOfferProduct = ObjectStore.get(ObjectStore.Constants.Coins8b);

    /**
     * The primary currency starts at 20 and the secondary at 60. Each has its own storage key and
     * its own online save field name.
     */
    final public static boolean primaryCurrencyIsHard = true;
    final public static AGColor.Constants titleColor = AGColor.Constants.NoStrokeWhiteBlue_DarkBlue;
    final public static String primaryCurrencySaveOnlineField = "gems";
    final public static int primaryCurrencyInitValue = 20;
    final public static String primaryCurrencyKey = "Stars";

    final public static boolean secondaryCurrencyEnabled = true;
    final public static boolean secondaryCurrencyIsHard = false;
    final public static String secondaryCurrencySaveOnlineField = "coins";
    final public static int secondaryCurrencyInitValue = 60;
    final public static String secondaryCurrencyKey = "COINS";

    /**
     * The five values from minCoinsForLevel to coinsByLevelDivisor feed coinsReward: a base of 1
     * coin, score divided by 1250 and capped at 8, and time divided by 50 and capped at 3.
     */
    final public static int customInterstitialsPerSession = 0;
    final public static int minCoinsForLevel = 1;
    final public static int maxCoinsByScore = 8;
    final public static int maxCoinsByLevel = 3;
    final public static float coinsByScoreDivisor = 1250.0f;
    final public static float coinsByLevelDivisor = 50.0f;

    /**
     * Each rewarded video grants 1 unit of primary currency. The secondary-currency video reward
     * is also 1 but is switched off.
     */
    final public static boolean rewardedVideosForPrimaryCurrencyEnabled = true;
    final public static int rewardedVideoAdPrimaryCurrency = 1;

    final public static boolean rewardedVideoAdSecondaryCurrencyEnabled = false;
    final public static int rewardedVideoAdSecondaryCurrency = 1;

    final public static boolean removeAdsGivesFreeVideos = false;

    /**
     * Computes coins for a finished level as minCoinsForLevel plus a share of three parts: score
     * coins, time coins and a difficulty bonus. Example: score 7500 and tiempo 100 on
     * DifficultHard give 6 score coins, 2 time coins and a difficulty bonus of 4. When
     * fromIOSStore8 is true that yields 1 + 12 = 13; otherwise it yields 1 + roundd(0.25 × 12) = 1
     * + 3 = 4.
     */
    public static int coinsReward(long score, long tiempo, DifficultType difficultTypeBS, int levelNumber, boolean fromIOSStore8){
        int cReward = minCoinsForLevel;

        // Dividing the long score by a float gives a float, and the int cast drops the fraction:
        // 6249 gives 4 and 6250 gives 5.
        int coinsByScore = (int) (score/coinsByScoreDivisor);

        if(coinsByScore > maxCoinsByScore){
            coinsByScore = maxCoinsByScore;
        }

        // The time part works like the score part. For example, tiempo 149 becomes 2.98 and then
        // 2, and anything from 150 upward hits the cap of 3.
        int coinsByLevel = (int)(tiempo/coinsByLevelDivisor);

        if(coinsByLevel > maxCoinsByLevel){
            coinsByLevel = maxCoinsByLevel;
        }

        // Stays 0 for every difficulty other than the three named in the check below, so easier
        // levels earn only score and time coins.
        int coinsByDifficulty = 0;

        // harder difficulties earn extra coins, growing with the play time
        if(difficultTypeBS == DifficultType.DifficultHard || difficultTypeBS == DifficultType.DifficultExperto || difficultTypeBS == DifficultType.DifficultInsane){
            // The time tiers below are multiples of minTime: under 40, 40–79, 80–129, 130–199,
            // 200–349 and 350 or more, adding 1 to 6 in turn. The chain covers every value of
            // tiempo, so one branch always applies.
            int minTime = 10;

            // At most one of the three bases is nonzero. Hard always adds 1, Expert adds 1 (or 2
            // above a time of 100), and Insane adds 2, 3 above 60, and 4 above 150.
            int baseHard = difficultTypeBS == DifficultType.DifficultHard?(1):(0);
            int baseExpert = difficultTypeBS == DifficultType.DifficultExperto?(1):(0);
            int baseInsane = difficultTypeBS == DifficultType.DifficultInsane?(2):(0);

            if(difficultTypeBS == DifficultType.DifficultExperto && tiempo > 100){
                baseExpert = 2;
            }

            // Example: Insane at tiempo 160 has a base of 4 and falls in the 130–199 tier worth 4,
            // so coinsByDifficulty is 8.
            if(difficultTypeBS == DifficultType.DifficultInsane && tiempo > 60){
                baseInsane = 3;

                if(tiempo > 150){
                    baseInsane = 4;
                }
            }

            if(tiempo < 4*minTime){
                coinsByDifficulty = 1 + baseHard + baseExpert + baseInsane;
            }else if (tiempo < 8*minTime && tiempo >= 4*minTime){
                coinsByDifficulty = 2 + baseHard + baseExpert + baseInsane;
            }else if (tiempo < 13 * minTime && tiempo >= 8 * minTime){
                coinsByDifficulty = 3 + baseHard + baseExpert + baseInsane;
            }else if (tiempo < 20 * minTime && tiempo >= 13 * minTime){
                coinsByDifficulty = 4 + baseHard + baseExpert + baseInsane;
            }else if (tiempo < 35 * minTime && tiempo >= 20 * minTime){
                coinsByDifficulty = 5 + baseHard + baseExpert + baseInsane;
            }else if (tiempo >= 35 * minTime){
                coinsByDifficulty = 6 +  baseHard + baseExpert + baseInsane;
            }
        }

        // When fromIOSStore8 is true the full sum is paid. Otherwise a quarter of it is passed
        // through AGMath_2.roundd before being added to the base of 1.
        if(fromIOSStore8){
            cReward += coinsByScore + coinsByLevel + coinsByDifficulty;
        }else{
            cReward += AGMath_2.roundd(0.25f*(coinsByScore + coinsByLevel + coinsByDifficulty));
        }

        return cReward;
    }

    final public static boolean checkServerTime = false;

    final public static String gameRated = "gameIsRated";
    final public static String rateGameLater = "rateGameLater";

    final public static int levelToApplyRachaVictorias = 14;
    /**
     * Win-streak value shared by onCreate, nivelGanado and nivelPerdido. The latter two cap it at
     * 25 and at -15 respectively, and each persists it after every change.
     */
    public static int rachaVictorias = 0;
    final public static String rachaVictoriasKey = "rachaVictoriasKey";
    final public static float extraTimeRachaVictorias = 0.12f;
    final public static int limitRachaVictorias = 25;

    final public static int adsLevelLocking = -1;
    final public static int limitMin = 32;
    /**
     * Integer division: (203 × 3) / 4 = 609 / 4 = 152, with the remainder dropped.
     */
    final public static int limitLose = (limitLevels * 3) / 4;

    final public static int priceContinueGame = 15;

    final public static boolean firebase_Enabled = true;

    final public static int levelToShowInterstitials = -1;
    final public static int timeBetweenInterstitials = 40;

    final public static String Install_Event_Token = "";
    final public static String Session_Event_Token = "";
    final public static String Sale_Event_Token = "";
    final public static String Adjust_Rewarded_Video_Event_Token = "";
    final public static String Adjust_Rewarded_Video_Interstitial_Event_Token = "";
    final public static String Adjust_Interstitial_Ad_Event_Token = "";
    final public static String Adjust_Offerwall_Event_Token = "";
    final public static String Adjust_First_Offerwall_Event_Token = "";
    final public static String Adjust_First_IAP_Event_Token = "";
    final public static String Adjust_Watched_5_Ads_Event_Token = "";
    final public static String Adjust_Environment = "";
    final public static String Adjust_App_Token = "";

    final public static float DistanceNormal = 2f;
    final public static float DistanceCapital = 8f;

    final public static boolean restorePurchasesEnabled = true;
    final public static boolean musicEnabled = true;

    /**
     * Must run before nivelGanado or nivelPerdido, otherwise they build on the field's initial 0
     * instead of the saved streak. The call passes 0 as the fallback when nothing has been stored
     * yet.
     */
    public static void onCreate(Activity activityToReturn){
        rachaVictorias = AGInformationManager_2.getInt(rachaVictoriasKey, 0);
    }

    public static void onResume(double deltaTime){
    }

    public static void onDestroy(Activity activityToReturn){
    }

    /**
     * Besides raising the streak, this adds 1 to the CompletedLevels game statistic. It should
     * therefore be called once per level won, or the count drifts.
     */
    public static void nivelGanado(){
        AlveVan.AGGameStatistics.get(AlveVan.AGGameStatistics.Constants.CompletedLevels).addValue(1);
        rachaVictorias ++;
        // Clamps at limitRachaVictorias, so a streak of 25 stays 25 after another win.
        if(rachaVictorias > limitRachaVictorias){
            rachaVictorias = limitRachaVictorias;
        }
        // Saved immediately so the streak survives a restart without waiting for a lifecycle
        // callback.
        AGInformationManager_2.saveInt(GMConfig.rachaVictoriasKey, rachaVictorias);
    }

    public static void nivelPerdido(){
        // A loss costs 2 when the streak is above 11 and 1 otherwise: 12 becomes 10, 11 becomes
        // 10, and 0 becomes -1.
        rachaVictorias -= (rachaVictorias >11?2:1);
        // Floors the streak at -15, so repeated losses cannot push it lower.
        if(rachaVictorias < -15){
            rachaVictorias = -15;
        }
        AGInformationManager_2.saveInt(GMConfig.rachaVictoriasKey, rachaVictorias);
    }

    /////////////////////////////////////////////
    //SOUNDS
    /////////////////////////////////////////////

    final public static float StandardSoundSleep = 0.03f;

    /////////////////////////////////////////////

    final public static int initialPoint = 35;

    final public static int initialHeight = 110;

    final public static int glyphHeight = 44;

    final public static float topSpaceMultiplier = 0.53f;
    final public static float titleWidthMultiplier = 1.0f;

    final public static float charWidthMultiplier = 0.88f;

    final public static int laterLimit = 75;
    /**
     * These Android resource ids are not final, so other code can point them at different
     * resources before they are used.
     */
    public static int main_menu_music_id = R.raw.main_menu;
    public static int layoutMain = R.layout.main;
    public static int layoutGeneralId = R.id.generalLayout;
    public static int textLayoutId = R.id.textLayout;

    final public static int min_button_size = 1;

    public static float posYMap = 0f;

    public static int imageLocalNotification = R.mipmap.ic_launcher;

    /**
     * Five pairs, each holding a number and a currency type: 1 through 4 with secondary currency,
     * then 1 with primary currency. The array and its entries can be replaced at run time.
     */
    public static AGDoubleObject<?, ?>[] giftsArray = new AGDoubleObject[]{new AGDoubleObject<>(1, AGObjectStoreType.SecondaryCurrency),
                                                                            new AGDoubleObject<>(2, AGObjectStoreType.SecondaryCurrency),
                                                                            new AGDoubleObject<>(3, AGObjectStoreType.SecondaryCurrency),
                                                                            new AGDoubleObject<>(4, AGObjectStoreType.SecondaryCurrency),
                                                                            new AGDoubleObject<>(1, AGObjectStoreType.PrimaryCurrency)};

    final public static boolean FrameCounterEnabled = false;

    /**
     * Appends three drawable strips to elements without clearing it. Each strip is a 320×1023
     * region of a 1024×1024 texture, taken at x offsets 642, 321 and 0 in turn. All strips sit at
     * x 230, and their y positions are shifted by yIncrement.
     */
    static public void createMap(AGArrayList<AGElement_2> elements, float yIncrement){

        AG2DRectTexture strip = AG2DRectTexture.AG2DRectTextureMake(642f, 1f, 320f, 1023f, 1024, 1024);
        // The three y positions step down by exactly 1378.5625 each: 3491.6875, then 2113.125,
        // then 734.5625. Keep that spacing if one strip is moved.
        elements.add(new AGDrawableElement(strip, AG2DPoint.AG2DPointMake(230f, 3491.6875f + yIncrement), 1.4375f));

        strip = AG2DRectTexture.AG2DRectTextureMake(321f, 1f, 320f, 1023f, 1024, 1024);
        elements.add(new AGDrawableElement(strip, AG2DPoint.AG2DPointMake(230f, 2113.125f + yIncrement), 1.4375f));

        strip = AG2DRectTexture.AG2DRectTextureMake(0f, 0f, 320f, 1023f, 1024, 1024);
        elements.add(new AGDrawableElement(strip, AG2DPoint.AG2DPointMake(230f, 734.5625f + yIncrement), 1.4375f));
    }

    /**
     * A fixed value that does not include the yIncrement passed to createMap, so callers must
     * account for any offset themselves.
     */
    public static float mapHeight(){
        return 3700f;
    }

}
