/*
 * Mutable float point used both as a position and as a direction. Static helpers measure distances
 * and build unit vectors, while the instance methods copy, overwrite or shift the coordinates in
 * place. Callers pass these objects around by reference, so set, setValues and addValues change
 * every holder of the same instance; copy gives an independent one.
 */
package AGMathemathics;

/** Mutable 2-D point / vector. */
public class AG2DPoint {
    public float x, y;

    public AG2DPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static AG2DPoint AG2DPointMake(float x, float y) {
        return new AG2DPoint(x, y);
    }

    /** New unit vector pointing from `from` to `to`; (0,0) when both are the same point. */
    public static AG2DPoint vectorUnitari(AG2DPoint from, AG2DPoint to) {
        float dx = to.x - from.x, dy = to.y - from.y;
        float d = (float) Math.sqrt(dx * dx + dy * dy);
        // A zero distance would otherwise divide by zero and give NaN. Example: from (1,2) to
        // (4,6) gives d = 5 and the result (0.6, 0.8).
        if (d == 0) return new AG2DPoint(0, 0);
        return new AG2DPoint(dx / d, dy / d);
    }

    public static float getDistanceBetweenPoints(AG2DPoint a, AG2DPoint b) {
        float dx = b.x - a.x, dy = b.y - a.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float distanceOfVector(AG2DPoint v) {
        return (float) Math.sqrt(v.x * v.x + v.y * v.y);
    }

    public AG2DPoint copy() {
        return new AG2DPoint(x, y);
    }

    public void set(AG2DPoint other) {
        this.x = other.x;
        this.y = other.y;
    }

    public void setValues(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void addValues(float dx, float dy) {
        this.x += dx;
        this.y += dy;
    }

    /** True when other lies within tolerance of this point on both axes. */
    public boolean compare(AG2DPoint other, float tolerance) {
        return Math.abs(other.x - x) <= tolerance && Math.abs(other.y - y) <= tolerance;
    }

    public void release() {
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
