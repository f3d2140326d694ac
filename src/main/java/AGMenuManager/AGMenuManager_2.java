package AGMenuManager;

import java.util.ArrayList;

import AGArraysManager.AGArrayList;

import AGConstants.AGConstants_2;

import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGGameManager.AGGM;

import AGMathemathics.AG2DPoint;

import AGModifiers.AGActBasic;

import AGRelations.AGRelationPosition;

import AGViewElements.AGViewManaged;

import NorleTix.GMMenu;

/**
 * The open menus, in opening order (the last one is on top). Opening a menu builds its content
 * once (getMenuArray) inside an anchor (an AGViewManaged centred on the canvas) that carries the
 * game's frame (GMMenu.createMenuDecoration) and close button (GMMenu.createCloseButton). The
 * top menu takes every touch while menus are open. A menu closes through
 * AGMenus.closeMenuFunction (close button, back key) or when its anchor is deleted
 * (DeleteElement). update(dt), run every frame, also advances the activities that buttons
 * started and that did not finish at once.
 */
public class AGMenuManager_2
{
    /** One open menu. */
    public static class Shown
    {
        public AGMenu menu;
        public AGViewManaged anchor;
        public AGArrayList<AGElement_2> elements;
        /** false: the back key does not close it. */
        public boolean closable;
        /** The scale the menu is shown at (see fit). */
        float scale = 1f;
    }

    public boolean isShowingMenu;
    public final ArrayList<Shown> shown = new ArrayList<>();
    final ArrayList<Shown> closed = new ArrayList<>();
    /** Activities started by run() that have not finished yet. */
    final ArrayList<AGActBasic> activities = new ArrayList<>();

    public void keepActivity(AGActBasic act)
    {
        if(!activities.contains(act)) activities.add(act);
    }

    public void stopActivity(AGActBasic act)
    {
        activities.remove(act);
    }

    /** Opens menu on top of the others; a menu already open is not opened twice. */
    public void addMenu(AGMenu menu, boolean closable)
    {
        if(menu == null) return;
        for(Shown s : shown) if(s.menu.value == menu.value) return;

        Shown s = new Shown();
        s.menu = menu;
        s.closable = closable;
        s.anchor = new AGViewManaged(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1f);
        s.anchor.shape.size.setValues(menu.width(), menu.height(), 1f);
        shown.add(s);
        isShowingMenu = true;

        GMMenu.createMenuDecoration(s.anchor, menu);
        AGArrayList<AGElement_2> elements = menu.getMenuArray(s.anchor, s.anchor, menu);
        s.elements = elements != null ? elements : new AGArrayList<AGElement_2>();
        if(menu.haveCloseButton)
            GMMenu.createCloseButton(s.anchor.getArea(), AGRelationPosition.get(AGRelationPosition.Constants.TopRight), 1f, s.anchor, menu);
        fit(s);
    }

    /**
     * Scales a menu about its centre so that it fits the canvas, and to at most the game's
     * maxMenuRatio: a 560 x 680 menu is shown at 0.79 on a 480 x 705 canvas, at 0.71 on 705 x 480.
     */
    void fit(Shown s)
    {
        float fits = Math.min(AG.EM().SCM().canvasWidth() / s.menu.width(), AG.EM().SCM().canvasHeight() / s.menu.height());
        float scale = Math.min(AGGM.shared() != null ? AGGM.shared().maxMenuRatio : 1f, fits);
        float factor = scale / s.scale, cx = s.anchor.shape.center.x, cy = s.anchor.shape.center.y;
        s.scale = scale;
        s.anchor.scaleFrom(cx, cy, factor);
        for(int i = 0; i < s.elements.size(); i++)
        {
            AGElement_2 e = s.elements.get(i);
            if(e != null) e.scaleFrom(cx, cy, factor);
        }
    }

    /** Closes the menu shown in anchor (no closing acts run). */
    public void closeMenu(AGElement_2 anchor)
    {
        for(int i = shown.size() - 1; i >= 0; i--)
        {
            if(shown.get(i).anchor == anchor)
            {
                closed.add(shown.remove(i));
                break;
            }
        }
        isShowingMenu = !shown.isEmpty();
    }

    /** A deleted element closes the menu it anchors. */
    public void elementDeleted(AGElement_2 element)
    {
        closeMenu(element);
    }

    public void closeAllMenus()
    {
        closed.addAll(shown);
        shown.clear();
        isShowingMenu = false;
    }

    /** The back key: closes the top menu as its close button does; true when a menu was showing. */
    public boolean closeTopMenu()
    {
        if(shown.isEmpty()) return false;
        Shown top = shown.get(shown.size() - 1);
        if(top.closable) AGMenus.closeMenuFunction(top.menu, top.anchor).run(top.anchor);
        return true;
    }

    /** The top menu, or null. */
    public AGMenu topMenu()
    {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1).menu;
    }

    /** The canvas changed size: the menus stay centred on it and are fitted to it again. */
    public void fixMenusByOrientationChange(float oldWidth, float newWidth, float oldHeight, float newHeight)
    {
        float dx = (newWidth - oldWidth) * 0.5f, dy = (newHeight - oldHeight) * 0.5f;
        for(Shown s : shown)
        {
            s.anchor.moveCenterAndObjective(dx, dy);
            for(int i = 0; i < s.elements.size(); i++)
            {
                AGElement_2 e = s.elements.get(i);
                if(e != null) e.moveCenterAndObjective(dx, dy);
            }
            fit(s);
        }
    }

    public void update(double dt)
    {
        if(!activities.isEmpty())
        {
            for(AGActBasic act : activities.toArray(new AGActBasic[0]))
                if(activities.contains(act) && act.continueActivity(dt)) activities.remove(act);
        }
        releaseClosed();
        for(Shown s : shown.toArray(new Shown[0]))
        {
            if(!shown.contains(s)) continue;
            if(s.anchor.eliminat)
            {
                closeMenu(s.anchor);
                continue;
            }
            s.anchor.update(dt);
            for(int i = 0; i < s.elements.size(); i++)
            {
                AGElement_2 e = s.elements.get(i);
                if(e != null) e.update(dt);
            }
        }
    }

    public void draw()
    {
        for(Shown s : shown)
        {
            s.anchor.draw();
            for(int i = 0; i < s.elements.size(); i++)
            {
                AGElement_2 e = s.elements.get(i);
                if(e != null) e.draw();
            }
        }
    }

    public boolean touchesBegan()
    {
        if(shown.isEmpty()) return false;
        Shown s = shown.get(shown.size() - 1);
        for(int i = s.elements.size() - 1; i >= 0; i--)
        {
            AGElement_2 e = s.elements.get(i);
            if(e != null && e.touchesBegan()) return true;
        }
        s.anchor.touchesBegan();
        return true;
    }

    public boolean touchesMoved()
    {
        if(shown.isEmpty()) return false;
        Shown s = shown.get(shown.size() - 1);
        for(int i = s.elements.size() - 1; i >= 0; i--)
        {
            AGElement_2 e = s.elements.get(i);
            if(e != null && e.touchesMoved()) return true;
        }
        s.anchor.touchesMoved();
        return true;
    }

    public boolean touchesEnded()
    {
        if(shown.isEmpty()) return false;
        Shown s = shown.get(shown.size() - 1);
        for(int i = s.elements.size() - 1; i >= 0; i--)
        {
            AGElement_2 e = s.elements.get(i);
            if(e != null && e.touchesEnded()) return true;
        }
        s.anchor.touchesEnded();
        return true;
    }

    /** Menus closed since the last frame are released here, once no touch handler runs in them. */
    void releaseClosed()
    {
        if(closed.isEmpty()) return;
        Shown[] old = closed.toArray(new Shown[0]);
        closed.clear();
        for(Shown s : old)
        {
            s.elements.release();
            s.anchor.release();
        }
    }
}
