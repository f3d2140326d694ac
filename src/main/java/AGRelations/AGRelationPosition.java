package AGRelations;

import AGElement.AGElement_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;

/**
 * How an element is re-placed when the canvas changes size (orientation change). Elements store a
 * copy of the shared relation (setPositionRelation), so edits on the stored one stay local.
 * Game relations (GMRelationPosition) continue the numbering at limit and override
 * fixRelationPosition.
 */
public class AGRelationPosition extends AGRelation {

    /** Number of engine relations; game relation values start here. */
    public static int limit = Constants.LIMIT.value;

    private static final AGRelationPosition[] relations = new AGRelationPosition[Constants.LIMIT.value];

    static {
        for (Constants c : Constants.values()) {
            if (c != Constants.LIMIT) relations[c.value] = new AGRelationPosition(c.value);
        }
    }

    /** Reference point of relations such as BottomRelativeWidth (x and height above the bottom). */
    public AG2DPoint centerPointer = null;
    public boolean centerPointerFlag = false;

    public AGRelationPosition(int value) {
        super(value);
    }

    public static AGRelationPosition get(Constants c) {
        return relations[c.value];
    }

    public AGRelationPosition copy() {
        AGRelationPosition r = new AGRelationPosition(value);
        r.init(this);
        return r;
    }

    public void init(AGRelationPosition other) {
        initRelation(other);
        this.centerPointer = other.centerPointer == null ? null : other.centerPointer.copy();
        this.centerPointerFlag = other.centerPointerFlag;
    }

    @Override
    public void release() {
        super.release();
        centerPointer = null;
    }

    public void setCenterPointer(AG2DPoint point, boolean flag) {
        this.centerPointer = point;
        this.centerPointerFlag = flag;
    }

    /**
     * Moves element from a canvas of oldWidth x oldHeight to one of newWidth x newHeight, keeping
     * its distance to the edge(s) this relation names.
     */
    public void fixRelationPosition(float oldWidth, float newWidth, float oldHeight, float newHeight, AGElement_2 element) {
        if (element == null || value < 0 || value >= Constants.LIMIT.value) return;
        float dx = newWidth - oldWidth;
        float dy = newHeight - oldHeight;
        float x = element.shape.center.x;
        float y = element.shape.center.y;
        switch (Constants.values()[value]) {
            case Relative:
                if (oldWidth != 0 && oldHeight != 0) {
                    element.setCenterAndObjective(x * newWidth / oldWidth, y * newHeight / oldHeight);
                }
                break;
            case Centered: element.moveCenterAndObjective(dx * 0.5f, dy * 0.5f); break;
            case CenteredWidth: element.moveCenterAndObjective(dx * 0.5f, 0); break;
            case CenteredHeight: element.moveCenterAndObjective(0, dy * 0.5f); break;
            case Top: element.moveCenterAndObjective(dx * 0.5f, dy); break;
            case Bottom: element.moveCenterAndObjective(dx * 0.5f, 0); break;
            case Left: element.moveCenterAndObjective(0, dy * 0.5f); break;
            case Right: element.moveCenterAndObjective(dx, 0); break;
            case TopLeft: element.moveCenterAndObjective(0, dy); break;
            case TopRight: element.moveCenterAndObjective(dx, dy); break;
            case BottomRight: element.moveCenterAndObjective(dx, 0); break;
            case BottomRelativeWidth: {
                float nx = oldWidth != 0 ? x * newWidth / oldWidth : x;
                float ny = centerPointer != null ? centerPointer.y : y;
                element.setCenterAndObjective(nx, ny);
                break;
            }
            default:
                break;
        }
    }

    /** The point of area this relation names (a corner, an edge middle or the centre); a new point. */
    public AG2DPoint positionOfSquare(AG2DRect area) {
        float x1 = area.center.x - area.size.width * 0.5f, x2 = area.center.x + area.size.width * 0.5f;
        float y1 = area.center.y - area.size.height * 0.5f, y2 = area.center.y + area.size.height * 0.5f;
        float cx = area.center.x, cy = area.center.y;
        if (value < 0 || value >= Constants.LIMIT.value) return AG2DPoint.AG2DPointMake(cx, cy);
        switch (Constants.values()[value]) {
            case Top: return AG2DPoint.AG2DPointMake(cx, y2);
            case Bottom: case BottomRelativeWidth: return AG2DPoint.AG2DPointMake(cx, y1);
            case Left: return AG2DPoint.AG2DPointMake(x1, cy);
            case Right: return AG2DPoint.AG2DPointMake(x2, cy);
            case TopLeft: return AG2DPoint.AG2DPointMake(x1, y2);
            case TopRight: return AG2DPoint.AG2DPointMake(x2, y2);
            case BottomLeft: return AG2DPoint.AG2DPointMake(x1, y1);
            case BottomRight: return AG2DPoint.AG2DPointMake(x2, y1);
            default: return AG2DPoint.AG2DPointMake(cx, cy);
        }
    }

    public enum Constants {
        /** Keeps the element where it is. */
        None,
        /** Keeps the position proportional to the canvas size. */
        Relative,
        Centered,
        CenteredWidth,
        CenteredHeight,
        Top,
        Bottom,
        Left,
        /** Keeps the distance to the right edge; the height stays (MainGame's store bar at the bottom right). */
        Right,
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight,
        /** x proportional to the width; y taken from centerPointer (height above the bottom). */
        BottomRelativeWidth,
        LIMIT;

        public int value = this.ordinal();
    }
}
