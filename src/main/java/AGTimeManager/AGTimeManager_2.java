package AGTimeManager;

import java.util.Locale;

public class AGTimeManager_2 {

    /** Wall-clock seconds since the epoch. */
    public static double currentSecondsTime() {
        return System.currentTimeMillis() / 1000.0;
    }

    /** Today's date on the device, as days since 1970-01-01 (one more each calendar day). */
    public static long currentDay() {
        return java.time.LocalDate.now().toEpochDay();
    }

    /** "m:ss", or "h:mm:ss" from one hour up; negative values show as 0:00. */
    public static String convertSecondsInTimeString(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        if (h > 0) return String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s);
        return String.format(Locale.ROOT, "%d:%02d", m, s);
    }

    /**
     * A duration in units: "5h 03m 20s", "12m 05s", "45s". Without alwaysSeconds, seconds are left
     * out once there are hours ("5h 03m"). With spaced, units are separated by spaces, otherwise
     * written together ("5h03m").
     */
    public static String convertSecondsInTimeStringVariable(long seconds, boolean alwaysSeconds, boolean spaced) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        String sep = spaced ? " " : "";
        StringBuilder b = new StringBuilder();
        if (h > 0) b.append(h).append('h').append(sep).append(String.format(Locale.ROOT, "%02dm", m));
        else if (m > 0) b.append(m).append('m');
        if (h == 0 || alwaysSeconds) {
            if (b.length() > 0) b.append(sep).append(String.format(Locale.ROOT, "%02ds", s));
            else b.append(s).append('s');
        }
        return b.toString();
    }
}
