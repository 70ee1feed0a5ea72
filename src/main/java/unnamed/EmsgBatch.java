package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

/**
 * Groups event messages that share one scheme id and value.
 */
public final class EmsgBatch
{
    public final String schemeIdUri;
    public final String value;
    public final long[] timestamps;
    public final EventMessage[] events;

    public EmsgBatch
    (
        final String schemeIdUri,
        final String value,
        final long[] timestamps,
        final EventMessage[] events
    )
    {
        this.schemeIdUri = schemeIdUri;
        this.value       = value;
        // The arrays are stored as given, not copied.
        this.timestamps  = timestamps;
        this.events      = events;
    }

    /**
     * Per-batch key
     *
     * @return A concatenated string of the schemeIdUri and value separated by a slash
     */
    public final String getKey()
    {
        // For example, "urn:x" and "1" give "urn:x/1", and a null value gives "urn:x/null".
        return this.schemeIdUri + "/" + this.value;
    }
}
