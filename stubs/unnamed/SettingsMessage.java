// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter2 for any kind without its own branch): seven optional fields.
package unnamed;

public final class SettingsMessage {
    public final String name;
    public final Boolean enabled;
    public final Integer retries;
    public final Integer timeout;
    public final Integer maxSize;
    public final Boolean verbose;
    public final Integer level;

    public SettingsMessage(SettingsMessageBuilder builder) {
        this.name = builder.name;
        this.enabled = builder.enabled;
        this.retries = builder.retries;
        this.timeout = builder.timeout;
        this.maxSize = builder.maxSize;
        this.verbose = builder.verbose;
        this.level = builder.level;
    }
}
