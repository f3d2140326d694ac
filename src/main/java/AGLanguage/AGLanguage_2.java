package AGLanguage;

import AGEngineManager.AG;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The game's texts: the string resources (res/values/strings.xml, or a translation the device's
 * locale picks), looked up by key on every call. A key that is not a valid resource name is
 * stored under resourceName(key). An unknown key returns the key itself.
 */
public class AGLanguage_2 {

    private static AGLanguage_2 instance;

    /** Resource ids by key, per package; a text itself is read on each call. */
    private final HashMap<String, Integer> ids = new HashMap<>();
    private String idsPackage;

    private static final Set<String> RESERVED = new HashSet<>(java.util.Arrays.asList(
            "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
            "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float",
            "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
            "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
            "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
            "volatile", "while", "true", "false", "null", "_"));

    public static AGLanguage_2 shared() {
        if (instance == null) instance = new AGLanguage_2();
        return instance;
    }

    /**
     * The resource name a key is stored under: every character other than A-Z, a-z, 0-9 and '_'
     * becomes '_', and a result that is empty, starts with a digit or is a Java keyword/literal
     * (e.g. "null") gets the prefix "key_".
     */
    public static String resourceName(String key) {
        StringBuilder b = new StringBuilder(key.length());
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_';
            b.append(ok ? c : '_');
        }
        String name = b.toString();
        if (name.isEmpty() || Character.isDigit(name.charAt(0)) || RESERVED.contains(name)) name = "key_" + name;
        return name;
    }

    public String get(String key) {
        if (key == null || key.isEmpty()) return "";
        Context context = AG.context;
        if (context == null) return key;
        String pkg = context.getPackageName();
        if (!pkg.equals(idsPackage)) {
            ids.clear();
            idsPackage = pkg;
        }
        Integer id = ids.get(key);
        if (id == null) {
            id = context.getResources().getIdentifier(resourceName(key), "string", pkg);
            ids.put(key, id);
        }
        if (id == 0) return key;
        return context.getResources().getString(id);
    }
}
