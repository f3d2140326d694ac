package AGModifiers;

import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGButtonState;

import AGMenuManager.AGMenu;

import AGRelations.AGRelationPosition;

/**
 * The "previous" act of a sub-menu: the menu shown in anchor is replaced by menu, which is shown
 * again in its initial button state (state).
 */
public class AGActMenuManager extends AGActMenuManagerBasic
{
    public AGElement_2 anchor;
    public AGButtonState state;
    public AGRelationPosition position;

    public AGActMenuManager(AGMenu menu, AGElement_2 anchor, AGButtonState state, AGRelationPosition position, boolean closable)
    {
        super(menu, closable);
        this.anchor = anchor;
        this.state = state;
        this.position = position;
    }

    @Override
    protected boolean start()
    {
        if(anchor != null) AG.EM().MM().closeMenu(anchor);
        if(menu != null) AG.EM().MM().addMenu(menu, true);
        return true;
    }

    @Override
    public AGActMenuManager copy()
    {
        AGActMenuManager act = new AGActMenuManager(menu, anchor, state, position, closable);
        act.init(this);
        return act;
    }
}
