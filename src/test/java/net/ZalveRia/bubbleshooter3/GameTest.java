package net.ZalveRia.bubbleshooter3;

import AGConnections.AGConnections_2;
import AGEngineManager.AG;
import AGFacebook.AGFB;
import AGMainViewInterface.AGMainViewInterface_2;
import Bubbles.Bubble;
import GameManager.GM;
import NorleTix.ColorBubble;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the start Activity as a player does: the host's media info, frames on the looper clock,
 * taps at canvas points (origin bottom-left, y up) and the back key. Each test starts as a new
 * process would: the game manager is built again from what is saved.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void newProcess() throws Exception {
        Field initialized = GM.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        for (NorleTix.Boosters booster : NorleTix.Boosters.values()) {
            booster.cantityInStorage = 0; // a new process starts with no booster in stock
        }
        AGFB.sharedFB().logout(); // signed in again by the start
        AG.context = RuntimeEnvironment.getApplication();
        // Tracks last an hour: each loop of a short looping track doubles the host's pending
        // playback events, which slows long plays down to a crawl.
        ShadowMediaPlayer.setMediaInfoProvider(DataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    @Before
    public void emptyServer() {
        AGConnections_2.clear(); // each test meets a game server that holds nothing
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Saves what a player who finished the normal pack's first levels would have. */
    protected static void saveStars(int levels) {
        for (int level = 1; level <= levels; level++) {
            GM.SaveHighScoreForLevel(level, NorleTix.DifficultType.DifficultNormal, 100000, Packs.Packs_2.get(Packs.Packs_2.Constants.PackNormal));
        }
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        frames(5);
        return activity;
    }

    /** Restarts the app: the Activity is closed and a new process starts it again. */
    protected MainActivity relaunch() throws Exception {
        close();
        newProcess();
        return launch();
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    protected void seconds(double seconds) {
        frames((int) Math.ceil(seconds / 0.016));
    }

    protected void touch(int action, float x, float y) {
        float width = AG.EM().SCM().canvasWidth(), height = AG.EM().SCM().canvasHeight();
        float px = x * activity.gameView.getWidth() / width;
        float py = activity.gameView.getHeight() - y * activity.gameView.getHeight() / height;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
        activity.gameView.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(3);
    }

    protected void tap(Screen.Item item) {
        tap(item.x, item.y);
    }

    /** Taps the visible button whose text contains the words. */
    protected void tapButton(String words) {
        Screen.Item item = Screen.button(words);
        if (item == null) {
            throw new AssertionError("no button \"" + words + "\" on\n" + Screen.describe());
        }
        tap(item);
    }

    protected void back() {
        activity.onBackPressed();
        frames(3);
    }

    /** Takes the map screen, as a player with one saved star sees it. */
    protected void onMap() {
        launch();
        saveStars(1);
        AG.EM().VM().changeView(new Menus.MainMenu());
        frames(3);
    }

    /**
     * Touch at (x, y), release there, and wait for the shot and what falls to settle; returns
     * how many bubbles fell.
     */
    protected int shoot(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
        return settle();
    }

    protected int settle() {
        int fell = 0;
        for (int i = 0; i < 900 && (GM.G().GAM().movingBubbles.size() > 0 || GM.G().GAM().fallingBubbles.size() > 0 || lasers() > 0); i++) {
            fell = Math.max(fell, GM.G().GAM().fallingBubbles.size());
            frames(1);
        }
        frames(20);
        return fell;
    }

    /** Into the free cell left of level 1's hanging bubble, under the pair it hangs from. */
    protected int shootBesideTheHangingBubble() {
        return shoot(GM.G().DM().X(3, 2), GM.G().DM().Y(2));
    }

    /** Level 1 by real shots: beside the hanging bubble, then one per group until a menu opens. */
    protected void playLevelOneToItsEnd() {
        shootBesideTheHangingBubble();
        for (int shots = 0; shots < 10 && Screen.menus().isEmpty(); shots++) {
            shootAtTheColourInHand();
        }
    }

    /** At the lowest, leftmost bubble of the colour about to be shot. */
    protected void shootAtTheColourInHand() {
        GM g = GM.G();
        ColorBubble colour = g.GAM().launchingBubbles[0].colorBubble;
        for (int f = g.LM().level.filas - 1; f >= 0; f--) {
            for (int c = 0; c < g.LM().level.columnas; c++) {
                Bubble b = g.GAM().gameBubbles[f][c];
                if (b != null && b.colorBubble == colour) {
                    shoot(g.DM().X(c, f), g.DM().Y(f));
                    return;
                }
            }
        }
    }

    /** The lightning effects still running. */
    static int lasers() {
        int n = 0;
        for (int i = 0; i < GM.G().GAM().effects.size(); i++) {
            n += GM.G().GAM().effects.get(i) instanceof BrilaTra.Laser ? 1 : 0;
        }
        return n;
    }

    /** A private field of the game or the engine, where nothing public shows what is on screen. */
    protected static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The track playing now, or "silence". */
    protected static String music() throws Exception {
        android.media.MediaPlayer player = (android.media.MediaPlayer) field(AG.EM().SM(), "mediaPlayer");
        return player != null && player.isPlaying() ? ((AGEnumerations.AGEnumBaseWithKey) field(AG.EM().SM(), "selectedMusic")).key.get() : "silence";
    }

    protected AGMainViewInterface_2 view() {
        return AG.EM().VM().actualView;
    }
}
