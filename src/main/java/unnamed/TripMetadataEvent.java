/*
 * Wraps the string map carried by a DispatchHolder as trip metadata, with equality and hashing
 * based on that map's contents.
 */
package unnamed;

import java.util.Map;

/**
 * Trip metadata: a map of string names to string values.
 */
public final class TripMetadataEvent {
    public static final ThriftEventAdapter ADAPTER = new ThriftEventAdapter(22);
    public final Map<String, String> metadata;

    @SuppressWarnings("unchecked")
    public TripMetadataEvent(DispatchHolder holder) {
        // The unchecked cast does not check the entries, so a non-string value surfaces only when
        // it is read. The same map object is kept, not a copy.
        this.metadata = (Map<String, String>) holder.target;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TripMetadataEvent)) return false;
        // Two events holding equal maps are equal and hash alike.
        return metadata.equals(((TripMetadataEvent) o).metadata);
    }

    @Override
    public int hashCode() {
        return metadata.hashCode();
    }

    @Override
    public String toString() {
        return "TripMetadataEvent{metadata=" + metadata + "}";
    }
}
