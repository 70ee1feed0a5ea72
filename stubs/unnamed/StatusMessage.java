// Stand-in for a driving-detection SDK Thrift struct (read and written by SchemaAdapter kind 3), with its adapter.
package unnamed;

public final class StatusMessage {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(3);
    public final Boolean field2;
    public final VersionInfo versionInfo;

    public StatusMessage(StatusBuilder builder) {
        this.field2 = builder.field2;
        this.versionInfo = builder.versionInfo;
    }
}
