package AGInformationManager;

import AGEngineManager.AG;

import ElveVik.GMConfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent key-value store: the app's SharedPreferences named GMConfig.PREFS_NAME. A missing key
 * reads as the given default; every write is committed at once. Doubles are kept at full
 * precision (stored as their long bits).
 */
public class AGInformationManager_2 {

    /** Not cached: Android caches it per context, and AG.context may change (a new Activity, a new test). */
    private static SharedPreferences prefs() {
        return AG.context.getSharedPreferences(GMConfig.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void saveLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public static double getDouble(String key, double def) {
        SharedPreferences p = prefs();
        if (!p.contains(key)) return def;
        return Double.longBitsToDouble(p.getLong(key, Double.doubleToRawLongBits(def)));
    }

    public static void saveDouble(String key, double value) {
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }
}
