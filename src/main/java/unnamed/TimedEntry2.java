/*
 * Immutable record of a timeline, an int state and a long timestamp, all fixed at construction.
 */
package unnamed;

public final class TimedEntry2 {
    public final Timeline person;
    public final int state;
    public final long timestamp;

    public TimedEntry2(Timeline person, int state, long timestamp) {
        this.person = person;
        this.state = state;
        this.timestamp = timestamp;
    }
}
