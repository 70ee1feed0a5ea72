/*
 * Abstract base for one track in an ExoPlayer TrackGroup. It caches that track's Format at
 * construction, and subclasses report their kind and decide which other slots match.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public abstract class Slot {
    public final int kind;
    public final TrackGroup table;
    public final int index;
    public final Format entry;

    public Slot(int kind, TrackGroup table, int index) {
        this.kind = kind;
        this.table = table;
        this.index = index;

        // Fetched once here; an index outside the group fails in the constructor.
        this.entry = table.getFormat(index);
    }

    public abstract int getKind();

    public abstract boolean matches(Slot o);
}
