package AGModifiers;

import java.util.ArrayList;

import AGEnumerations.AGObjective;

/**
 * An ordered list of acts run one after another, each holding the next while it has not reached
 * its target (see wait). With loop the list starts over when it ends, so it never finishes.
 * setElement on the composed act gives its children without their own element that target.
 */
public class AGActComposed extends AGActBasic
{
    public boolean loop;
    protected ArrayList<AGActBasic> objectives = new ArrayList<>();
    int index;

    public AGActComposed(boolean loop)
    {
        super(AGObjective.get(AGObjective.Constants.Composed));
        this.loop = loop;
    }

    public void addObjective(AGActBasic act)
    {
        if(act != null) objectives.add(act);
    }

    @Override
    protected boolean advance(double dt)
    {
        if(!started)
        {
            started = true;
            begin();
        }
        return advanceChildren(dt);
    }

    /** The first frame of a run: the children start again from the first one. */
    protected void begin()
    {
        index = 0;
        for(AGActBasic child : objectives) child.reset();
        if(sound != null) sound.playSound();
    }

    protected boolean advanceChildren(double dt)
    {
        while(index < objectives.size())
        {
            if(!advanceChild(objectives.get(index), dt)) return false;
            index++;
        }
        if(loop && !objectives.isEmpty())
        {
            // starts over on the next frame
            index = 0;
            for(AGActBasic child : objectives) child.reset();
            return false;
        }
        started = false;
        return true;
    }

    @Override
    public void reset()
    {
        super.reset();
        index = 0;
        for(AGActBasic child : objectives) child.reset();
    }

    @Override
    public AGActComposed copy()
    {
        AGActComposed act = new AGActComposed(loop);
        act.init(this);
        return act;
    }

    public void init(AGActComposed other)
    {
        super.init(other);
        loop = other.loop;
        objectives.clear();
        for(AGActBasic child : other.objectives) objectives.add(child.copy());
    }

    @Override
    public void release()
    {
        for(AGActBasic child : objectives) child.release();
        objectives.clear();
        super.release();
    }
}
