/*
 * Immutable value holding one thread dump copied from the builder; equality, hashing and the text
 * form depend on that dump alone.
 */
package unnamed;

/**
 * Value type holding the thread dump of an ANR event.
 */
public final class AnrEvent implements ValueObject {

    public final String threadDump;

    public AnrEvent(StringUnionBuilder builder) {
        threadDump = builder.threadDump;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AnrEvent)) {
            return false;
        }
        AnrEvent aEvent = (AnrEvent) o;
        // Identical references match at once; otherwise the dumps are compared by string content.
        return threadDump == aEvent.threadDump ||
                threadDump.equals(aEvent.threadDump);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // The hash mixes in only the dump's hash, so any two equal events hash alike.
        hash = (hash * 16777619) ^ threadDump.hashCode();
        return hash * -2128831035;
    }

    @Override
    public final String toString() {
        return "ANREvent{" +
                "thread_dump=" + threadDump +
                "}";
    }

}
