/*
 * Writes audio packets from a parsed byte stream into an ExoPlayer TrackOutput and marks sample
 * boundaries with sampleMetadata. init must run before writePacket, because it creates the output
 * track and publishes the format. Timestamps come from setTimestamps or setFirstTimestamp, and
 * writePacket scales each packet time from them. The low two bits of each packet's first byte
 * choose its kind: kind 0 carries whole frames, kinds 1 and 2 begin a fragmented sample and kind 3
 * continues one. Fragment bytes collect in pendingBytes and pendingTimestamp until a later packet
 * closes them off.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class AudioTrackPacketWriter implements TrackOutputWriter {
    public final Format2 format;
    public TrackOutput output;
    public int pendingBytes;
    public long pendingTimestamp;
    public final ScratchBuffer scratch = new ScratchBuffer();
    /**
     * Sentinel for "no first timestamp yet"; setFirstTimestamp requires this value, so that path
     * can set it only once.
     */
    public long firstTimestamp = -9223372036854775807L;
    public long timestampOffset;

    public AudioTrackPacketWriter(Format2 format2) {
        this.format = format2;
    }

    @Override // unnamed.TrackOutputWriter
    public final void setTimestamps(long j, long j2) {
        this.firstTimestamp = j;
        this.timestampOffset = j2;
    }

    @Override // unnamed.TrackOutputWriter
    public final void setFirstTimestamp(long j) {
        ViewFinder.checkState(this.firstTimestamp == -9223372036854775807L);
        this.firstTimestamp = j;
    }

    @Override // unnamed.TrackOutputWriter
    public final void init(ExtractorOutput extractorOutput, int i) {
        // Track type 1 is ExoPlayer's audio track type; the format is pushed at once, so it comes
        // before any sample data.
        TrackOutput track = extractorOutput.track(i, 1);
        this.output = track;
        track.format(this.format.formatInfo);
    }

    @Override // unnamed.TrackOutputWriter
    public final void writePacket(ParsableByteArray parsableByteArray, long j, int i, boolean z) {
        // Both header bytes are consumed for every kind, so payload appends always start at offset
        // 2; the second byte is the frame count, which only kind 0 uses.
        int readUnsignedByte = parsableByteArray.readUnsignedByte() & 3;
        int readUnsignedByte2 = parsableByteArray.readUnsignedByte() & 255;
        TrackOutput trackOutput = this.output;
        int i2 = DeviceSdkInfo.DEFAULT_FLAGS;
        // Built from the offset, the packet time j, the first timestamp and the format timescale;
        // in kind 0 each later frame in the packet is advanced from this value.
        long scaleTimestamp = AlarmHelper.scaleTimestamp(this.timestampOffset, j, this.firstTimestamp, this.format.timescale);
        if (readUnsignedByte == 0) {
            int i3 = this.pendingBytes;
            // An open fragmented sample is closed first, so its size never merges with the whole
            // frames that follow.
            if (i3 > 0) {
                trackOutput.sampleMetadata(this.pendingTimestamp, 1, i3, 0, null);
                this.pendingBytes = 0;
            }
            // With a single frame, the rest of the packet is one sample and no frame headers are
            // parsed.
            if (readUnsignedByte2 == 1) {
                int bytesLeft = parsableByteArray.bytesLeft();
                trackOutput.appendData(bytesLeft, parsableByteArray);
                trackOutput.sampleMetadata(scaleTimestamp, 1, bytesLeft, 0, null);
                return;
            }
            byte[] bArr = parsableByteArray.data;
            ScratchBuffer scratchBuffer = this.scratch;
            // The scratch reader views the same byte array from offset 2 and parses each frame
            // header, while parsableByteArray supplies the payload bytes.
            scratchBuffer.reset(bArr.length, bArr);
            scratchBuffer.setPosition(2);
            int framePosition = 2;
            for (int i4 = 0; i4 < readUnsignedByte2; i4++) {
                AesEngine readFrame = AppLogger.readFrame(scratchBuffer);
                int i5 = readFrame.length;
                trackOutput.appendData(i5, parsableByteArray);
                trackOutput.sampleMetadata(scaleTimestamp, 1, readFrame.length, 0, null);
                // Each frame moves the time forward by its duration in microseconds, e.g. 1024
                // units at timescale 48000 give 1024*1000000/48000 = 21333 with integer division.
                scaleTimestamp += (readFrame.durationUnits * 1000000L) / readFrame.timescale;
                // Keeps the header reader at the next frame's start, in step with the bytes just
                // appended.
                framePosition += i5;
                scratchBuffer.setPosition(framePosition);
            }
            return;
        } else if (readUnsignedByte == 1 || readUnsignedByte == 2) {
            int i6 = this.pendingBytes;
            if (i6 > 0) {
                trackOutput.sampleMetadata(this.pendingTimestamp, 1, i6, 0, null);
                this.pendingBytes = 0;
            }
        } else if (readUnsignedByte != 3) {
            throw new IllegalArgumentException(String.valueOf(readUnsignedByte));
        }
        int bytesLeft2 = parsableByteArray.bytesLeft();
        trackOutput.appendData(bytesLeft2, parsableByteArray);
        int i7 = this.pendingBytes + bytesLeft2;
        this.pendingBytes = i7;
        this.pendingTimestamp = scaleTimestamp;
        // Only a kind 3 packet with z set emits the sample, at the last packet's time; e.g. 300
        // then 200 bytes become one 500-byte sample.
        if (z && readUnsignedByte == 3) {
            trackOutput.sampleMetadata(scaleTimestamp, 1, i7, 0, null);
            this.pendingBytes = 0;
        }
    }
}
