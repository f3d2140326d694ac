/*
 * start() returns true whether or not the target is an AGButton_2. Any other target is left
 * unchanged. copy() hands the new act newActivity.copy() rather than the same act.
 */
package AGModifiers;

import AGButton.AGButton_2;

import AGElement.AGElement_2;

import AGEnumerations.AGObjective;

/** Replaces its button's activity with newActivity (the inverse activity when inverse is set). */
public class AGActChangeAct extends AGActBasic
{
    public AGActBasic newActivity;
    public boolean inverse;

    public AGActChangeAct(AGActBasic newActivity, boolean inverse)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeAct));
        this.newActivity = newActivity;
        this.inverse = inverse;
    }

    @Override
    protected boolean start()
    {
        AGElement_2 t = target();
        if(t instanceof AGButton_2)
        {
            if(inverse) ((AGButton_2) t).setActivityInverse(newActivity);
            else ((AGButton_2) t).setActivity(newActivity);
        }
        return true;
    }

    @Override
    public AGActChangeAct copy()
    {
        // A null newActivity stays null in the copy. Otherwise each copy gets its own replacement
        // activity instead of sharing one.
        AGActChangeAct act = new AGActChangeAct(newActivity != null ? newActivity.copy() : null, inverse);
        act.init(this);
        return act;
    }
}
