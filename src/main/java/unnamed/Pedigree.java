/*
 * Immutable value of a user id, SDK version, OS code and timezone taken from a PedigreeBuilder.
 * equals compares all four fields in order, hashCode mixes them in the same order, and toString
 * prints them in a fixed "Pedigree{...}" form.
 */
package unnamed;

public final class Pedigree implements ValueObject {
  public static final IntLimiter ADAPTER = new IntLimiter(29);

  public final String userId;

  public final String sdkVersion;
  public final Byte os;
  public final Short timezone;

  public Pedigree(PedigreeBuilder builder) {
    this.userId = (String) builder.userId;
    this.sdkVersion = (String) builder.sdkVersion;
    this.os = (Byte) builder.os;
    this.timezone = (Short) builder.timezone;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (!(obj instanceof Pedigree)) return false;

    Pedigree other = (Pedigree) obj;

    String str1 = this.userId;
    String str2 = other.userId;
    // All four fields must be non-null: equals calls equals on this side when the references
    // differ, and hashCode calls hashCode on every field.
    if (str1 == str2 || str1.equals(str2)) {
      str1 = this.sdkVersion;
      str2 = other.sdkVersion;
      if (str1 == str2 || str1.equals(str2)) {
        Byte b1 = this.os;
        Byte b2 = other.os;
        if (b1 == b2 || b1.equals(b2)) {
          Short s1 = this.timezone;
          Short s2 = other.timezone;
          return s1 == s2 || s1.equals(s2);
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field's hash is XORed into the running value and then multiplied by -2128831035, so a
    // change in any single field changes the result.
    return ((((this.userId.hashCode() ^ 16777619) * -2128831035
      ^ this.sdkVersion.hashCode()) * -2128831035
      ^ this.os.hashCode()) * -2128831035
      ^ this.timezone.hashCode()) * -2128831035;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Pedigree");
    sb.append("{userid=");
    sb.append(this.userId);
    sb.append(", sdk_version=");
    sb.append(this.sdkVersion);
    sb.append(", os=");
    sb.append(this.os);
    sb.append(", timezone=");
    sb.append(this.timezone);
    sb.append("}");
    return sb.toString();
  }
}
