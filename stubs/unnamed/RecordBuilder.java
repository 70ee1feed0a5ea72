// Stand-in for the driving-detection SDK builders of several two-field Thrift structs (the int names the struct, as the callers pass it).
package unnamed;

public final class RecordBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Long start;
    public LocationInfo location;
    public Object latitude;
    public Object longitude;

    public RecordBuilder(int kind) {
        this.kind = kind;
    }

    // Kind 26 builds the name-and-info struct (ProtoSerializer kind 5).
    public NamedInfoMessage build() {
        return new NamedInfoMessage(this);
    }
}
