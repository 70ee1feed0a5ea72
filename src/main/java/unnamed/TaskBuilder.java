/*
 * Collects a task's settings through setters and exposes them again through static accessors, and
 * build() turns the current settings into a CacheEntry by passing this builder to its constructor.
 * Callers set fields in any order before build(); for the pairs of setters that share a field, the
 * later call wins.
 */
package unnamed;

/**
 * Collects the settings of a scheduled task request; build() freezes them into a CacheEntry.
 * Interval and period name the same repeat time, as do mode and priority.
 */
public final class TaskBuilder {
    private String tag;
    /**
     * A boxed Long, so a period that was never set reads as null rather than 0.
     */
    private Long periodMillis;
    private long flexMillis;
    private int priority;
    private int requiredNetwork;
    private Long initialDelayMillis;
    private boolean periodic;
    private boolean persisted;

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setRequiredNetwork(int requiredNetwork) {
        this.requiredNetwork = requiredNetwork;
    }

    public final void setPeriodMillis(long periodMillis) {
        this.periodMillis = periodMillis;
    }

    public final void setIntervalMillis(long intervalMillis) {
        this.periodMillis = intervalMillis;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setMode(int mode) {
        this.priority = mode;
    }

    public final void setPeriodic(boolean periodic) {
        this.periodic = periodic;
    }

    /**
     * Each call creates a new CacheEntry from the settings the builder holds at that moment.
     */
    public final CacheEntry build() {
        return new CacheEntry(this);
    }

    /**
     * The static accessors return raw fields under other names: getKey gives tag, getExpiresAt the
     * period, getLastAccessed flexMillis, getFlags requiredNetwork, getSizeBytes
     * initialDelayMillis, isStale periodic and isPinned persisted.
     */
    public static String getKey(TaskBuilder builder) {
        return builder.tag;
    }

    public static Long getExpiresAt(TaskBuilder builder) {
        return builder.periodMillis;
    }

    public static long getLastAccessed(TaskBuilder builder) {
        return builder.flexMillis;
    }

    public static int getPriority(TaskBuilder builder) {
        return builder.priority;
    }

    public static int getFlags(TaskBuilder builder) {
        return builder.requiredNetwork;
    }

    public static Long getSizeBytes(TaskBuilder builder) {
        return builder.initialDelayMillis;
    }

    public static boolean isStale(TaskBuilder builder) {
        return builder.periodic;
    }

    public static boolean isPinned(TaskBuilder builder) {
        return builder.persisted;
    }
}
