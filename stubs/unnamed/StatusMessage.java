// Stand-in for the driving-detection SDK's Thrift struct StatusMessage, with only the members its carried codecs use.
package unnamed;

public final class StatusMessage {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(3);
    public VersionInfo versionInfo;
    public Boolean field2;
    public StatusMessage(StatusBuilder builder) {
        this.versionInfo = (VersionInfo) builder.versionInfo;
        this.field2 = (Boolean) builder.field2;
    }

}
