/*
 * Immutable step-count reading copied from a TimestampBuilder: start and end time, steps, steps
 * since boot and a reboot flag. equals, hashCode and toString cover all five fields.
 */
package unnamed;

public final class CompositeMessage implements ValueObject {

  public static final MessageAdapter CREATOR = new MessageAdapter(8);

  public final Long startTime;
  public final Long endTime;
  public final Integer steps;
  public final Integer stepsSinceBoot;
  public final Boolean didDeviceReboot;

  /**
   * Each builder field is cast, so a builder holding the wrong type fails with ClassCastException.
   */
  public CompositeMessage(TimestampBuilder builder) {
    this.startTime = (Long) builder.startTime;
    this.endTime = (Long) builder.endTime;
    this.steps = (Integer) builder.steps;
    this.stepsSinceBoot = (Integer) builder.stepsSinceBoot;
    this.didDeviceReboot = (Boolean) builder.didDeviceReboot;
  }


  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (obj instanceof CompositeMessage == false) {
      return false;
    }
    CompositeMessage another = (CompositeMessage) obj;
    // Fields match when they are the same reference, including both null, or equal by equals. The
    // first three fields call equals without a null check, so they are expected to be set.
    return (this.startTime == another.startTime || this.startTime.equals(another.startTime))
        && (this.endTime == another.endTime || this.endTime.equals(another.endTime))
        && (this.steps == another.steps || this.steps.equals(another.steps))
        && (this.stepsSinceBoot == another.stepsSinceBoot || (this.stepsSinceBoot != null && this.stepsSinceBoot.equals(another.stepsSinceBoot)))
        && (this.didDeviceReboot == another.didDeviceReboot || (this.didDeviceReboot != null && this.didDeviceReboot.equals(another.didDeviceReboot)));
  }

  @Override
  public final int hashCode() {
    // The hash is seeded from startTime's hash XOR a constant. For each later field it multiplies
    // by a second constant and XORs in that field's hash, with 0 for a null optional field.
    // Overflow wraps as in int arithmetic.
    int hash = this.startTime.hashCode() ^ 0x1000193;
    hash = (hash * -2128831035) ^ this.endTime.hashCode();
    hash = (hash * -2128831035) ^ this.steps.hashCode();
    hash = (hash * -2128831035) ^ ((this.stepsSinceBoot == null) ? 0 : this.stepsSinceBoot.hashCode());
    hash = (hash * -2128831035) ^ ((this.didDeviceReboot == null) ? 0 : this.didDeviceReboot.hashCode());

    return hash * -2128831035;
  }

  @Override
  public final String toString() {
    return "StepCountEvent{" +
        "start_time=" + startTime +
        ", end_time=" + endTime +
        ", steps=" + steps +
        ", steps_since_boot=" + stepsSinceBoot +
        ", did_device_reboot=" + didDeviceReboot +
        '}';
  }
}
