/*
 * start() calls addMenu with menu and closable each time the act runs, and skips the call when
 * menu is null. It returns true either way. copy() gives the new act the same AGMenu object, so
 * both acts open one menu.
 */
package AGModifiers;

import AGEngineManager.AG;

import AGEnumerations.AGObjective;

import AGMenuManager.AGMenu;

/** Opens a menu (AG.EM().MM().addMenu(menu, closable)); its content is built when the act runs. */
public class AGActMenuManagerBasic extends AGActBasic
{
    public AGMenu menu;
    public boolean closable;

    public AGActMenuManagerBasic(AGMenu menu, boolean closable)
    {
        super(AGObjective.get(AGObjective.Constants.OpenMenu));
        this.menu = menu;
        this.closable = closable;
    }

    @Override
    protected boolean start()
    {
        if(menu != null) AG.EM().MM().addMenu(menu, closable);
        return true;
    }

    @Override
    public AGActMenuManagerBasic copy()
    {
        AGActMenuManagerBasic act = new AGActMenuManagerBasic(menu, closable);
        act.init(this);
        return act;
    }
}
