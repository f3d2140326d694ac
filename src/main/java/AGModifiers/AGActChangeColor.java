package AGModifiers;

import AGEnumerations.AGObjective;

import AGMathemathics.AGColor;

/** Applies a colour objective; with AddColorObjectives the colour is added to the element's colour objective. */
public class AGActChangeColor extends AGActBasic
{
    public AGActChangeColor(AGObjective objective, boolean wait, AGColor color)
    {
        super(objective);
        this.wait = wait;
        this.targetColor = AGColor.AGColorMake(color.r, color.g, color.b, color.a);
    }

    @Override
    public AGActChangeColor copy()
    {
        AGActChangeColor act = new AGActChangeColor(objective, wait, targetColor);
        act.init(this);
        return act;
    }
}
