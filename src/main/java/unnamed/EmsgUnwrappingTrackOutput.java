/*
 * Sits in front of another sample output and rewrites metadata samples into one fixed format, ID3
 * or emsg, chosen at construction. Bytes arriving through sampleData and format accumulate in a
 * growable buffer. setCrypto must run first, since it records the upstream format that
 * sampleMetadata requires and announces the output format to the delegate. When sampleMetadata
 * closes a sample, its bytes are cut from the buffer and either passed through, unwrapped from an
 * emsg event, or dropped, while trailing bytes past the sample stay buffered.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.EOFException;
import java.util.Arrays;
import java.util.Objects;

public final class EmsgUnwrappingTrackOutput implements SampleOutput {
    public static final Format EMSG_FORMAT;
    public static final Format ID3_FORMAT;
    public final Format outputFormat;
    public byte[] sampleData;
    public int sampleDataLength;
    public final SampleOutput trackOutput;
    public Format upstreamFormat;

    static {
        MediaFormatBuilder id3Builder = new MediaFormatBuilder();
        id3Builder.sampleMimeType = "application/id3";
        ID3_FORMAT = new Format(id3Builder);
        MediaFormatBuilder emsgBuilder = new MediaFormatBuilder();
        emsgBuilder.sampleMimeType = "application/x-emsg";
        EMSG_FORMAT = new Format(emsgBuilder);
    }

    public EmsgUnwrappingTrackOutput(SampleOutput delegate, int metadataType) {
        this.trackOutput = delegate;
        // Type 1 selects ID3 and type 3 selects emsg; any other value throws.
        if (metadataType != 1) {
            if (metadataType != 3) {
                throw new IllegalArgumentException(MiscUtils.concatStringAndInt("Unknown metadataType: ", metadataType));
            }
            this.outputFormat = EMSG_FORMAT;
        } else {
            this.outputFormat = ID3_FORMAT;
        }
        this.sampleData = new byte[0];
        this.sampleDataLength = 0;
    }

    @Override
    public final void setCrypto(Format upstreamFormat2) {
        this.upstreamFormat = upstreamFormat2;
        this.trackOutput.setCrypto(this.outputFormat);
    }

    @Override
    public final int sampleData(DataReader2 input, int length, boolean allowEndOfStream) {
        try {
            int newSampleDataLength = this.sampleDataLength + length;
            if (this.sampleData.length < newSampleDataLength) {
                // Grows to 1.5 times the needed size so repeated small appends copy rarely;
                // needing 100 bytes allocates 150.
                this.sampleData = Arrays.copyOf(this.sampleData, (newSampleDataLength / 2) + newSampleDataLength);
            }
            int bytesRead = input.read(this.sampleData, this.sampleDataLength, length);
            if (bytesRead != -1) {
                this.sampleDataLength += bytesRead;
                return bytesRead;
            } else if (allowEndOfStream) {
                return -1;
            } else {
                throw new EOFException();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from read, including the EOFException above, are rethrown
            // unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, BytesKey cryptoData) {
        Objects.requireNonNull(this.upstreamFormat);
        // The sample ends offset bytes before the buffer end and spans size bytes. With 120
        // buffered, offset 20 and size 100, bytes 0 to 99 form the sample, and bytes 100 to 119
        // move to the front, leaving 20 buffered.
        int sampleStart = this.sampleDataLength - offset;
        ByteReader emsgBuffer = new ByteReader(Arrays.copyOfRange(this.sampleData, sampleStart - size, sampleStart));
        byte[] bArr = this.sampleData;
        System.arraycopy(bArr, sampleStart, bArr, 0, offset);
        this.sampleDataLength = offset;
        if (!DeviceSdkInfo.areEqual(this.upstreamFormat.sampleMimeType, this.outputFormat.sampleMimeType)) {
            // A mime type other than the output's is only usable when it is emsg; anything else
            // drops the sample.
            if (!"application/x-emsg".equals(this.upstreamFormat.sampleMimeType)) {
                String str = this.upstreamFormat.sampleMimeType;
                CommonUtils.resumeLock();
                return;
            }
            EventMessage event = EventMessageParser.parse(emsgBuffer);
            Format m = event.getWrappedMetadataFormat();
            // The event is dropped unless it wraps metadata in exactly the output mime type.
            if (m == null || !DeviceSdkInfo.areEqual(this.outputFormat.sampleMimeType, m.sampleMimeType)) {
                Objects.toString(event.getWrappedMetadataFormat());
                CommonUtils.resumeLock();
                return;
            }
            emsgBuffer = new ByteReader(Objects.requireNonNull(event.getWrappedMetadataBytes()));
        }
        // The forwarded size is the unwrapped payload length, which can differ from the original
        // size.
        int length = emsgBuffer.bytesLeft();
        this.trackOutput.format(length, emsgBuffer);
        this.trackOutput.sampleMetadata(timeUs, flags, length, offset, cryptoData);
    }

    @Override
    public final void format(int length, ByteReader emsgBuffer) {
        int newSampleDataLength = this.sampleDataLength + length;
        if (this.sampleData.length < newSampleDataLength) {
            this.sampleData = Arrays.copyOf(this.sampleData, (newSampleDataLength / 2) + newSampleDataLength);
        }
        emsgBuffer.readInto(this.sampleData, this.sampleDataLength, length);
        this.sampleDataLength += length;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
