/*
 * Pairs two AGBasicString values as name and value, reading each as a String and releasing both on
 * release.
 */
package AGBasics;

import AGString.AGBasicString;

/** A name/value pair of strings, e.g. one POST parameter. */
public class AGDoubleString extends AGDoubleObject<AGBasicString, AGBasicString> {

    public AGDoubleString(AGBasicString name, AGBasicString value) {
        super(name, value);
    }

    /**
     * A null slot reads as null.
     */
    public String name() {
        return first == null ? null : first.get();
    }

    public String value() {
        return second == null ? null : second.get();
    }

    /**
     * Null slots are skipped.
     */
    @Override
    public void release() {
        if (first != null) first.release();
        if (second != null) second.release();
    }
}
