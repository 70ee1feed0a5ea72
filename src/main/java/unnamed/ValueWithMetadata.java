package unnamed;

/**
 * Holds a fixed value; the metadata field is not final and can be reassigned.
 */
public final class ValueWithMetadata implements ValueHolder {

    public final Object value;
    public PersonRecord metadata;

    public ValueWithMetadata(Object value, PersonRecord metadata) {
        this.value = value;
        this.metadata = metadata;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final PersonRecord getMetadata() {
        return this.metadata;
    }
}
