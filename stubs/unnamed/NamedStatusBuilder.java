// Stand-in for the driving-detection SDK's merged Thrift builder of NamedStatus (kind = the struct it builds).
package unnamed;

public final class NamedStatusBuilder {
    public final int kind;
    public String name;
    public AppStatus status;

    public NamedStatusBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public NamedStatus build() {
        return new NamedStatus(this);
    }
}
