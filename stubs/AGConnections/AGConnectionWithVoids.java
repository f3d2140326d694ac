// Stand-in for the engine's connection classes (HTTP to the game server): requests go to the
// in-memory server in AGConnections_2, never to the network.
package AGConnections;

import AGArraysManager.AGArrayList;

import AGBasics.AGDoubleString;
import AGBasics.AGMethod;

/**
 * A connection whose callbacks are methods found by name (AGMethod).
 */
public class AGConnectionWithVoids extends AGConnectionBase {

    public AGConnectionWithVoids(String url, boolean post, AGArrayList<AGDoubleString> parameters, AGMethod onCorrect, AGMethod onError) {
        super(url, post, parameters, onCorrect, onError);
    }

    /**
     * Sends one request at once. The parameters are read before this returns, so the caller may
     * delete its list right after. target is unused (the callbacks carry their own target).
     */
    public static AGConnectionWithVoids connectTo(Object target, String url, boolean post, AGArrayList<AGDoubleString> parameters, AGMethod onCorrect, AGMethod onError) {
        AGConnectionWithVoids connection = new AGConnectionWithVoids(url, post, parameters, onCorrect, onError);
        connection.run();
        connection.parameters = null;
        return connection;
    }
}
