/*
 * Holder whose value is fixed but whose timeline metadata field can be reassigned. Both getters
 * return the fields directly.
 */
package unnamed;

public final class ValueWithMetadata implements ValueHolder {

    public final Object value;
    /**
     * This field is not final, so getMetadata returns whatever timeline was stored most recently.
     */
    public Timeline metadata;

    public ValueWithMetadata(Object value, Timeline metadata) {
        this.value = value;
        this.metadata = metadata;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Timeline getMetadata() {
        return this.metadata;
    }
}
