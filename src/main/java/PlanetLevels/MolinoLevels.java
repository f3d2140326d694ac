/*
 * Gives the Windmills pack two layouts, so odd-numbered levels load the Rescue board and
 * even-numbered ones load the three-colour Moves board.
 */
package PlanetLevels;

/** The Windmills pack's levels. */
public class MolinoLevels extends PlanetLevels_2 {

    /**
     * The Rescue board mixes chained codes 501 to 504 with frozen codes 601 to 604 of the same
     * colours.
     */
    private static final Layout[] LAYOUTS = {
        new Layout("Rescue", 4, 10, 30, 150, 300, 450, 0f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1, 1,
            501, 502, 503, 504, 1, 2, 3, 4, 501, 502,
            603, 604, 601, 602, 3, 4, 1, 2, 603, 604,
            0, 9, 0, 0, 10, 10, 0, 0, 9, 0),
        new Layout("Moves", 3, 9, 30, 120, 240, 360, 0f, 3,
            1, 1, 2, 2, 3, 3, 1, 1, 2,
            2, 2, 3, 3, 1, 1, 2, 2, 3,
            0, 11, 0, 12, 0, 12, 0, 11, 0),
    };

    public MolinoLevels() {
        super(LAYOUTS);
    }
}
