package AGString;

import AGArraysManager.AGArrayList;

import android.util.Log;

/**
 * A mutable text holder, plus the engine's static string helpers. Format strings use %@ (any
 * object, as String.valueOf gives it), %d and %ld (whole numbers, plain ASCII digits).
 */
public class AGBasicString {
    private String text;

    public AGBasicString(String text) {
        this.text = text;
    }

    public String get() {
        return text;
    }

    public void set(String text) {
        this.text = text;
    }

    public void release() {
    }

    @Override
    public String toString() {
        return get();
    }

    public static String format(String fmt, Object... args) {
        StringBuilder b = new StringBuilder();
        int next = 0;
        for (int i = 0; i < fmt.length(); i++) {
            char ch = fmt.charAt(i);
            if (ch != '%' || i + 1 >= fmt.length()) {
                b.append(ch);
                continue;
            }
            char spec = fmt.charAt(i + 1);
            if (spec == '%') {
                b.append('%');
                i++;
            } else if (spec == '@') {
                b.append(String.valueOf(arg(args, next++)));
                i++;
            } else if (spec == 'd') {
                b.append(whole(arg(args, next++)));
                i++;
            } else if (spec == 'l' && i + 2 < fmt.length() && fmt.charAt(i + 2) == 'd') {
                b.append(whole(arg(args, next++)));
                i += 2;
            } else {
                b.append(ch);
            }
        }
        return b.toString();
    }

    private static Object arg(Object[] args, int i) {
        return args != null && i < args.length ? args[i] : null;
    }

    private static String whole(Object o) {
        if (o instanceof Float || o instanceof Double) return Long.toString(((Number) o).longValue());
        return String.valueOf(o);
    }

    public static void log(String fmt, Object... args) {
        Log.d("AG", format(fmt, args));
    }

    /** a followed by b; a null part counts as empty. */
    public static String concatenate(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    public static String stringValueOfInt(int v) {
        return Integer.toString(v);
    }

    public static String stringValueOfLong(long v) {
        return Long.toString(v);
    }

    /** First letter in upper case, the rest unchanged. */
    public static String capitalize(String s) {
        if (s == null || s.isEmpty()) return s;
        return s.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + s.substring(1);
    }

    /** Equality; false when only one side is null. */
    public static boolean compareStrings(String a, String b) {
        if (a == null || b == null) return a == b;
        return a.equals(b);
    }

    /** New list of new strings: s cut at every occurrence of the literal separator; empty fields are kept. */
    public static AGArrayList<AGBasicString> split(String s, String separator) {
        AGArrayList<AGBasicString> list = new AGArrayList<>();
        if (s == null) return list;
        int from = 0;
        if (separator != null && !separator.isEmpty()) {
            int at;
            while ((at = s.indexOf(separator, from)) >= 0) {
                list.add(new AGBasicString(s.substring(from, at)));
                from = at + separator.length();
            }
        }
        list.add(new AGBasicString(s.substring(from)));
        return list;
    }

    /** Parsed int; 0 when s is not a number. */
    public static int intValueOfString(String s) {
        return (int) longValueOfString(s);
    }

    /** Parsed long; 0 when s is not a number. */
    public static long longValueOfString(String s) {
        if (s == null) return 0;
        s = s.trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** s without its characters from start (included) to end (excluded). */
    public static String removeCharacters(String s, int start, int end) {
        if (s == null) return null;
        start = Math.max(0, Math.min(start, s.length()));
        end = Math.max(start, Math.min(end, s.length()));
        return s.substring(0, start) + s.substring(end);
    }

    /** s with every occurrence of target replaced. */
    public static String replaceCharacter(String s, String target, String replacement) {
        if (s == null || target == null || target.isEmpty()) return s;
        return s.replace(target, replacement == null ? "" : replacement);
    }
}
