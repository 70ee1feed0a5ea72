// Stand-in for the driving-detection SDK's merged Thrift builder of NamedProperty (kind = the struct it builds).
package unnamed;

public final class NamedPropertyBuilder {
    public final int kind;
    public String name;
    public PersonProperty property;

    public NamedPropertyBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public NamedProperty build() {
        return new NamedProperty(this);
    }
}
