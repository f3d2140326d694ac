/*
 * Stores a fixed-size int grid addressed by row then column, with deep copying.
 */
package AGBasics;

/** A grid of ints indexed [fila][columna]; cells start at 0. */
public class AGIntMatrix {
    public int filas, columnas;
    private final int[][] cells;

    public AGIntMatrix(int filas, int columnas) {
        this.filas = filas;
        this.columnas = columnas;
        // Java zero-fills new arrays, so every cell starts at 0.
        this.cells = new int[filas][columnas];
    }

    /**
     * Bad indices throw ArrayIndexOutOfBoundsException.
     */
    public int get(int fila, int columna) {
        return cells[fila][columna];
    }

    public void set(int fila, int columna, int value) {
        cells[fila][columna] = value;
    }

    /**
     * Copies each row separately, so changing the copy never affects this grid.
     */
    public AGIntMatrix copy() {
        AGIntMatrix m = new AGIntMatrix(filas, columnas);
        for (int f = 0; f < cells.length; f++) {
            System.arraycopy(cells[f], 0, m.cells[f], 0, cells[f].length);
        }
        return m;
    }

    public void release() {
    }
}
