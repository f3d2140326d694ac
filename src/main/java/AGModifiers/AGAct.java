package AGModifiers;

import AGEnumerations.AGObjective;

/** An act with two values (their meaning depends on the objective) and a wait flag. */
public class AGAct extends AGActBasic
{
    public AGAct(AGObjective objective, boolean wait, float value1, float value2)
    {
        super(objective);
        this.wait = wait;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public AGAct copy()
    {
        AGAct act = new AGAct(objective, wait, value1, value2);
        act.init(this);
        return act;
    }
}
