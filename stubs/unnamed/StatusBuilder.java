// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (StatusBuilder; DetectionBatchCodec builds DetectionStatus with it).
package unnamed;

public final class StatusBuilder {
    public Object zoomLevel;
    public Object versionInfo;
    public Object field2;
    public Object credentials;
    public Byte status;
    public Long timestamp;
    public StatusBuilder(int arg0, boolean arg1) {
    }

    public DetectionStatus build() {
        if (status == null) {
            throw new IllegalStateException("Required field 'status' is missing");
        } else if (timestamp == null) {
            throw new IllegalStateException("Required field 'timestamp' is missing");
        }
        return new DetectionStatus(this);
    }

}
