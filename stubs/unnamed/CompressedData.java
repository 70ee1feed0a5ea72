// Stand-in for the driving-detection SDK's compressed payload: the bytes to send, whether they are gzipped and the SDK version they were written by.
package unnamed;

public final class CompressedData {
    public final byte[] bytes;
    public final boolean gzipped;
    public final String sdkVersion;
    public final byte schemaVersion;

    public CompressedData(byte[] bytes, boolean gzipped, String sdkVersion, byte schemaVersion) {
        this.bytes = bytes;
        this.gzipped = gzipped;
        this.sdkVersion = sdkVersion;
        this.schemaVersion = schemaVersion;
    }
}
