/*
 * Abstract base for an entry holding a source format, a copied item list, an entry list, a tracker
 * and a duration in microseconds derived from the builder's value and time base.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TimedEntry {
    public final com.google.android.exoplayer2.Format sourceRef;
    public final ImmutableList items;
    public final long durationMicros;
    public final Handle tracker;
    public final List entries;

    public TimedEntry(com.google.android.exoplayer2.Format source, ImmutableList items, Config builder, ArrayList entries, ArrayList dependentEntries, ArrayList otherEntries) {
        // Requires a non-empty item list before any field is set.
        ViewFinder.require(!items.isEmpty());
        this.sourceRef = source;
        this.items = ImmutableList.copyOf(items);
        this.entries = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
        // The tracker is created with this before durationMicros is assigned, so it must not rely
        // on the duration while it is being created.
        this.tracker = builder.createTracker(this);
        long timeBase = builder.timeBase;
        this.durationMicros = MathUtils.scaleToMicros(builder.durationValue, 1000000L, timeBase);
    }

    public abstract Handle getTracker();

    public abstract String getName();

    public abstract Payload2 getPayload();
}
