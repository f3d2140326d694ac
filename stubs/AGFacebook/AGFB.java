// Stand-in for the engine's Facebook wrapper (login, user id, app-event logger). No SDK: the start
// logs in, as the platform signs in a player who signed in before, and is then connected as one
// local user; the logger keeps its events in memory. The login runs the game's server connections
// (GMConnections) against the in-memory server stand-in (AGConnections_2).
package AGFacebook;

import java.util.ArrayList;

import android.os.Bundle;

import AGConnections.AGConnections_2;

import AGInformationManager.AGInformationManager_2;

import SolleRex.GMConnections;

public class AGFB {

    public static class User {
        public long num_id;
        public String name;

        User(long num_id, String name) {
            this.num_id = num_id;
            this.name = name;
        }
    }

    /** App-event logger: keeps the events in memory. */
    public static class Logger {
        public final ArrayList<String> events = new ArrayList<>();
        public final ArrayList<Bundle> eventParams = new ArrayList<>();

        public void logEvent(String name) {
            logEvent(name, null);
        }

        public void logEvent(String name, Bundle params) {
            events.add(name);
            eventParams.add(params);
        }
    }

    public static final long localUserId = 1L;

    private static AGFB instance;

    /** Never null, so the server parameters can always be built. */
    public User localUser = new User(localUserId, "Local Player");
    public Logger logger = new Logger();
    public boolean isFirstLogin;
    public boolean localUserChanged;
    private boolean connected;

    public static AGFB sharedFB() {
        if (instance == null) instance = new AGFB();
        return instance;
    }

    /** The server stand-in is in memory, so it is always reachable. */
    public static boolean haveInternet() {
        return true;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Connects as the local user at once, then runs the game's login connections: recover, then
     * sync (the chain stops when a connection gets an error).
     */
    public void login() {
        if (connected) return;
        connected = true;
        isFirstLogin = !AGInformationManager_2.getBoolean("AGFB_loggedIn", false);
        localUserChanged = AGInformationManager_2.getLong("AGFB_lastUser", -1L) != localUser.num_id;
        AGInformationManager_2.saveBoolean("AGFB_loggedIn", true);
        AGInformationManager_2.saveLong("AGFB_lastUser", localUser.num_id);
        GMConnections.finishLoginCorrecto();
        AGConnections_2.runConnections(GMConnections.getInitialFBConnections());
        GMConnections.finishConnections();
    }

    public void logout() {
        connected = false;
    }
}
