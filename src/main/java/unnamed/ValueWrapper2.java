/*
 * Wraps one WrappedValue and returns that value's own text from toString, so a null value throws
 * there.
 */
package unnamed;

public final class ValueWrapper2 {
    public final WrappedValue value;

    public ValueWrapper2(WrappedValue value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
