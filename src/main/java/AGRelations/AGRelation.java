package AGRelations;

import AGBasics.AGNumber;

/**
 * Shared base of the position and size relations: a scale read from a live pointer times a
 * multiplier, clamped to [limitMin, limitMax]. Constants are the comparisons used by conditions.
 */
public class AGRelation {

    public int value;
    public float multiplier = 1.0f;
    public AGNumber<Float> multiplierPointer = null;
    public float limitMax = 1.0f;
    public float limitMin = 0.0f;

    public AGRelation(int value) {
        this.value = value;
    }

    /** clamp(multiplierPointer * multiplier, limitMin, limitMax), or fallback when no pointer is set. */
    public float scale(float fallback) {
        float s = (multiplierPointer != null && multiplierPointer.get() != null) ? multiplierPointer.get() * multiplier : fallback;
        if (s > limitMax) s = limitMax;
        if (s < limitMin) s = limitMin;
        return s;
    }

    protected void initRelation(AGRelation other) {
        this.value = other.value;
        this.multiplier = other.multiplier;
        this.multiplierPointer = other.multiplierPointer;
        this.limitMax = other.limitMax;
        this.limitMin = other.limitMin;
    }

    public void release() {
        multiplierPointer = null;
    }

    /** a REL b. */
    public static boolean compare(double a, double b, Constants relation) {
        switch (relation) {
            case Equal: return a == b;
            case NotEqual: return a != b;
            case Less: return a < b;
            case LessOrEqual: return a <= b;
            case Greater: return a > b;
            case GreaterOrEqual: return a >= b;
            default: return false;
        }
    }

    public enum Constants {
        Equal, NotEqual, Less, LessOrEqual, Greater, GreaterOrEqual, LIMIT
    }
}
