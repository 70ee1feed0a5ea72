/*
 * Immutable time zone change, holding an offset in minutes and a zone id cast from a
 * TimezoneBuilder, with matching equals, hashCode and toString.
 */
package unnamed;

public final class TimezoneChangeEvent implements ValueObject {

  public static final MessageAdapter CREATOR = new MessageAdapter(9);

  public final Short offsetMinutes;
  public final String zoneId;

  public TimezoneChangeEvent(TimezoneBuilder builder) {
    offsetMinutes = (Short) builder.offsetMinutes;
    zoneId = (String) builder.zoneId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (obj instanceof TimezoneChangeEvent == false) {
      return false;
    }
    TimezoneChangeEvent another = (TimezoneChangeEvent) obj;
    // offsetMinutes calls equals without a null check, so it must be set. zoneId matches when both
    // are null.
    return (this.offsetMinutes == another.offsetMinutes || this.offsetMinutes.equals(another.offsetMinutes))
        && (this.zoneId == another.zoneId || (this.zoneId != null && this.zoneId.equals(another.zoneId)));
  }

  @Override
  public final int hashCode() {
    // The hash is seeded from the offset's hash XOR a constant, then multiplied and XORed with the
    // zone id's hash, which counts as 0 when null.
    int hash = this.offsetMinutes.hashCode() ^ 0x1000193;
    hash = (hash * -2128831035) ^ ((this.zoneId == null) ? 0 : this.zoneId.hashCode());

    return hash * -2128831035;
  }

  @Override
  public final String toString() {
    return "TimezoneChangeEvent{" +
        "timezone=" + offsetMinutes +
        ", id=" + zoneId +
        "}";
  }
}
