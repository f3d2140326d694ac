/*
 * Builds a static array of two level layouts and passes it to the PlanetLevels_2 constructor for
 * every new instance.
 */
package PlanetLevels;

/** The Volcanoes pack's levels. */
public class VolcanoLevels extends PlanetLevels_2 {

    /**
     * Each layout's trailing values come in four rows as long as its third argument: 4×10 = 40
     * values for the first layout and 4×11 = 44 for the second.
     */
    private static final Layout[] LAYOUTS = {
        new Layout("Guardian", 4, 10, 0, 200, 400, 600, 7f, 5,
            1, 1, 2, 2, 3, 3, 4, 4, 5, 5,
            2, 2, 3, 3, 4, 4, 5, 5, 1, 1,
            3, 23, 3, 4, 14, 4, 5, 20, 5, 1,
            0, 0, 17, 0, 0, 25, 0, 0, 28, 0),
        new Layout("Miner", 4, 11, 35, 150, 300, 450, 0f, 6,
            1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6,
            2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 1,
            3, 24, 24, 4, 22, 22, 5, 26, 26, 6, 1,
            0, 0, 21, 0, 0, 27, 0, 0, 24, 0, 0),
    };

    public VolcanoLevels() {
        super(LAYOUTS);
    }
}
