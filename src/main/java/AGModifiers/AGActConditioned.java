package AGModifiers;

import AGBasics.AGNumber;

import AGRelations.AGRelation;

/**
 * Runs its acts when "a relation b" holds at the moment it starts, otherwise actNoCondition.
 * The numbers are read when the act runs (b is usually a live balance). An owned number (flag
 * true) is released with the act; a borrowed one (false) is not.
 */
public class AGActConditioned extends AGActComposed
{
    public AGActBasic actNoCondition;
    AGNumber<Long> numberA, numberB;
    boolean ownsA, ownsB;
    AGRelation.Constants relation;
    public boolean conditionHolds;

    public AGActConditioned(boolean loop)
    {
        super(loop);
    }

    public void setConditionByNumber(AGNumber<Long> a, boolean ownA, AGNumber<Long> b, boolean ownB, AGRelation.Constants relation)
    {
        this.numberA = a;
        this.ownsA = ownA;
        this.numberB = b;
        this.ownsB = ownB;
        this.relation = relation;
    }

    public boolean condition()
    {
        if(numberA == null || numberB == null || relation == null) return true;
        return AGRelation.compare(numberA.get().doubleValue(), numberB.get().doubleValue(), relation);
    }

    /** The condition is read once, when the act starts. */
    @Override
    protected void begin()
    {
        super.begin();
        if(actNoCondition != null) actNoCondition.reset();
        conditionHolds = condition();
    }

    @Override
    protected boolean advance(double dt)
    {
        if(!started)
        {
            started = true;
            begin();
        }
        if(conditionHolds) return advanceChildren(dt);
        if(actNoCondition == null || advanceChild(actNoCondition, dt))
        {
            started = false;
            return true;
        }
        return false;
    }

    @Override
    public AGActConditioned copy()
    {
        AGActConditioned act = new AGActConditioned(loop);
        act.init(this);
        return act;
    }

    public void init(AGActConditioned other)
    {
        super.init(other);
        numberA = other.ownsA && other.numberA != null ? other.numberA.copy() : other.numberA;
        ownsA = other.ownsA;
        numberB = other.ownsB && other.numberB != null ? other.numberB.copy() : other.numberB;
        ownsB = other.ownsB;
        relation = other.relation;
        actNoCondition = other.actNoCondition != null ? other.actNoCondition.copy() : null;
    }

    @Override
    public void release()
    {
        if(ownsA && numberA != null) numberA.release();
        if(ownsB && numberB != null) numberB.release();
        numberA = numberB = null;
        if(actNoCondition != null) actNoCondition.release();
        actNoCondition = null;
        super.release();
    }
}
