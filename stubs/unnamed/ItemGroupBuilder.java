// Stand-in for the driving-detection SDK's merged Thrift builder of ItemGroup (kind = the struct it builds).
package unnamed;

import java.util.List;

public final class ItemGroupBuilder {
    public final int kind;
    public String name;
    public Long times;
    public Long counts;
    public Short priority;
    public Boolean enabled;
    public List segments;
    public List routes;

    public ItemGroupBuilder(int kind) {
        this.kind = kind;
    }

    public ItemGroup build() {
        return new ItemGroup(this);
    }
}
