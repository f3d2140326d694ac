package net.ZalveRia.bubbleshooter3;

import AGEngineManager.AG;
import AGEngineManager.AGEngineManager_2;
import AGFacebook.AGFB;
import AGMainViewInterface.AGMainViewInterface_2;
import AGScreenManager.AGScreenManager_2;

import ElveVik.GMConfig;
import GameManager.GM;
import Menus.MainMenu;
import ZalmeLio.AGTreasureChest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * The start: sets AG.context and AG.mainActivity, shows the game surface in generalLayout, builds
 * the engine manager, calls the game's lifecycle hooks, shows MainMenu and signs in. Frames run on
 * the main thread every 16 ms: each updates then renders the current screen with the seconds since
 * the previous frame. Touches become SCM().point in canvas units; Back goes to the screen; a size
 * change re-places the arrays and reaches the screen's orientationChange().
 */
public class MainActivity extends Activity
{
    static final long frameMillis = 16;
    /** Longest frame time passed on, in seconds. */
    static final double maxFrameTime = 0.1;

    public GameView gameView;

    final Handler handler = new Handler(Looper.getMainLooper());
    long lastFrameMillis;
    long pausedAtMillis;
    boolean running;

    final Runnable frame = new Runnable()
    {
        @Override
        public void run()
        {
            if(!running) return;
            runFrame();
            handler.postDelayed(this, frameMillis);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AG.context = this;
        AG.mainActivity = this;

        setContentView(R.layout.main);
        gameView = new GameView(this);
        ViewGroup layout = findViewById(R.id.generalLayout);
        layout.addView(gameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        new AGEngineManager_2();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AG.EM().SCM().setScreenSize(metrics.widthPixels, metrics.heightPixels);

        GMConfig.onCreate(this);
        GM.initialize();
        AG.EM().SM().initialUpdateLoad();

        AG.EM().VM().changeView(new MainMenu());
        // Signs in as the platform does a player who signed in before: recover, then sync.
        AGFB.sharedFB().login();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        double pausedSeconds = pausedAtMillis == 0 ? 0 : (SystemClock.uptimeMillis() - pausedAtMillis) / 1000.0;
        GMConfig.onResume(pausedSeconds);
        AGTreasureChest.onResume();
        AG.EM().FM().resumed();
        AG.EM().SM().reload();
        running = true;
        lastFrameMillis = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, frameMillis);
    }

    @Override
    protected void onPause()
    {
        running = false;
        handler.removeCallbacks(frame);
        pausedAtMillis = SystemClock.uptimeMillis();
        AGTreasureChest.onPause();
        AG.EM().MMC().onPause();
        AG.EM().SM().stopMusic();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        running = false;
        handler.removeCallbacks(frame);
        GMConfig.onDestroy(this);
        AG.EM().SM().release();
        AG.EM().MMC().release();
        super.onDestroy();
    }

    void runFrame()
    {
        long now = SystemClock.uptimeMillis();
        double dt = Math.min(maxFrameTime, (now - lastFrameMillis) / 1000.0);
        lastFrameMillis = now;

        AG.EM().FM().frame(dt);
        AG.EM().MMC().update(dt);
        AGTreasureChest.updateTreasures((float) dt);
        GM.G().updateGeneral(dt);
        AG.EM().VM().update();
        AG.EM().VM().render();
    }

    /** A touch on the game surface at pixel (x, y) with a MotionEvent action. */
    void touch(int action, float x, float y)
    {
        AGMainViewInterface_2 view = AG.EM().VM().actualView;
        if(view == null) return;
        AG.EM().SCM().setPointFromPixels(x, y);
        switch(action)
        {
            case MotionEvent.ACTION_DOWN:
                view.touchesBegan();
                break;
            case MotionEvent.ACTION_MOVE:
                view.touchesMoved();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.touchesEnded();
                break;
            default:
                break;
        }
    }

    /** The surface got a new size: new canvas size, arrays and game re-placed, then the screen told. */
    void surfaceSizeChanged(int w, int h)
    {
        AGScreenManager_2 scm = AG.EM().SCM();
        float oldWidth = scm.canvasWidth(), oldHeight = scm.canvasHeight();
        if(!scm.setScreenSize(w, h)) return;
        float newWidth = scm.canvasWidth(), newHeight = scm.canvasHeight();

        AG.EM().AM().fixArraysByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
        AG.EM().MM().fixMenusByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
        if(GM.G().gameInitialized)
        {
            GM.G().fixButtonsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
        }
        AGMainViewInterface_2 view = AG.EM().VM().actualView;
        if(view != null && view.initialized)
        {
            view.orientationChange();
        }
    }

    /** The back key (and the back gesture) goes to the current screen. */
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed()
    {
        AGMainViewInterface_2 view = AG.EM().VM().actualView;
        if(view != null) view.onBackPressed();
    }
}
