// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter2 kind 3): name, two i64 values, priority, flag and two struct lists, with its adapter.
package unnamed;

import java.util.List;

public final class ItemGroup {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(3);
    public final String name;
    public final Long times;
    public final Long counts;
    public final Short priority;
    public final Boolean enabled;
    public final List segments;
    public final List routes;

    public ItemGroup(ItemGroupBuilder builder) {
        this.name = builder.name;
        this.times = builder.times;
        this.counts = builder.counts;
        this.priority = builder.priority;
        this.enabled = builder.enabled;
        this.segments = builder.segments;
        this.routes = builder.routes;
    }
}
