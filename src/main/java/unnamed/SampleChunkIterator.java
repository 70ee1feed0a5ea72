package unnamed;

import com.google.android.exoplayer2.ParserException;

/**
 * Iterates over chunks using a chunk offset table and a sample-to-chunk table (stsc).
 */
public final class SampleChunkIterator {

    /**
     * The stsc table holds entries of 12 bytes each: first_chunk, samples_per_chunk and
     * sample_description_index.
     */
    public final ParsableByteArray stsc;
    public final ParsableByteArray chunkOffsets;
    public final boolean chunkOffsetsAreLongs;
    public final int chunkCount;

    /** The index of the current chunk, or -1 if {@link #moveNext} hasn't been called. */
    public int currentChunk;
    /** Offset of the current chunk in bytes. */
    public long offset;
    /** Number of samples in the current chunk. */
    public int numSamples;

    public int nextSamplesPerChunkChangeIndex;
    public int remainingSamplesPerChunkChanges;

    public SampleChunkIterator(ParsableByteArray stsc, ParsableByteArray chunkOffsets,
            boolean chunkOffsetsAreLongs) throws ParserException {
        this.stsc = stsc;
        this.chunkOffsets = chunkOffsets;
        this.chunkOffsetsAreLongs = chunkOffsetsAreLongs;
        // Offset 12 skips the 8-byte box header and the 4-byte version and flags, landing on the
        // entry count.
        chunkOffsets.setPosition(12);
        chunkCount = chunkOffsets.readUnsignedIntToInt();
        stsc.setPosition(12);
        remainingSamplesPerChunkChanges = stsc.readUnsignedIntToInt();
        // This reads the first entry's first_chunk, which has to be 1. That allows the first
        // change index to start at 0, its default.
        PrefsHelper.checkContainerInput("first_chunk must be 1", stsc.readInt() == 1);
        currentChunk = -1;
    }

    /**
     * Advances the iterator to the next chunk.
     *
     * @return True if there was another chunk. False if the iterator has been exhausted.
     */
    public boolean moveNext() {
        currentChunk++;
        // Once every chunk has been returned, later calls keep returning false only if they stop
        // here. After that point, currentChunk is past chunkCount.
        if (currentChunk == chunkCount) {
            return false;
        }
        // Offsets are read in sequence, so chunks have to be visited in order. They are 8 bytes
        // wide in co64 and 4 bytes wide in stco.
        offset = chunkOffsetsAreLongs ? chunkOffsets.readUnsignedLongToLong() : chunkOffsets.readUnsignedInt();
        if (currentChunk == nextSamplesPerChunkChangeIndex) {
            numSamples = stsc.readUnsignedIntToInt();
            // This skips sample_description_index.
            stsc.skipBytes(4);
            remainingSamplesPerChunkChanges--;
            // first_chunk is 1-based, so subtracting 1 turns it into a 0-based chunk index. For
            // example, a next entry with first_chunk 5 takes effect at currentChunk 4. With no
            // entries left, -1 never matches, so numSamples stays the same for the remaining
            // chunks.
            nextSamplesPerChunkChangeIndex = remainingSamplesPerChunkChanges > 0 ? (stsc.readUnsignedIntToInt() - 1) : -1;
        }
        return true;
    }

}
