/*
 * Gives the Christmas pack three layouts, so level 4 reuses the first one, since (4-1) modulo 3 is
 * 0.
 */
package PlanetLevels;

/** The Christmas pack's levels. */
public class HolidayLevels extends PlanetLevels_2 {

    /**
     * Codes 601 and 602 are frozen colours 1 and 2; the Time layout has zero rows, no codes and a
     * 90-second time.
     */
    private static final Layout[] LAYOUTS = {
        // All eight colours.
        new Layout("Moves", 3, 11, 35, 150, 300, 450, 0f, 8,
            1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3,
            1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3,
            4, 5, 6, 7, 8, 0, 4, 5, 6, 7, 8),
        new Layout("Rescue", 4, 10, 30, 150, 300, 450, 0f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1, 1,
            2, 601, 601, 3, 3, 4, 4, 602, 602, 2,
            3, 3, 10, 10, 22, 22, 10, 10, 4, 4,
            0, 0, 1, 1, 0, 0, 2, 2, 0, 0),
        new Layout("Time", 0, 11, 0, 200, 400, 600, 90f, 5),
    };

    public HolidayLevels() {
        super(LAYOUTS);
    }
}
