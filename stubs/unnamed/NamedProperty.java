// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 5): a name and its PersonProperty.
package unnamed;

public final class NamedProperty {
    public final String name;
    public final PersonProperty property;

    public NamedProperty(NamedPropertyBuilder builder) {
        this.name = builder.name;
        this.property = builder.property;
    }
}
