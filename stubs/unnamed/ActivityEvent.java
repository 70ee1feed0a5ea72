// Stand-in for the driving-detection SDK Thrift struct of the sdk-initialized event (a member of EventProperty, field 26; SchemaAdapter kind 3 reads and writes it): a version struct and a flag, with its adapter.
package unnamed;

public final class ActivityEvent {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(3);
    public VersionInfo versionInfo;
    public Boolean field2;
    public ActivityEvent(StatusBuilder builder) {
        this.versionInfo = (VersionInfo) builder.versionInfo;
        this.field2 = (Boolean) builder.field2;
    }

}
