// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 7), with its adapter.
package unnamed;

public final class LabelEntry {
    public static final ProtoCodec ADAPTER = new ProtoCodec(7);
    public final String extra;
    public final String value;
    public final String key;

    public LabelEntry(ConfigEventBuilder builder) {
        this.extra = builder.extra;
        this.value = builder.value;
        this.key = builder.key;
    }
}
