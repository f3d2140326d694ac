// Stand-in for the engine's Kongregate SDK / Adjust wrapper: no service, the events are kept in memory.
package Kongregate;

import java.util.ArrayList;

public class Kongregate_2 {
    private static Kongregate_2 instance;

    public final ArrayList<String> adjustEvents = new ArrayList<>();

    public static Kongregate_2 shared() {
        if (instance == null) instance = new Kongregate_2();
        return instance;
    }

    public void logAdjustEvent(String token) {
        adjustEvents.add(token);
    }
}
