package AGEngineManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Engine entry point: the context and activity of the start Activity, the engine manager and a
 * background worker. The start Activity sets context and mainActivity first and then builds the
 * engine manager.
 */
public class AG
{
    public static Context context;
    public static Activity mainActivity;

    /** Background worker; work it schedules posts its results back through mainActivity.runOnUiThread. */
    public static ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "AG-worker");
        t.setDaemon(true);
        return t;
    });

    static AGEngineManager_2 engineManager;

    public static AGEngineManager_2 EM()
    {
        return engineManager;
    }

    public static void log(String tag, String message)
    {
        Log.d(tag, message);
    }
}
