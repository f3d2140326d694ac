/*
 * Holds two values of independent types in public, reassignable fields.
 */
package AGBasics;

/** A pair. */
public class AGDoubleObject<A, B> {
    public A first;
    public B second;

    public AGDoubleObject(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * No-op; subclasses override it.
     */
    public void release() {
    }
}
