// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoMessageCodec kind 2).
package unnamed;

public final class StartRecord {
    public final Long start;
    public final LocationInfo location;

    public StartRecord(RecordBuilder builder) {
        this.start = builder.start;
        this.location = builder.location;
    }
}
