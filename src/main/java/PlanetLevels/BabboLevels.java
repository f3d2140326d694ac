/*
 * Gives the Babbo pack two level layouts, so odd-numbered levels load the Moves board and
 * even-numbered ones load the Guardian board.
 */
package PlanetLevels;

/** The Babbo pack's levels. */
public class BabboLevels extends PlanetLevels_2 {

    /**
     * Each layout holds filas times columnas codes, row by row; here 25 is a random colour and 28
     * a random double bubble.
     */
    private static final Layout[] LAYOUTS = {
        new Layout("Moves", 3, 10, 30, 120, 240, 360, 0f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1, 1,
            2, 2, 3, 3, 4, 4, 1, 1, 2, 2,
            0, 25, 25, 0, 12, 12, 0, 25, 25, 0),
        new Layout("Guardian", 4, 9, 0, 150, 300, 450, 9f, 4,
            1, 1, 2, 2, 3, 3, 4, 4, 1,
            2, 2, 3, 3, 4, 4, 1, 1, 2,
            3, 11, 3, 4, 14, 4, 1, 11, 2,
            0, 0, 28, 0, 0, 0, 28, 0, 0),
    };

    public BabboLevels() {
        super(LAYOUTS);
    }
}
