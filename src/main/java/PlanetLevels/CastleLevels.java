/*
 * Gives the Castle pack two layouts, so levels alternate between a seven-colour Moves board and a
 * Time layout.
 */
package PlanetLevels;

/** The Castle pack's levels. */
public class CastleLevels extends PlanetLevels_2 {

    /**
     * The codes 505, 507 and 502 are chained bubbles; 606 and 601 are frozen ones.
     */
    private static final Layout[] LAYOUTS = {
        new Layout("Moves", 4, 11, 40, 200, 400, 600, 0f, 7,
            1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6,
            6, 7, 7, 1, 1, 2, 2, 3, 3, 4, 4,
            5, 505, 6, 606, 7, 507, 1, 601, 2, 502, 3,
            0, 9, 0, 10, 0, 12, 0, 14, 0, 11, 0),
        new Layout("Time", 0, 9, 0, 200, 400, 600, 60f, 4),
    };

    public CastleLevels() {
        super(LAYOUTS);
    }
}
