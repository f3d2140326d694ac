package AGMath;

import AGArraysManager.AGArrayList;

import AGMathemathics.AG2DPoint;

import java.util.Random;

public class AGMath_2 {

    private static final Random rnd = new Random();

    /** Random int in [min, max], both ends included; the bounds may come in either order. */
    public static int random(int min, int max) {
        if (min > max) {
            int t = min;
            min = max;
            max = t;
        }
        return min + rnd.nextInt(max - min + 1);
    }

    /** Random float between min and max. */
    public static float random(float min, float max) {
        return min + rnd.nextFloat() * (max - min);
    }

    /** Round to the nearest int, halves away from zero. */
    public static int roundd(float v) {
        return v >= 0 ? (int) Math.floor(v + 0.5f) : -(int) Math.floor(-v + 0.5f);
    }

    /** Floor. */
    public static float roundfBaja(float v) {
        return (float) Math.floor(v);
    }

    /** Landscape test. */
    public static boolean isHorizontal(float width, float height) {
        return width > height;
    }

    public static float maxFloat(float a, float b) {
        return Math.max(a, b);
    }

    public static float minFloat(float a, float b) {
        return Math.min(a, b);
    }

    /**
     * Appends to out new points of a quadratic curve from `from` to `to` (both included), bent
     * sideways: the control point sits off the segment's middle by factor times its length, on the
     * side given by factor's sign. Never clears out.
     */
    public static void bezierCurvePerpendicular(AG2DPoint from, AG2DPoint to, float factor, AGArrayList<AG2DPoint> out) {
        float dx = to.x - from.x, dy = to.y - from.y;
        // The perpendicular (-dy, dx) has the segment's length, so this offset is factor * length.
        float cx = (from.x + to.x) * 0.5f - dy * factor;
        float cy = (from.y + to.y) * 0.5f + dx * factor;
        final int segments = 8;
        for (int i = 0; i <= segments; i++) {
            float t = (float) i / segments, u = 1 - t;
            if (i == segments) {
                out.add(to.copy());
            } else {
                out.add(AG2DPoint.AG2DPointMake(u * u * from.x + 2 * u * t * cx + t * t * to.x,
                        u * u * from.y + 2 * u * t * cy + t * t * to.y));
            }
        }
    }

    /**
     * Appends to out a wavy line from start to end: about one point per 8 units, shifted sideways
     * by offset, waving `waves` times along its length with an amplitude of 10 * factor, starting
     * at phase (radians). The first point is at start's end and the last at end's end.
     */
    public static void waveSine(AGArrayList<AG2DPoint> out, AG2DPoint start, AG2DPoint end, float offset, float waves, float factor, float phase) {
        float dx = end.x - start.x, dy = end.y - start.y;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        float nx = 0, ny = 0;
        if (len > 0) {
            nx = -dy / len;
            ny = dx / len;
        }
        int segments = Math.max(1, (int) Math.ceil(len / 8f));
        float amplitude = 10f * factor;
        for (int i = 0; i <= segments; i++) {
            float t = (float) i / segments;
            float side = offset + amplitude * (float) Math.sin(2 * Math.PI * waves * t + phase);
            out.add(AG2DPoint.AG2DPointMake(start.x + dx * t + nx * side, start.y + dy * t + ny * side));
        }
    }
}
