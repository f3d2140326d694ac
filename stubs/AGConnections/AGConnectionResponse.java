// Stand-in for the engine's connection classes (HTTP to the game server): part of the in-memory game-server stand-in.
package AGConnections;

/**
 * What a connection callback takes: String = one String (the reply body), Null = no arguments.
 */
public class AGConnectionResponse {
    public enum Constants {
        Null,
        String,
        LIMIT;
        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;

    public static AGConnectionResponse[] responses = {
        new AGConnectionResponse(Constants.Null.value),
        new AGConnectionResponse(Constants.String.value),
    };

    public int value;

    public AGConnectionResponse(int value) {
        this.value = value;
    }

    public static AGConnectionResponse get(Constants c) {
        return responses[c.value];
    }

    public void release() {
    }
}
