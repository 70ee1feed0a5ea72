// Stand-in for the driving-detection SDK's merged Thrift builder of the four-name struct (kind = the struct it builds).
package unnamed;

public final class NameContainerBuilder {
    public final int kind;
    public String name;
    public String altName;
    public String shortName;
    public String label;

    public NameContainerBuilder(int kind) {
        this.kind = kind;
    }
}
