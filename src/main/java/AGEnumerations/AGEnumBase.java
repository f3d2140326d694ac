package AGEnumerations;

/** Base of the enum-like engine and game objects: an int value, and release(). */
public class AGEnumBase {
    public int value;

    public AGEnumBase(int value) {
        this.value = value;
    }

    public void release() {
    }
}
