/*
 * Reads one glyph entry from a flat binary buffer. getTable finds element index in the offset
 * vector at field 6 of table.pending and points a per-thread GlyphMetadata at it. getCodepoint and
 * toString then read fields of that entry through fieldOffset, which returns 0 for an absent
 * field, and the methods report 0 in that case. Every call re-points the shared per-thread object,
 * so a GlyphMetadata returned earlier on the same thread moves to whatever the latest call
 * selected.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointMap {
    public final RequestDispatcher table;
    public final int index;
    public volatile int cached = 0;
    /**
     * One reader per thread lets concurrent callers keep separate positions without allocating on
     * every lookup.
     */
    public static final ThreadLocal<GlyphMetadata> threadBuffer = new ThreadLocal<>();

    public CodepointMap(RequestDispatcher table, int index) {
        this.table = table;
        this.index = index;
    }

    public final int getCodepoint(int index) {
        GlyphMetadata w = getTable();
        int i = w.fieldOffset(16);
        if (i != 0) {
            ByteBuffer bb = (ByteBuffer) w.buffer;
            // A vector field holds a relative offset to the vector. Its elements start 4 bytes
            // past the vector, after the length prefix. For example, field at 100 holding 20 puts
            // the length at 120 and element 2 at 124 + 8 = 132.
            int vectorField = i + w.position;
            return bb.getInt((index * 4) + (bb.getInt(vectorField) + vectorField + 4));
        }
        return 0;
    }

    // Points the per-thread reusable item at this glyph's entry in the metadata list.
    public final GlyphMetadata getTable() {
        GlyphMetadata w = threadBuffer.get();
        if (w == null) {
            w = new GlyphMetadata();
            threadBuffer.set(w);
        }
        GlyphMetadataList r = (GlyphMetadataList) table.pending;
        int o = r.fieldOffset(6);
        if (o != 0) {
            int vectorField = o + r.position;
            int indices = ((ByteBuffer) r.buffer).getInt(vectorField) + vectorField + 4;
            // Each vector element is itself an offset relative to its own position, so the table
            // start t is that stored value plus elemOffset.
            int elemOffset = this.index * 4 + indices;
            int t = ((ByteBuffer) r.buffer).getInt(elemOffset) + elemOffset;
            ByteBuffer bb = (ByteBuffer) r.buffer;
            w.buffer = bb;
            if (bb != null) {
                w.position = t;
                // The table's vtable sits at t minus the signed int stored at t, and its first
                // short is the vtable size that fieldOffset relies on.
                int u = t - bb.getInt(t);
                w.vtableStart = u;
                w.vtableSize = ((ByteBuffer) w.buffer).getShort(u);
            } else {
                w.position = 0;
                w.vtableStart = 0;
                w.vtableSize = 0;
            }
        }
        return w;
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append(super.toString());

        builder.append(", id:");

        {
            GlyphMetadata w = getTable();
            int i = w.fieldOffset(4);
            // Field 4 is shown in hex, or as 0 when absent.
            builder.append(Integer.toHexString(i != 0 ? ((ByteBuffer) w.buffer).getInt(w.position + i) : 0));
        }

        builder.append(", codepoints:");

        {
            GlyphMetadata w = getTable();
            int i = w.fieldOffset(16);
            int limit = 0;
            if (i != 0) {
                int vectorField = w.position + i;
                int vector = ((ByteBuffer) w.buffer).getInt(vectorField) + vectorField;
                // The int at the start of the vector is its element count, used as the loop limit.
                limit = ((ByteBuffer) w.buffer).getInt(vector);
            }
            for (int j = 0; j < limit; ++j) {
                // Each element goes through getCodepoint, which runs getTable again for every
                // element.
                builder.append(Integer.toHexString(getCodepoint(j)));
                builder.append(" ");
            }
        }

        return builder.toString();
    }
}
