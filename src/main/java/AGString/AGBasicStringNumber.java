package AGString;

import AGBasics.AGNumber;

import AGMath.AGMath_2;

import AGTimeManager.AGTimeManager_2;

/**
 * A string bound to a number box: get() shows the box's current value each time. A time number
 * shows as "m:ss" of the rounded seconds; otherwise whole numbers show as plain decimals and
 * fractional ones rounded.
 */
public class AGBasicStringNumber<T extends Number> extends AGBasicString {
    public AGNumber<T> number;
    public boolean isTimeNumber = false;

    public AGBasicStringNumber(AGNumber<T> number) {
        super(null);
        this.number = number;
    }

    @Override
    public String get() {
        T v = number == null ? null : number.get();
        if (v == null) return "";
        if (isTimeNumber) return AGTimeManager_2.convertSecondsInTimeString(AGMath_2.roundd(v.floatValue()));
        if (v instanceof Float || v instanceof Double) return Integer.toString(AGMath_2.roundd(v.floatValue()));
        return Long.toString(v.longValue());
    }
}
