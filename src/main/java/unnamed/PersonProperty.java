/*
 * Immutable pairing of a person id with a property, built from a builder, with equality and
 * hashing over both fields.
 */
package unnamed;

public final class PersonProperty implements ValueObject {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(9);

    public final PersonId personId;
    public final BindingResult property;

    /**
     * The builder's fields are cast, so a builder holding other types fails here with
     * `ClassCastException`.
     */
    public PersonProperty(PersonPropertyBuilder builder) {
        this.personId = (PersonId) builder.owner;
        this.property = (BindingResult) builder.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof PersonProperty)) return false;
        PersonProperty value = (PersonProperty) o;
        return (this.personId == value.personId || this.personId.equals(value.personId))   && (this.property == value.property || this.property.equals(value.property));
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with XOR and multiply, wrapping on int overflow. It reads the
        // same two fields that equals compares, so equal objects give equal hashes.
        return (((((16777619 ^ this.personId.hashCode()) * -2128831035) ^ this.property.hashCode()) * -2128831035));
    }

    @Override
    public final String toString() {
        return "PersonProperty{id=" + this.personId + ", property=" + this.property + "}";
    }
}
