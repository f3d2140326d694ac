/*
 * start() writes text into the target only when the target is an AGString_2. The swap with
 * interchange still happens for any target. copy() gives the new act its own AGBasicString holding
 * the current interchange value. release() releases that string before the base release.
 */
package AGModifiers;

import AGElement.AGElement_2;

import AGEnumerations.AGObjective;

import AGString.AGBasicString;
import AGString.AGString_2;

/**
 * Sets its string element's text, then swaps that text with the interchange string, so each run
 * shows the other one (an on/off label).
 */
public class AGActChangeText extends AGActBasic
{
    public String text;
    public AGBasicString interchange;

    public AGActChangeText(String text)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeText));
        this.text = text;
    }

    public void setInterchangeString(AGBasicString other)
    {
        interchange = other;
    }

    @Override
    protected boolean start()
    {
        AGElement_2 t = target();
        if(t instanceof AGString_2) ((AGString_2) t).setText(text);
        if(interchange != null)
        {
            // shown keeps the old text, because text is overwritten on the next line before
            // interchange receives it. Without this the old value would be lost.
            String shown = text;
            text = interchange.get();
            interchange.set(shown);
        }
        return true;
    }

    @Override
    public AGActChangeText copy()
    {
        AGActChangeText act = new AGActChangeText(text);
        act.init(this);
        act.interchange = interchange != null ? new AGBasicString(interchange.get()) : null;
        return act;
    }

    @Override
    public void release()
    {
        if(interchange != null) interchange.release();
        interchange = null;
        super.release();
    }
}
