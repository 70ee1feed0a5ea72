// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 5): a name and its Info struct.
package unnamed;

public final class NamedInfoMessage {
    public final String name;
    public final Info info;

    public NamedInfoMessage(RecordBuilder builder) {
        this.name = (String) builder.first;
        this.info = (Info) builder.second;
    }
}
