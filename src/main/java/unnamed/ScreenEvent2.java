/*
 * Value object pairing a screen event type with a timestamp, both taken from a builder's first and
 * second slots.
 */
package unnamed;

/**
 * A screen event with its type and timestamp.
 */
public final class ScreenEvent2 implements ValueObject {
    public final Byte screenEventType;

    public final Long timestamp;

    public ScreenEvent2(final FlagsBuilder builder) {
        this.screenEventType = (Byte) builder.first;
        this.timestamp = (Long) builder.second;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof ScreenEvent2)) {
            return false;
        }
        final ScreenEvent2 screenEvent = (ScreenEvent2) o;
        final Byte screenEventType = this.screenEventType;
        final Byte screenEventType2 = screenEvent.screenEventType;
        // A field matches when both refer to the same object or equals() says they are equal.
        if (screenEventType != screenEventType2) {
            if (!screenEventType.equals(screenEventType2)) {
                return false;
            }
        }
        final Long timestamp = this.timestamp;
        final Long timestamp2 = screenEvent.timestamp;
        return timestamp == timestamp2 || timestamp.equals(timestamp2);
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((typeHash ^ 0x1000193) * -2128831035
        // ^ timestampHash) * -2128831035, with int overflow wrapping; for a type of 0 the first
        // step yields 0x1000193.
        return ((this.screenEventType.hashCode() ^ 0x1000193) * -2128831035 ^ this.timestamp.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "ScreenEvent{screen_event_type=" + this.screenEventType + ", timestamp=" + this.timestamp + "}";
    }
}
