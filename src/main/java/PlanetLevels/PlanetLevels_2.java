package PlanetLevels;

import GameLevels.GameLevel;

/**
 * A pack's level data: a small table of level layouts. Level N uses layout (N-1) modulo the
 * table's size, so every level number loads.
 *
 * Cell codes (row 0 is the top row): 0 or -1 empty; 1..8 colours Red, Yellow, Blue, Orange, Cyan,
 * Pink, Green, Black (shifted by the level's colour variation); 9..28 the special bubbles of
 * NorleTix.ColorBubble (25 a random colour, 28 a random double bubble); 500+x chained x;
 * 600+x frozen x.
 */
public abstract class PlanetLevels_2 {

    /** One layout, in the order GameLevel.initDirect reads it. */
    protected static class Layout {
        final String objective;
        final int filas, columnas, movimientos, target1Star, target2Star, target3Star, maxBallColors;
        final float time;
        final int[] info;

        /** info holds filas * columnas codes, row by row. */
        Layout(String objective, int filas, int columnas, int movimientos, int target1Star, int target2Star, int target3Star,
               float time, int maxBallColors, int... info) {
            this.objective = objective;
            this.filas = filas;
            this.columnas = columnas;
            this.movimientos = movimientos;
            this.target1Star = target1Star;
            this.target2Star = target2Star;
            this.target3Star = target3Star;
            this.time = time;
            this.maxBallColors = maxBallColors;
            this.info = info;
        }
    }

    protected final Layout[] layouts;

    protected PlanetLevels_2(Layout[] layouts) {
        this.layouts = layouts;
    }

    public int layoutCount() {
        return layouts.length;
    }

    /** A new, fully initialised level (1-based number) on every call. */
    public GameLevel initLevel(String planetName, long level, boolean release) {
        int index = (int) (((level - 1) % layouts.length + layouts.length) % layouts.length);
        Layout l = layouts[index];
        GameLevel gameLevel = new GameLevel(null, null, level, false);
        gameLevel.initDirect(planetName, l.filas, l.columnas, l.movimientos, l.target1Star, l.target2Star, l.target3Star,
                release, l.objective, l.time, l.info, l.maxBallColors);
        return gameLevel;
    }
}
