package AGArraysManager;

import AGElement.AGElement_2;
import AGEngineManager.AG;
import AGMathemathics.AG2DPoint;
import AGScreenManager.AGScreenManager_2;

import java.util.ArrayList;

/**
 * The current screen's element arrays, in registration order (the drawing order). It updates
 * and draws them, moves the ones that follow scrolling when the screen scrolls, and dispatches
 * touches to them (to the open menus instead while a menu shows). A screen change drops and
 * releases them.
 */
public class AGArraysManager_2
{
    public final ArrayList<AGGameArray> arrays = new ArrayList<>();

    /** Scroll not yet applied to the elements; applied before the next update or touch. */
    float pendingScrollX, pendingScrollY;
    final AG2DPoint lastTouch = AG2DPoint.AG2DPointMake(0, 0);

    public void addArray(AGGameArray array)
    {
        if(array != null && !arrays.contains(array)) arrays.add(array);
    }

    /** Releases and drops every array (the previous screen's). */
    public void releaseArrays()
    {
        ArrayList<AGGameArray> old = new ArrayList<>(arrays);
        arrays.clear();
        pendingScrollX = pendingScrollY = 0;
        for(AGGameArray array : old) array.release();
    }

    public void updateArrays(double dt)
    {
        applyScroll();
        for(int i = 0; i < arrays.size(); ++i) arrays.get(i).update(dt);
    }

    public void drawArrays()
    {
        for(int i = 0; i < arrays.size(); ++i) arrays.get(i).draw();
    }

    /** Called by the screen manager: the content moved by (dx, dy) content units. */
    public void scrollArrays(float dx, float dy)
    {
        pendingScrollX += dx;
        pendingScrollY += dy;
    }

    void applyScroll()
    {
        if(pendingScrollX == 0 && pendingScrollY == 0) return;
        float dx = pendingScrollX, dy = pendingScrollY;
        pendingScrollX = pendingScrollY = 0;
        for(AGGameArray array : new ArrayList<>(arrays))
        {
            if(!followsScrolling(array)) continue;
            for(int j = 0; j < array.size(); ++j)
            {
                AGElement_2 element = array.get(j);
                if(element != null) element.moveCenterAndObjective(dx, dy);
            }
        }
    }

    public void fixArraysByOrientationChange(float oldWidth, float newWidth, float oldHeight, float newHeight)
    {
        for(int i = 0; i < arrays.size(); ++i)
        {
            arrays.get(i).fixArrayPositionsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
        }
    }

    /**
     * Sends the current touch (SCM().point) to the open menus when one shows, else to the arrays,
     * the last registered first, until one takes it. Arrays that follow zoom get the point in
     * content units. A drag also scrolls the content (unless scrolling is stopped).
     * Returns true when the touch was taken.
     */
    public boolean touchesArrayManager(boolean began, boolean moved, boolean ended)
    {
        AGScreenManager_2 scm = AG.EM().SCM();
        AG2DPoint point = scm.point;
        if(AG.EM().MM().isShowingMenu)
        {
            lastTouch.set(point);
            if(began) return AG.EM().MM().touchesBegan();
            if(moved) return AG.EM().MM().touchesMoved();
            return AG.EM().MM().touchesEnded();
        }
        if(moved)
        {
            scm.dragScroll(point.x - lastTouch.x, point.y - lastTouch.y);
        }
        lastTouch.set(point);
        applyScroll();

        float x = point.x, y = point.y;
        boolean taken = false;
        for(AGGameArray array : snapshotReversed())
        {
            if(followsZoom(array))
            {
                point.setValues(x / scm.zoomRatio, y / scm.zoomRatio);
            }
            if(began) taken = array.touchesBegan();
            else if(moved) taken = array.touchesMoved();
            else taken = array.touchesEnded();
            point.setValues(x, y);
            if(taken) break;
        }
        return taken;
    }

    ArrayList<AGGameArray> snapshotReversed()
    {
        ArrayList<AGGameArray> list = new ArrayList<>(arrays.size());
        for(int i = arrays.size() - 1; i >= 0; --i) list.add(arrays.get(i));
        return list;
    }

    static boolean followsScrolling(AGGameArray array)
    {
        return array.followsScrolling;
    }

    static boolean followsZoom(AGGameArray array)
    {
        return array.followsZoom;
    }
}
