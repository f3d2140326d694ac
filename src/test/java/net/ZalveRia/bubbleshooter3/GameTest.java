package net.ZalveRia.bubbleshooter3;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager_2;
import AGMainViewInterface.AGMainViewInterface_2;
import GameManager.GM;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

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
            booster.cantityInStorage = 0; // kept in memory only: a new process starts with none
        }
        AG.context = RuntimeEnvironment.getApplication();
        // Tracks last an hour: each loop of a short looping track doubles the host's pending
        // playback events, which slows long plays down to a crawl.
        ShadowMediaPlayer.setMediaInfoProvider(DataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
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

    protected AGMainViewInterface_2 view() {
        return AG.EM().VM().actualView;
    }
}
