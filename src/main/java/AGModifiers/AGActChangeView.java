package AGModifiers;

import AGEngineManager.AG;

import AGEnumerations.AGObjective;

import AGMainViewInterface.AGMainViewInterface_2;

/**
 * Switches to the screen given (through AG.EM().VM().changeView). The screen passed in is kept as
 * a prototype and each run shows a fresh copy of it, so the act can run more than once.
 */
public class AGActChangeView extends AGActBasic
{
    public AGMainViewInterface_2 view;

    public AGActChangeView(AGMainViewInterface_2 view)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeView));
        this.view = view;
    }

    @Override
    protected boolean start()
    {
        if(view != null) AG.EM().VM().changeView(view.copy());
        return true;
    }

    @Override
    public AGActChangeView copy()
    {
        AGActChangeView act = new AGActChangeView(view);
        act.init(this);
        return act;
    }

    @Override
    public void release()
    {
        view = null;
        super.release();
    }
}
