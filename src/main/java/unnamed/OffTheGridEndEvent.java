/*
 * Value object holding a single Long stop, taken from a CompositeCallback's target. Equality, hash
 * code and string form all depend only on stop.
 */
package unnamed;

public final class OffTheGridEndEvent implements ValueObject {
    
    public final Long stop;
    
    public OffTheGridEndEvent(final CompositeCallback compositeCallback) {
        // The cast fails unless the target is a Long or null.
        this.stop = (Long)compositeCallback.target;
    }

    public boolean equals(final Object o) {
        if (this != o) {
            if (o == null) {
                return false;
            }
            if (!(o instanceof OffTheGridEndEvent)) {
                return false;
            }
            final OffTheGridEndEvent offTheGridEndEvent = (OffTheGridEndEvent)o;
            // The reference check lets two null stops compare equal. Otherwise, Long.equals
            // compares the values.
            if (this.stop != offTheGridEndEvent.stop && !this.stop.equals(offTheGridEndEvent.stop)) {
                return false;
            }
        }
        return true;
    }
    
    public int hashCode() {
        // The hash mixes only stop's hash, matching equals, which also compares only stop.
        return (0x1000193 ^ this.stop.hashCode()) * -2128831035;
    }
    
    public String toString() {
        return "OffTheGridEnd{stop=" + this.stop + '}';
    }

}
