package net.ZalveRia.bubbleshooter3;

import static net.ZalveRia.bubbleshooter3.Screen.find;
import static net.ZalveRia.bubbleshooter3.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import AGConnections.AGConnections_2;
import AGEngineManager.AG;
import AGInAppPurchases.AGBilling;
import AGInformationManager.AGInformationManager_2;
import Bubbles.Bubble;
import ElveVik.Tx;
import GameManager.GM;
import Menus.MainGame;
import NorleTix.Boosters;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Boosters in play, the gems and coins, and the store: the store bar sells boosters (BoosterBuy,
 * then BoosterAdded), a booster held shows in the bar at the bottom left and a tap there makes
 * the next shot that booster; short of a currency, its store opens and lists its products, whose
 * real-money ones go to billing (answering unpaid). A fresh install holds 20 gems and 60 coins.
 */
public class BoostersAndStoreTest extends GameTest {

    @Test
    public void aBoosterBoughtWithCoinsInPlayIsTheNextShotAndUsedUpWhenFired() throws Exception {
        start();
        openStoreBar();
        assertFalse(shows("0"));
        tap(find(Boosters.MultiColor.texture));
        assertEquals(Collections.singletonList("BoosterBuy"), Screen.menus());
        tapButton("Buy now");
        assertEquals(Collections.singletonList("BoosterAdded"), Screen.menus());
        assertEquals(0, coins());
        assertEquals(1, Boosters.MultiColor.cantityInStorage);
        tapButton("OK");
        assertTrue("the store bar shows the coins left", shows("0"));
        openStoreBar(); // closed again: the game goes on

        Bubble[] launch = GM.G().GAM().launchingBubbles;
        tapTheBar(Boosters.MultiColor);
        assertEquals(Boosters.MultiColor, launch[0].getBooster());
        tapTheBar(Boosters.MultiColor);
        assertNull("a second tap takes it back", launch[0].getBooster());
        tapTheBar(Boosters.MultiColor);
        shoot();
        assertEquals(Boosters.MultiColor, ((Bubble) GM.G().GAM().movingBubbles.get(0)).getBooster());
        assertEquals(0, Boosters.MultiColor.cantityInStorage);
        seconds(3);
        tapTheBar(Boosters.MultiColor);
        assertFalse("none left in the bar", GM.G().GAM().launchingBubbles[0].isBooster());

        AGConnections_2.clear(); // the restart's sync would take the server's higher balance
        relaunch();
        assertEquals("the balance is saved", 0, coins());
    }

    @Test
    public void withTooLittleOfItsCurrencyTheStoreOfThatCurrencyOpensInstead() {
        start();
        openStoreBar();
        tap(find(Boosters.Explosive.texture)); // 90 coins
        tapButton("Buy now");

        assertEquals(Arrays.asList("BoosterBuy", "Store"), Screen.menus());
        assertTrue(shows("More coins") && shows("x30"));
        for (int pack = 1; pack <= 4; pack++) {
            assertNotNull(Screen.button("Coins Pack " + pack));
        }
        assertEquals(60, coins());
        assertEquals(0, Boosters.Explosive.cantityInStorage);
        back();
        assertEquals(Collections.singletonList("BoosterBuy"), Screen.menus());
    }

    @Test
    public void aGemPackForRealMoneyIsRefusedWhileTheFreeGemsAreCredited() {
        start();
        openStoreBar();
        tap(find(Boosters.CoinBonus.texture)); // 22 gems
        tapButton("Buy now");
        assertTrue(shows("More gems") && shows("x2"));

        tapButton("Gems Pack 2");
        assertEquals("bs3.gems.4b", AGBilling.requests.get(AGBilling.requests.size() - 1));
        assertEquals("billing answered unpaid", 20, gems());
        assertEquals(Arrays.asList("BoosterBuy", "Store"), Screen.menus());

        tapButton("Free"); // after an interstitial
        assertEquals(25, gems());
        back();
        tapButton("Buy now");
        assertEquals(Collections.singletonList("BoosterAdded"), Screen.menus());
        assertEquals(3, gems());
        assertEquals(1, Boosters.CoinBonus.cantityInStorage);
    }

    @Test
    public void theCoinBonusShotPaysACoinForEachBubbleTappedForTenSeconds() throws Exception {
        AGInformationManager_2.saveLong("Stars", 22); // a player holding 22 gems
        start();
        openStoreBar();
        tap(find(Boosters.CoinBonus.texture));
        tapButton("Buy now");
        tapButton("OK");
        openStoreBar();
        tapTheBar(Boosters.CoinBonus);
        shoot();
        seconds(1);
        assertTrue(GM.G().bonusModeEnabled);

        Bubble[][] board = GM.G().GAM().gameBubbles;
        tap(GM.G().DM().X(0, 0), GM.G().DM().Y(0));
        assertNull(board[0][0]);
        assertEquals(61, coins());
        assertEquals("saved at once", 61L, AGInformationManager_2.getLong("COINS", 0));

        seconds(10); // on a Moves level too, the bonus ends
        assertFalse(GM.G().bonusModeEnabled);
        assertEquals("game_loop", music());
        int moves = GM.G().LM().level.movimientos;
        shoot();
        assertEquals("a touch shoots again", moves - 1, GM.G().LM().level.movimientos);
    }

    @Test
    public void theDoubleOfferGivesTwiceTheCoinsOnceAndStaysSpent() throws Exception {
        AGBilling.setAnswerPaid(true);
        try {
            start();
            openStoreBar();
            tap(find(Boosters.Explosive.texture));
            tapButton("Buy now");
            tapButton("Coins Pack 3"); // the coins' offer product, 720
            assertEquals(60 + 1440, coins());
            tapButton("Coins Pack 3");
            assertEquals(60 + 1440 + 720, coins());
            tapButton("Coins Pack 1");
            assertEquals(60 + 1440 + 720 + 60, coins());

            relaunch();
            assertEquals(2280, coins());
            assertFalse(AG.EM().MMC().secondary.doubleOffer);
            assertTrue("the gems' offer is still on", AG.EM().MMC().primary.doubleOffer);
        } finally {
            AGBilling.setAnswerPaid(false);
        }
    }

    @Test
    public void theMoveDownDisablerIsSoldWhereBubblesMoveDownAndAppliesAtOnce() {
        start();
        assertNull("level 1 has no move-down bubbles", ((MainGame) view()).iconDisabler);
        saveStars(1);
        back();
        tapButton("OK");
        tapButton("2");
        tapButton("Play");
        seconds(3);
        MainGame game = (MainGame) view();
        openStoreBar();
        tap(game.iconDisabler.shape.center.x, game.iconDisabler.shape.center.y);
        tapButton("Buy now"); // 8 gems

        assertTrue(GM.G().enabledDisablerMoveDown);
        assertEquals(12, gems());
        assertTrue("no longer sold", game.iconDisabler.isHidden && game.buttonDisabler.isHidden);
    }

    // ---- playing ----------------------------------------------------------------------------

    /** A fresh install, straight into level 1, once its rows have slid in. */
    void start() {
        launch();
        seconds(3);
    }

    /** Aims up the middle and releases: the shot is on its way. */
    void shoot() {
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        frames(1);
        touch(MotionEvent.ACTION_UP, 240, 400);
        frames(1);
    }

    /** Opens the store bar, or closes it when open. */
    void openStoreBar() {
        tap(find(Tx.txStorePieceIzquierda));
        seconds(0.5);
    }

    /** The first slot of the bar of boosters held, bottom left in portrait. */
    void tapTheBar(Boosters first) {
        tap(40.625f, first.texture.original.size.height * 1.25f * 0.5f);
    }

    static long coins() {
        return AG.EM().MMC().secondary.value.get();
    }

    static long gems() {
        return AG.EM().MMC().primary.value.get();
    }
}
