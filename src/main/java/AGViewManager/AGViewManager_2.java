package AGViewManager;

import AGEngineManager.AG;
import AGMainViewInterface.AGMainViewInterface_2;

import AGMenuManager.AGDailyReward;

/**
 * Owns the current screen. A screen change asked while a screen shows happens at the start of
 * the next frame: the old screen's release() runs first, its menus, arrays and textures are
 * dropped, then the new screen runs initBasicParameters, initTextures, initArrays and initialize,
 * and is offered the daily reward (AGDailyReward).
 * Each frame runs the screen's Update then Render, followed by the open menus.
 */
public class AGViewManager_2
{
    public AGMainViewInterface_2 actualView;
    AGMainViewInterface_2 nextView;

    public void changeView(AGMainViewInterface_2 newView)
    {
        if(newView == null) return;
        if(actualView == null)
        {
            show(newView);
        }
        else
        {
            nextView = newView;
        }
    }

    void show(AGMainViewInterface_2 newView)
    {
        if(actualView != null)
        {
            actualView.release();
            AG.EM().MM().closeAllMenus();
            AG.EM().AM().releaseArrays();
            AG.EM().TM().releaseScreenTextures();
        }
        actualView = newView;
        newView.initialized = false;
        newView.initBasicParameters();
        newView.initTextures();
        newView.initArrays();
        newView.initialize();
        newView.initialized = true;
        AGDailyReward.offer(newView);
    }

    /** One frame's update: a pending screen change, the screen, then the open menus. */
    public void update()
    {
        if(nextView != null)
        {
            AGMainViewInterface_2 view = nextView;
            nextView = null;
            show(view);
        }
        if(actualView != null)
        {
            actualView.Update();
            AG.EM().MM().update(AG.EM().FM().timeThisFrame);
        }
    }

    /** One frame's drawing: the screen, then the open menus. */
    public void render()
    {
        if(actualView != null)
        {
            actualView.Render();
            AG.EM().MM().draw();
        }
    }
}
