/*
 * Immutable record of a name, a version and an optional flavor string, cast from a ByteMapBuilder.
 * equals and hashCode treat only flavor as nullable, and a static RecordFactory built with 28 sits
 * alongside.
 */
package unnamed;

public final class KeyValue implements ValueObject {

    public static final RecordFactory HASHER = new RecordFactory(28);
    public final String version;
    public final String name;
    public final String flavor;

    public KeyValue(final ByteMapBuilder cn) {
        this.name = (String) cn.name;
        this.version = (String) cn.version;
        this.flavor = (String) cn.flavor;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof KeyValue)) {
            return false;
        }
        final KeyValue keyValue = (KeyValue) o;
        // name and version are dereferenced unless the references are identical, so they must be
        // non-null. For flavor, two nulls match, while null against a non-null value does not.
        return (this.name == keyValue.name || this.name.equals(keyValue.name)) && (this.version == keyValue.version || this.version.equals(keyValue.version)) && (this.flavor == keyValue.flavor || (this.flavor != null && this.flavor.equals(keyValue.flavor)));
    }

    public final int hashCode() {
        int n = 16777619;
        int n2 = ((n ^ this.name.hashCode()) * -2128831035 ^ this.version.hashCode()) * -2128831035;
        // A null flavor contributes 0, which keeps equal objects with null flavors on the same
        // hash.
        if (this.flavor != null) {
            n = this.flavor.hashCode();
        } else {
            n = 0;
        }
        return (n2 ^ n) * -2128831035;
    }

    public final String toString() {
        return "OnDeviceMLModel{name=" + this.name + ", version=" + this.version + ", flavor=" + this.flavor + "}";
    }
}
