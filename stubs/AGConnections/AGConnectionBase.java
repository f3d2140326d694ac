// Stand-in for the engine's connection classes (HTTP to the game server): requests go to the
// in-memory server in AGConnections_2, never to the network.
package AGConnections;

import AGArraysManager.AGArrayList;

import AGBasics.AGDoubleString;
import AGBasics.AGMethod;

/**
 * One request to the game server. Its parameters are the fixed list given, or, when
 * parametersFunction is set, the list that function returns when the request runs.
 */
public class AGConnectionBase {
    public String url;
    public boolean post;
    public AGArrayList<AGDoubleString> parameters;
    public AGMethod parametersFunction;
    public AGMethod onCorrect;
    public AGMethod onError;

    public AGConnectionBase(String url, boolean post, AGArrayList<AGDoubleString> parameters, AGMethod onCorrect, AGMethod onError) {
        this.url = url;
        this.post = post;
        this.parameters = parameters;
        this.onCorrect = onCorrect;
        this.onError = onError;
    }

    /**
     * Sends the request to the server stand-in and calls onCorrect with the reply, or onError
     * when the server holds nothing to answer with. Returns true when the reply was correct.
     */
    @SuppressWarnings("unchecked")
    public boolean run() {
        AGArrayList<AGDoubleString> params = parameters;
        if (parametersFunction != null) {
            params = (AGArrayList<AGDoubleString>) parametersFunction.invoke();
        }
        String reply = AGConnections_2.request(url, params);
        if (reply != null) {
            if (onCorrect != null) onCorrect.invoke(reply);
            return true;
        }
        if (onError != null) onError.invoke("No data on the server");
        return false;
    }

    public void release() {
        parameters = null;
        parametersFunction = null;
        onCorrect = null;
        onError = null;
    }
}
