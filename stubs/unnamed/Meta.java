// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoMessageCodec kind 10), with its adapter.
package unnamed;

public final class Meta {
    public static final ProtoMessageCodec ADAPTER = new ProtoMessageCodec(10);
    public final Integer major;
    public final Integer minor;
    public final Integer flags;
    public final String tag;

    public Meta(Integer major, Integer minor, Integer flags, String tag) {
        this.major = major;
        this.minor = minor;
        this.flags = flags;
        this.tag = tag;
    }
}
