/*
 * Immutable identifier of a model by name, version and optional flavor, copied from the builder's
 * key, value and extra fields. name and version must be non-null for equals and hashCode to work.
 * flavor may be null: it is compared and hashed null-safely, and a null flavor adds 0 to the hash.
 */
package unnamed;

/**
 * Identifies an on-device ML model by name, version and flavor.
 */
public final class OnDeviceMlModel implements ValueObject {

  public static final ProtoCodec HASHER = new ProtoCodec(7);

  /** The name of the ML model. */
  public final String name;

  /** The version of the ML model. */
  public final String version;

  /** The flavor of the ML model; may be null. */
  public final String flavor;

  public OnDeviceMlModel(OnDeviceMlModelBuilder builder) {
    this.name = builder.key;
    this.version = builder.value;
    this.flavor = builder.extra;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof OnDeviceMlModel)) {
      return false;
    }
    OnDeviceMlModel other = (OnDeviceMlModel) obj;
    // Two null flavors match through the identity test, while a null flavor never equals a
    // non-null one.
    return (name == other.name || name.equals(other.name))
        && (version == other.version || version.equals(other.version))
        && (flavor == other.flavor || (flavor != null && flavor.equals(other.flavor)));
  }

  @Override
  public final int hashCode() {
    int hashCode = 16777619;
    // Each field is xored in and then multiplied, so order matters: swapping the name and version
    // values generally changes the hash.
    hashCode ^= name.hashCode();
    hashCode *= -2128831035;
    hashCode ^= version.hashCode();
    hashCode *= -2128831035;
    hashCode ^= (flavor == null) ? 0 : flavor.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("OnDeviceMLModel{");
    stringBuilder.append("name=");
    stringBuilder.append(this.name);
    stringBuilder.append(", version=");
    stringBuilder.append(this.version);
    stringBuilder.append(", flavor=");
    stringBuilder.append(this.flavor);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
