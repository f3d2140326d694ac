// Stand-in for the engine's game-server connections (HTTP to the game's PHP server). No network:
// the "server" is kept in memory here. It stores what is sent to it and answers later requests from
// that; a recover for a user it holds nothing for gets the "nothing stored" reply, and any other
// request it can answer nothing to gets the error callback.
package AGConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import AGArraysManager.AGArrayList;

import AGBasics.AGDoubleString;

import ElveVik.GMConfig;

public class AGConnections_2 {

    /** One request as the server received it. */
    public static class Request {
        public String url;
        public LinkedHashMap<String, String> parameters;
        public String reply;
    }

    /** Every request received, in order. */
    public static final ArrayList<Request> requests = new ArrayList<>();
    /** Stored fields (levels_data, packs_data, coins, gems) per num_id. */
    public static final HashMap<String, HashMap<String, String>> users = new HashMap<>();

    /**
     * The server address comes from the setting "bubbleshooter3.server" (a system property),
     * else from GMConfig.server_path. Requests are matched by the script name at the end of
     * their URL, whatever host the caller wrote; nothing is ever contacted.
     */
    public static String address() {
        return System.getProperty("bubbleshooter3.server", GMConfig.server_path);
    }

    /** The engine's own startup connections: the stand-in has none. */
    public static void initialConnectionsEngine(AGArrayList<AGConnectionBase> connections) {
    }

    /** Runs the connections in list order, stopping after the first one answered with an error. */
    public static boolean runConnections(AGArrayList<AGConnectionBase> connections) {
        for (int i = 0; i < connections.size(); i++) {
            if (!connections.get(i).run()) return false;
        }
        return true;
    }

    /** Forgets everything the server holds. */
    public static void clear() {
        requests.clear();
        users.clear();
    }

    /** Handles one request; returns the reply body, or null for an error. */
    static String request(String url, AGArrayList<AGDoubleString> params) {
        Request r = new Request();
        String script = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        r.url = address() + "/php/" + script;
        r.parameters = new LinkedHashMap<>();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                AGDoubleString p = params.get(i);
                if (p != null) r.parameters.put(p.name(), p.value());
            }
        }
        requests.add(r);

        String id = r.parameters.get("num_id");
        HashMap<String, String> user = id == null ? null : users.get(id);
        if (script.startsWith("recover_data")) {
            if (user == null) user = new HashMap<>(); // nothing stored: each field's empty reply
            r.reply = field(user, "levels_data", "Correcto Sin Niveles") + "_" + field(user, "coins", "NO") + "_"
                    + field(user, "gems", "NO") + "_" + field(user, "packs_data", "NO") + "_NO";
        } else if (id != null && r.parameters.size() > 1) {
            if (user == null) {
                user = new HashMap<>();
                users.put(id, user);
            }
            for (String key : r.parameters.keySet()) {
                if (!key.equals("num_id")) user.put(key, r.parameters.get(key));
            }
            r.reply = "OK";
        }
        return r.reply;
    }

    private static String field(HashMap<String, String> user, String key, String empty) {
        String v = user.get(key);
        return (v == null || v.isEmpty()) ? empty : v;
    }
}
