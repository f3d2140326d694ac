package AGMathemathics;

/**
 * Rectangle: origin (bottom-left corner as given), size, and center. Element code moves center and
 * size directly, so the edges X1/X2/Y1/Y2 are derived from center and size.
 */
public class AG2DRect {
    public AG2DPoint origin;
    public AG2DSize size;
    public AG2DPoint center;

    public AG2DRect(float x, float y, float width, float height) {
        origin = new AG2DPoint(x, y);
        size = AG2DSize.AG2DSizeMake(width, height);
        center = new AG2DPoint(x + width * 0.5f, y + height * 0.5f);
    }

    public static AG2DRect AG2DRectMake(float x, float y, float width, float height) {
        return new AG2DRect(x, y, width, height);
    }

    public float X1() {
        return center.x - size.width * 0.5f;
    }

    public float X2() {
        return center.x + size.width * 0.5f;
    }

    public float Y1() {
        return center.y - size.height * 0.5f;
    }

    public float Y2() {
        return center.y + size.height * 0.5f;
    }

    /** True when p lies inside (edges included). */
    public boolean contains(AG2DPoint p) {
        return p.x >= X1() && p.x <= X2() && p.y >= Y1() && p.y <= Y2();
    }

    public AG2DRect copy() {
        AG2DRect r = new AG2DRect(origin.x, origin.y, size.width, size.height);
        r.size.ratio = size.ratio;
        r.center.set(center);
        return r;
    }

    public void release() {
    }

    @Override
    public String toString() {
        return "[center " + center + ", size " + size + "]";
    }
}
