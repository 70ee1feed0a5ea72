// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 4): a name and its AppStatus.
package unnamed;

public final class NamedStatus {
    public final String name;
    public final AppStatus status;

    public NamedStatus(NamedStatusBuilder builder) {
        this.name = builder.name;
        this.status = builder.status;
    }
}
