// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec3 kind 0), with its adapter.
package unnamed;

import java.util.List;

public final class ConfigMessage2 {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(0);
    public final String name;
    public final Double timeout;
    public final String label;
    public final DurationMessage duration;
    public final List<PeakElement> items;
    public final String tag;
    public final String description;

    public ConfigMessage2(ConfigMessage2Builder builder) {
        this.name = builder.name;
        this.timeout = builder.timeout;
        this.label = builder.label;
        this.duration = builder.duration;
        this.items = builder.items;
        this.tag = builder.tag;
        this.description = builder.description;
    }
}
