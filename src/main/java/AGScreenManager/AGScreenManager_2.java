package AGScreenManager;

import AGEngineManager.AG;
import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;

/**
 * The logical canvas, the touch point, and the scrolled content area with its zoom.
 *
 * Canvas units: origin bottom-left, y up; the shorter screen side is 480 units and the other side
 * follows the screen's aspect. Scrolled content: scroll moves the content by whole content units
 * (the elements of the arrays that follow scrolling are moved by the arrays manager), and
 * scrollingRect.origin keeps the total offset, so content made at content point P sits at
 * P + origin. Arrays that follow zoom are shown scaled by zoomRatio (canvas units per content
 * unit) from the canvas origin; their touches are divided by it.
 */
public class AGScreenManager_2
{
    public static final float shorterSide = 480f;

    float width = shorterSide, height = shorterSide * 16f / 9f;
    float pixelWidth = 1, pixelHeight = 1;

    /** Current touch point in canvas units; the same object is refreshed on every touch. */
    public AG2DPoint point = AG2DPoint.AG2DPointMake(0, 0);
    /** origin: current scroll offset; size: the content size given to enableScrolling. */
    public AG2DRect scrollingRect = AG2DRect.AG2DRectMake(0, 0, 0, 0);
    /** Freezes user (drag) scrolling; the bounds and programmatic scroll stay. */
    public boolean stopScrolling = false;
    public float zoomRatio = 1;

    boolean scrollingEnabled = false;
    boolean zoomEnabled = false;
    float maxZoom = 1;

    /** Camera transform installed by applyCamera: canvas = (content + translation) * scale. */
    public float cameraScale = 1, cameraTranslationX = 0, cameraTranslationY = 0;

    public float canvasWidth() { return width; }

    public float canvasHeight() { return height; }

    /**
     * Sets the canvas from the surface size in pixels. Returns true when the canvas size changed.
     */
    public boolean setScreenSize(float pixelWidthIo, float pixelHeightIo)
    {
        if(pixelWidthIo <= 0 || pixelHeightIo <= 0) return false;
        pixelWidth = pixelWidthIo;
        pixelHeight = pixelHeightIo;
        float w, h;
        if(pixelWidthIo <= pixelHeightIo)
        {
            w = shorterSide;
            h = shorterSide * pixelHeightIo / pixelWidthIo;
        }
        else
        {
            h = shorterSide;
            w = shorterSide * pixelWidthIo / pixelHeightIo;
        }
        boolean changed = w != width || h != height;
        width = w;
        height = h;
        return changed;
    }

    /** Turns a surface pixel position (origin top-left, y down) into point, in canvas units. */
    public void setPointFromPixels(float px, float py)
    {
        point.setValues(px * width / pixelWidth, (pixelHeight - py) * height / pixelHeight);
    }

    /** Every screen starts with no scrolling, no zoom and scrolling not stopped. */
    public void resetScrolling()
    {
        scrollingEnabled = false;
        zoomEnabled = false;
        maxZoom = 1;
        zoomRatio = 1;
        stopScrolling = false;
        scrollingRect.origin.setValues(0, 0);
        scrollingRect.size.setValues(0, 0, 1);
        scrollingRect.center.setValues(0, 0);
    }

    /** Scroll bounds are the given content size; the offset starts at (0, 0). */
    public void enableScrolling(AG2DRect contentArea)
    {
        scrollingEnabled = true;
        scrollingRect.origin.setValues(0, 0);
        scrollingRect.size.setValues(contentArea.size.width, contentArea.size.height, 1);
        scrollingRect.center.setValues(contentArea.size.width * 0.5f, contentArea.size.height * 0.5f);
    }

    /** Allows zoom up to maxZoomIo canvas units per content unit (never below the fill zoom). */
    public void enableZoom(float maxZoomIo, boolean horizontal, boolean vertical)
    {
        zoomEnabled = true;
        maxZoom = maxZoomIo;
    }

    /**
     * Keeps zoomRatio between the smallest zoom at which the content fills the canvas and the
     * maximum zoom; without zoom it is 1.
     */
    public void zoomLimits()
    {
        if(!zoomEnabled || !scrollingEnabled || scrollingRect.size.width <= 0 || scrollingRect.size.height <= 0)
        {
            zoomRatio = 1;
            return;
        }
        float minZoom = Math.max(width / scrollingRect.size.width, height / scrollingRect.size.height);
        float top = Math.max(minZoom, maxZoom);
        zoomRatio = Math.max(minZoom, Math.min(top, zoomRatio));
    }

    /**
     * Moves the content by (dx, dy) content units, kept inside the bounds: the offset stays between
     * (visible size - content size) and 0 on each axis (0 when the content is smaller).
     */
    public void scroll(float dx, float dy)
    {
        if(!scrollingEnabled) return;
        float ox = clamp(scrollingRect.origin.x + dx, width / zoomRatio - scrollingRect.size.width);
        float oy = clamp(scrollingRect.origin.y + dy, height / zoomRatio - scrollingRect.size.height);
        float mx = ox - scrollingRect.origin.x, my = oy - scrollingRect.origin.y;
        scrollingRect.origin.setValues(ox, oy);
        if(mx != 0 || my != 0)
        {
            AG.EM().AM().scrollArrays(mx, my);
        }
    }

    static float clamp(float value, float min)
    {
        if(min > 0) min = 0;
        return Math.max(min, Math.min(0, value));
    }

    /** A drag of (dx, dy) canvas units by the user; ignored while scrolling is stopped. */
    public void dragScroll(float dx, float dy)
    {
        if(scrollingEnabled && !stopScrolling)
        {
            scroll(dx / zoomRatio, dy / zoomRatio);
        }
    }

    /** Refits zoom and scroll offset to the current canvas size. */
    public void adjustScrollingViewToScreen()
    {
        zoomLimits();
        scroll(0, 0);
    }

    /**
     * Installs the scroll and zoom transform for the drawing that follows. Content elements already
     * carry the scroll offset, so with translate false only the zoom is applied.
     */
    public void applyCamera(boolean translate)
    {
        cameraScale = zoomRatio;
        cameraTranslationX = translate ? scrollingRect.origin.x : 0;
        cameraTranslationY = translate ? scrollingRect.origin.y : 0;
    }
}
