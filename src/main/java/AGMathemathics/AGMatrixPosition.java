package AGMathemathics;

/** A grid cell: f = row (fila), c = column (columna). May lie outside the grid. */
public class AGMatrixPosition {
    public int f, c;

    public AGMatrixPosition(int f, int c) {
        this.f = f;
        this.c = c;
    }

    public static AGMatrixPosition AGMatrixPositionMake(int f, int c) {
        return new AGMatrixPosition(f, c);
    }

    public AGMatrixPosition copy() {
        return new AGMatrixPosition(f, c);
    }

    public void release() {
    }

    @Override
    public String toString() {
        return "[" + f + "," + c + "]";
    }
}
