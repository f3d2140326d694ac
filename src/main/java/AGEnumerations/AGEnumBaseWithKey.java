package AGEnumerations;

import AGString.AGBasicString;

/** An enum-like object with a string key (its storage key, and analytics tag). */
public class AGEnumBaseWithKey extends AGEnumBase {
    public AGBasicString key;

    public AGEnumBaseWithKey(int value, String key) {
        super(value);
        this.key = new AGBasicString(key);
    }

    @Override
    public void release() {
        super.release();
    }
}
