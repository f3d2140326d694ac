/*
 * Drives the game through GameTest's launch, relaunch, tap and frame helpers and checks the
 * progress it keeps: statistic counters and their stored values, the win streak in GMConfig, VIP
 * points, chest timers, the daily gift, and the sign-in that recovers and then syncs data with the
 * server held in AGConnections_2.users. Before each test, noEventsKept empties the three recorded
 * event lists, so the contains checks and the exact-list check see only that test's events. A
 * level is won by setting the score and calling winMenu, then running three frames. Several tests
 * write stored keys and relaunch, so later assertions depend on what the start reads back.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static AlveVan.AGGameStatistics.Constants.CompletedLevels;
import static AlveVan.AGGameStatistics.Constants.InitiatedGames;
import static AlveVan.AGGameStatistics.Constants.InterstitialsMostrados;
import static AlveVan.AGGameStatistics.Constants.PlayedDays;
import static AlveVan.AGGameStatistics.Constants.PlayedTime;
import static AlveVan.AGGameStatistics.Constants.RewardedVideosMostrados;

import AGConnections.AGConnections_2;
import AGEngineManager.AG;
import AGFacebook.AGFB;
import AGFrameManager.AGFrameManager_2;
import AGGameAnalytics.AGGameAnalytics_2;
import AGInformationManager.AGInformationManager_2;
import AGMenuManager.AGDailyReward;
import AGTimeManager.AGTimeManager_2;
import AlveVan.AGGameStatistics;
import ElveVik.GMConfig;
import ElveVik.Tx;
import GameManager.GM;
import Kongregate.Kongregate_2;
import NorleTix.DifficultType;
import NorleTix.GMMenu;
import Packs.Packs_2;
import SolleRex.GMConnections;
import ZalmeLio.AGTreasureChest;
import ZalvoRia.AGVipUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Progress and online: statistics, the win streak, VIP, treasure chests, the daily reward, sign-in
 * and server sync. A level is won through the game's own win path (GMLevelManager.winMenu, what
 * the level manager runs once the board is cleared) with the score the level holds.
 */
public class ProgressAndOnlineTest extends GameTest {

    /**
     * The event lists are reached through shared accessors and can outlive a test, so without
     * clearing them the exact check on adjustEvents would see entries from earlier tests.
     */
    @Before
    public void noEventsKept() {
        AGGameAnalytics_2.shared().events.clear();
        AGFB.sharedFB().logger.events.clear();
        Kongregate_2.shared().adjustEvents.clear();
    }

    /**
     * The score is set before winMenu so the win path records that value; the three frames let the
     * Win menu and its follow-up work finish before anything is read.
     */
    private void win(long score) {
        GM.G().LM().puntos.set(score);
        GM.G().LM().winMenu();
        frames(3);
    }

    /**
     * Tests compare against values read before acting, so counters left over from earlier starts
     * do not matter.
     */
    private static long stat(AGGameStatistics.Constants statistic) {
        return AGGameStatistics.get(statistic).actualValue.get();
    }

    private static long coins() {
        return AG.EM().MMC().secondary.value.get();
    }

    /**
     * Keeps only what follows the last slash of each recorded URL, so ".../php/sync_data.php"
     * lists as "sync_data.php"; a URL with no slash gives -1 + 1 = 0 and is kept whole.
     */
    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (AGConnections_2.Request request : AGConnections_2.requests) {
            scripts.add(request.url.substring(request.url.lastIndexOf('/') + 1));
        }
        return scripts;
    }

    @Test
    public void statisticsCountGamesWinsPlayTimeDaysAndAdsAndLogTheMilestones() throws Exception {
        // From 4, the interstitial shown at the win makes the count 5, the count whose milestone
        // events are checked below.
        AGGameStatistics.get(InterstitialsMostrados).setValue(4);
        AGGameStatistics.get(RewardedVideosMostrados).setValue(0);
        // These values are read before launch, which must then add exactly one started game and
        // one played day.
        long started = stat(InitiatedGames), won = stat(CompletedLevels);
        long minutes = stat(PlayedTime), days = stat(PlayedDays);

        launch();
        assertEquals(started + 1, stat(InitiatedGames));
        assertEquals(days + 1, stat(PlayedDays));
        win(1234);
        assertEquals(won + 1, stat(CompletedLevels));
        assertEquals(5, stat(InterstitialsMostrados));
        assertTrue(AGGameAnalytics_2.shared().events.contains("total_interstitials_5"));
        assertTrue(AGFB.sharedFB().logger.events.contains("interstitials view 5"));
        // After noEventsKept, the adjust list holds exactly one entry, an empty string.
        assertEquals(Collections.singletonList(""), Kongregate_2.shared().adjustEvents);
        // PlayedTime counts minutes: 60.5 simulated seconds add exactly one.
        seconds(60.5);
        assertEquals(minutes + 1, stat(PlayedTime));
        // Each counter must also be stored under its own key; the default of -1 makes a missing
        // key fail the comparison.
        for (AGGameStatistics.Constants statistic : Arrays.asList(InitiatedGames, CompletedLevels, PlayedTime, PlayedDays, InterstitialsMostrados)) {
            assertEquals(stat(statistic), AGInformationManager_2.getLong(AGGameStatistics.get(statistic).key.get(), -1));
        }

        // A same-day relaunch leaves PlayedDays alone; storing yesterday under lastPlayedDayKey
        // makes the next start count a new day, so the total reaches days + 2.
        relaunch();
        assertEquals(days + 1, stat(PlayedDays));
        AGInformationManager_2.saveLong(AGFrameManager_2.lastPlayedDayKey, AGTimeManager_2.currentDay() - 1);
        relaunch();
        assertEquals(days + 2, stat(PlayedDays));
    }

    @Test
    public void theWinStreakFollowsWinsAndLossesSurvivesARestartAndShortensTheRowTimer() throws Exception {
        launch();
        win(1000);
        tap(Screen.find(Tx.flechaVerde)); // the Win menu's next-level button
        tapButton("Play");
        win(1000);
        // Two wins in a row give a streak of 2.
        assertEquals(2, GMConfig.rachaVictorias);
        tap(Screen.find(Tx.flechaVerde));
        tapButton("Play");
        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LoseTouchRope), true); // the bubbles reached the rope
        back(); // no continue: level 3 is lost
        assertEquals(Collections.singletonList("LoseGeneral"), Screen.menus());
        // The loss takes the streak from 2 to 1, not back to 0.
        assertEquals(1, GMConfig.rachaVictorias);

        saveStars(4); // levels 1 to 4 played: level 5 is open
        GMConfig.rachaVictorias = 0; // a new process starts from the class's 0
        relaunch();
        // The relaunch reads the stored streak back, so the 1 left by the loss survives even
        // though the field was reset to 0.
        assertEquals(1, GMConfig.rachaVictorias);
        tap(96, 217); // the Forest pack
        tap(120, 218); // its first levels
        tapButton("5");
        tapButton("Play");
        frames(3);
        // level 5 is a Guardian level, whose row timer is its 8 s: one win takes 0.12 s off
        assertEquals(8f - 0.12f, GM.G().LM().level.timeDownRow, 1e-4f);

        // Worked bounds of the streak: a loss at 12 gives 10, a win at 25 leaves 25, and a loss at
        // -15 stores -15 under rachaVictoriasKey.
        GMConfig.rachaVictorias = 12;
        GMConfig.nivelPerdido();
        assertEquals(10, GMConfig.rachaVictorias);
        GMConfig.rachaVictorias = 25;
        GMConfig.nivelGanado();
        assertEquals(25, GMConfig.rachaVictorias);
        GMConfig.rachaVictorias = -15;
        GMConfig.nivelPerdido();
        assertEquals(-15, AGInformationManager_2.getInt(GMConfig.rachaVictoriasKey, 0));
    }

    @Test
    public void vipPointsFollowTheCountersWhileTheVipLevelStaysOff() throws Exception {
        launch();
        // With 4 interstitials, 3 rewarded videos and 2 played days the points come to 27; the
        // win's interstitial adds exactly one, giving 28.
        AGGameStatistics.get(InterstitialsMostrados).setValue(4);
        AGGameStatistics.get(RewardedVideosMostrados).setValue(3);
        AGGameStatistics.get(PlayedDays).setValue(2);
        assertEquals(27, AGVipUser.calculateVipPoints());
        win(1000); // its interstitial is one more point
        assertEquals(28, AGVipUser.calculateVipPoints());
        assertEquals(0, AGVipUser.vipUserLevel); // vipUserEnabled is false
        AGVipUser gems = AGVipUser.get(AGVipUser.Constants.PrimaryCurrencyBonus);
        assertEquals(1f, gems.rewardMultiplier(), 0f);
        assertFalse(gems.isAvailable());
        // 100000 interstitials give 60000 points, not one point each as at the low counts above.
        AGGameStatistics.get(InterstitialsMostrados).setValue(100000);
        assertEquals(60000, AGVipUser.calculateVipPoints());

        // With these three settings, level 12 gets a gem multiplier of 2.3 and a percentage of
        // 130, which firstTextDescription formats as "130%"; levels 0 and 1 offer 0 and 1
        // improvements, and the secondary currency bonus stays at 1.
        GM.G().enabledMorePrimaryCurrencyByVIP = true;
        GM.G().primaryCurrencyMultiplier_VIP = 0.1f;
        GM.G().primaryCurrencyMultiplier_10more_VIP = 0.05f;
        assertEquals(2.3f, gems.rewardMultiplierForLevel(12), 1e-5f);
        assertEquals(130, gems.percentageForLevel(12));
        assertEquals("130%", gems.firstTextDescription(12));
        assertEquals(0, AGVipUser.totalAvailableImprovesForLevel(0));
        assertEquals(1, AGVipUser.totalAvailableImprovesForLevel(1));
        assertEquals(1f, AGVipUser.get(AGVipUser.Constants.SecondaryCurrencyBonus).rewardMultiplierForLevel(12), 0f);
        // getByKey finds the very same instance from its key string.
        assertSame(AGVipUser.get(AGVipUser.Constants.SecondaryCurrencyBonus), AGVipUser.getByKey("SecondaryCurrencyBonus_stat"));
    }

    @Test
    public void chestsStayOffInTheGameAndAReadyChestPaysWhenOpened() throws Exception {
        launch();
        saveStars(1);
        for (int i = 0; i < AGTreasureChest.limit; i++) {
            // A time one second in the past is stored for every chest from 0 to limit - 1, so
            // after the relaunch each counts as ready.
            AGInformationManager_2.saveDouble(AGTreasureChest.getByValue(i).key.get(), AGTimeManager_2.currentSecondsTime() - 1);
        }
        relaunch();
        // One simulated second passes, then updateTime refreshes each chest before
        // allTreasuresAvailables is asked.
        seconds(1);
        for (int i = 0; i < AGTreasureChest.limit; i++) {
            AGTreasureChest.getByValue(i).updateTime();
        }
        assertTrue(AGTreasureChest.allTreasuresAvailables());
        assertTrue(Screen.menus().isEmpty()); // treasureChestEnabled is false: nothing shows the chests

        AGTreasureChest box = AGTreasureChest.get(AGTreasureChest.Constants.Cofre4Horas);
        long before = coins();
        // The reward varies between openings, so only the range from 5 to 6 coins is checked; the
        // next opening time, four hours on, must be stored under "box" to within 5 seconds.
        box.openTreasure(false);
        long reward = coins() - before;
        assertTrue("1.5 to 2 times 3 coins: " + reward, reward >= 5 && reward <= 6);
        assertEquals(AGTimeManager_2.currentSecondsTime() + 4 * 3600, AGInformationManager_2.getDouble("box", 0), 5);
        // open_treasure must be the last analytics event logged.
        assertEquals("open_treasure", AGGameAnalytics_2.shared().events.get(AGGameAnalytics_2.shared().events.size() - 1));

        // Opening the same chest again at once pays nothing and opens the Information menu with
        // the time left.
        box.openTreasure(false);
        frames(3);
        assertEquals(before + reward, coins());
        assertEquals(Collections.singletonList("Information"), Screen.menus());
        assertTrue(Screen.describe(), Screen.describe().contains("This chest opens in 4h 00m"));
    }

    @Test
    public void theDailyRewardGivesTheGiftOfTheDayOnceAndTheNextOnAConsecutiveDay() throws Exception {
        launch();
        saveStars(1);
        relaunch();
        // The gift button is tapped 45 units in from the canvas's far width and height, so the
        // point follows the canvas size.
        float giftX = AG.EM().SCM().canvasWidth() - 45, giftY = AG.EM().SCM().canvasHeight() - 45;
        long before = coins();
        // The first gift's menu shows "x4", and OK adds one coin and closes it.
        tap(giftX, giftY);
        assertEquals(Collections.singletonList("DailyReward"), Screen.menus());
        assertTrue(Screen.describe(), Screen.describe().contains("\"x4\""));
        tapButton("OK");
        assertEquals(before + 1, coins());
        assertTrue(Screen.menus().isEmpty());

        relaunch(); // the same day: no gift
        tap(giftX, giftY);
        assertTrue(Screen.menus().isEmpty());
        // Storing yesterday under dayKey makes this start a consecutive day, whose gift adds 2
        // more coins.
        AGInformationManager_2.saveLong(AGDailyReward.dayKey, AGTimeManager_2.currentDay() - 1);
        relaunch();
        tap(giftX, giftY);
        tapButton("OK");
        assertEquals(before + 1 + 2, coins());

        // the fifth day's gift is a gem; a missed day starts again from the first gift
        AGInformationManager_2.saveInt(AGDailyReward.giftKey, 3);
        // With giftKey at 3 and yesterday stored, collect pays one gem; storing a day two back
        // instead makes giftOfToday return 0.
        AGInformationManager_2.saveLong(AGDailyReward.dayKey, AGTimeManager_2.currentDay() - 1);
        long gems = AG.EM().MMC().primary.value.get();
        AGDailyReward.collect();
        assertEquals(gems + 1, AG.EM().MMC().primary.value.get().longValue());
        AGInformationManager_2.saveLong(AGDailyReward.dayKey, AGTimeManager_2.currentDay() - 2);
        assertEquals(0, AGDailyReward.giftOfToday());
    }

    @Test
    public void aLoginRecoversThenSyncsTakingHigherScoresAndBalancesAndMarkingPaidPacks() throws Exception {
        launch();
        Packs_2 normal = Packs_2.get(Packs_2.Constants.PackNormal);
        // A local score of 100, below the server's 5000, so the sync must keep the higher one.
        GM.SaveHighScoreForLevel(1, DifficultType.DifficultNormal, 100, normal);
        Map<String, String> server = new HashMap<>();
        // The server's levels_data lists level 1's normal score, then its hard score.
        server.put("levels_data", "5000,7000");
        server.put("coins", "500");
        server.put("gems", "3");
        server.put("packs_data", "3");
        // The entry is keyed by the local user id and given a copy, so the test's own map stays as
        // set.
        AGConnections_2.users.put(String.valueOf(AGFB.localUserId), new HashMap<>(server));
        // Cleared so that scripts() lists only what the relaunch requests.
        AGConnections_2.requests.clear();
        Packs_2 babbo = Packs_2.get(Packs_2.Constants.PackBabbo);
        babbo.needsPay = true; // no pack of the game needs paying; this one does for the test
        babbo.isPaid = false;
        // The finally block restores the pack's flags, so later tests find the pack as the game
        // has it.
        try {
            relaunch(); // the start signs in

            assertEquals(Arrays.asList("recover_data_1.php", "sync_data.php"), scripts());
            assertEquals(5000, GM.GetHighScoreForLevel(1, DifficultType.DifficultNormal, normal));
            assertEquals(7000, GM.GetHighScoreForLevel(1, DifficultType.DifficultHard, normal));
            // Coins take the server's 500 and are saved under COINS; gems end at 20, not the
            // server's 3.
            assertEquals(500, coins());
            assertEquals(500, AGInformationManager_2.getLong("COINS", 0));
            assertEquals(20, AG.EM().MMC().primary.value.get().longValue());
            // The server's packs_data marks the paid pack bought, both in memory and under its
            // keyBought key.
            assertTrue(babbo.isPaid && AGInformationManager_2.getBoolean(babbo.keyBought, false));
            // The second request, sync_data.php, sends back the merged values.
            Map<String, String> synced = AGConnections_2.requests.get(1).parameters;
            assertTrue(synced.get("levels_data").startsWith("5000,7000,0,0,0,0,"));
            assertEquals("500", synced.get("coins"));
            assertEquals("20", synced.get("gems"));
            assertEquals("3", synced.get("packs_data"));

            // sendPacks adds a third request, to save_packs.php, with the same packs_data.
            GMConnections.sendPacks();
            AGConnections_2.Request sent = AGConnections_2.requests.get(2);
            assertTrue(sent.url.endsWith("/php/save_packs.php"));
            assertEquals("3", sent.parameters.get("packs_data"));
        } finally {
            babbo.needsPay = false;
            babbo.isPaid = true;
        }
    }

    @Test
    public void aFreshStartSyncsWithTheEmptyServerAndALevelWonByRealShotsSendsItsScore() {
        launch();
        // Even an empty server gets recover and then sync at start, and the sync stores the local
        // coin and gem balances under the user's entry.
        assertEquals(Arrays.asList("recover_data_1.php", "sync_data.php"), scripts());
        Map<String, String> stored = AGConnections_2.users.get(String.valueOf(AGFB.localUserId));
        assertEquals(String.valueOf(coins()), stored.get("coins"));
        assertEquals(String.valueOf(AG.EM().MMC().primary.value.get()), stored.get("gems"));

        seconds(3); // level 1's rows slide in
        // Plays level 1 with real shots until it ends; the win adds a save_score.php request, and
        // the stored levels_data must begin with the level's final score.
        playLevelOneToItsEnd();
        assertEquals(Collections.singletonList("Win"), Screen.menus());
        assertEquals(Arrays.asList("recover_data_1.php", "sync_data.php", "save_score.php"), scripts());
        long score = GM.G().LM().puntos.get();
        assertTrue(stored.get("levels_data").startsWith(score + ",0,0,0,0,"));
    }
}
