package PlanetLevels;

/** The Far West pack's levels. */
public class WildWestLevels extends PlanetLevels_2 {

    private static final Layout[] LAYOUTS = {
        new Layout("Time", 0, 10, 0, 200, 400, 600, 75f, 4),
        // Bomb, time and double-light bubbles hanging below the colours.
        new Layout("Moves", 4, 10, 35, 150, 300, 450, 0f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1, 1,
            2, 2, 3, 3, 4, 4, 1, 1, 2, 2,
            3, 13, 3, 4, 15, 4, 1, 16, 1, 2,
            0, 13, 0, 0, 15, 0, 0, 16, 0, 0),
    };

    public WildWestLevels() {
        super(LAYOUTS);
    }
}
