package unnamed;

/**
 * One property keyed by an id.
 */
public final class IdPropertyRecord {
    public final Object id;
    public final Object property;

    public IdPropertyRecord(PersonPropertyBuilder builder) {
        this.id = builder.owner;
        this.property = builder.value;
    }
}
