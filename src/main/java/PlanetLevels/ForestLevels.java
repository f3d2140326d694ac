package PlanetLevels;

/** The normal pack's levels. */
public class ForestLevels extends PlanetLevels_2 {

    private static final Layout[] LAYOUTS = {
        // Level 1: two rows of three colours in same-coloured pairs, won in a few shots; one
        // bubble hangs from the middle pair, so the level's first (blue) shot drops it.
        new Layout("Moves", 3, 10, 20, 40, 80, 120, 0f, 3,
            1, 1, 2, 2, 3, 3, 1, 1, 2, 2,
            1, 1, 2, 2, 3, 3, 1, 1, 2, 2,
            0, 0, 0, 0, 1, 0, 0, 0, 0, 0),
        new Layout("Moves", 4, 10, 30, 150, 300, 450, 0f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1, 1,
            2, 2, 3, 3, 4, 4, 1, 1, 2, 2,
            3, 502, 502, 4, 11, 11, 2, 603, 603, 3,
            0, 12, 0, -1, 1, 1, 0, 0, 12, 0),
        new Layout("Rescue", 4, 9, 30, 150, 300, 450, 0f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1,
            2, 2, 3, 3, 4, 4, 1, 1, 2,
            3, 9, 3, 10, 4, 10, 1, 9, 2,
            0, 14, 0, 0, 14, 0, 0, 14, 0),
        new Layout("Time", 0, 10, 0, 200, 400, 600, 60f, 4),
        new Layout("Guardian", 4, 11, 0, 200, 400, 600, 8f, 5,
            1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 1,
            2, 2, 3, 3, 4, 4, 5, 5, 1, 1, 2,
            3, 17, 3, 4, 20, 4, 5, 25, 5, 1, 2,
            28, 28, 0, 25, 25, 0, 17, 0, 20, 20, 0),
        new Layout("Miner", 4, 10, 35, 150, 300, 450, 0f, 5,
            1, 1, 2, 2, 3, 3, 4, 4, 5, 5,
            2, 2, 3, 3, 4, 4, 5, 5, 1, 1,
            3, 21, 3, 22, 4, 24, 5, 26, 1, 27,
            0, 24, 0, 0, 26, 26, 0, 0, 22, 0),
    };

    public ForestLevels() {
        super(LAYOUTS);
    }
}
