package PlanetLevels;

/** The Easter pack's levels. */
public class PascuaLevels extends PlanetLevels_2 {

    private static final Layout[] LAYOUTS = {
        new Layout("Miner", 4, 11, 35, 150, 300, 450, 0f, 5,
            1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 1,
            2, 2, 3, 3, 4, 4, 5, 5, 1, 1, 2,
            3, 27, 3, 4, 26, 4, 5, 24, 5, 1, 2,
            0, 0, 27, 0, 0, 26, 0, 0, 21, 0, 0),
        // Expand-time, big expand-time and fire bubbles hanging below the colours.
        new Layout("Moves", 3, 10, 30, 120, 240, 360, 0f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1, 1,
            2, 2, 3, 3, 4, 4, 1, 1, 2, 2,
            0, 18, 0, 19, 0, 0, 23, 0, 18, 0),
    };

    public PascuaLevels() {
        super(LAYOUTS);
    }
}
