// Stand-in for the driving-detection SDK's state value that StateHolder keeps: one value that may be absent, equal to another of the same value.
package unnamed;

public final class StateValue {
    private final Object value;

    private StateValue(Object value) {
        this.value = value;
    }

    public static StateValue of(Object value) {
        return new StateValue(value);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StateValue)) {
            return false;
        }
        Object otherValue = ((StateValue) other).value;
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
