package AGBasics;

/** A mutable number box shared by reference: whoever holds it reads the current value. */
public class AGNumber<T extends Number> {
    private T value;

    public AGNumber(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public AGNumber<T> copy() {
        return new AGNumber<>(value);
    }

    public void release() {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
