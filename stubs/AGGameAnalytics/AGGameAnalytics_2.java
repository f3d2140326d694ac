// Stand-in for the engine's analytics wrapper (Firebase-style events and AppsFlyer): no service,
// the events are kept in memory.
package AGGameAnalytics;

import java.util.ArrayList;

import android.os.Bundle;

public class AGGameAnalytics_2 {
    private static AGGameAnalytics_2 instance;

    public final ArrayList<String> events = new ArrayList<>();
    public final ArrayList<Bundle> eventParams = new ArrayList<>();
    public final ArrayList<String> appsFlyerEvents = new ArrayList<>();

    public static AGGameAnalytics_2 shared() {
        if (instance == null) instance = new AGGameAnalytics_2();
        return instance;
    }

    /** params may be null. */
    public void logEvent(String name, Bundle params) {
        events.add(name);
        eventParams.add(params);
    }

    public void appsFlyer_logEvent(String name) {
        appsFlyerEvents.add(name);
    }
}
