/*
 * Pairs a timestamp with a class, both fixed at construction and read through the static getters.
 */
package unnamed;

final class TimedClassKey {
    public static Class getType(TimedClassKey key) {
        return key.type;
    }

    public static long getTimestamp(TimedClassKey key) {
        return key.timestamp;
    }

    private final long timestamp;
    private final Class<? extends ValueObject> type;


    public TimedClassKey(long timestamp, Class type) {
        this.timestamp = timestamp;
        this.type = type;
    }

}
