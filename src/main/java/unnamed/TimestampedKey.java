package unnamed;

/**
 * There are no fields and no equals override, so instances compare by identity only.
 */
public class TimestampedKey implements CacheKey2 {

    // the arguments are not stored
    public TimestampedKey(final long timestamp, final String key) {
    }
}
