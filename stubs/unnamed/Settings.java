// Stand-in for the driving-detection SDK's Thrift settings struct (fields 1 to 7, all optional).
package unnamed;

public final class Settings {
    public final String label;
    public final Integer priority;
    public final Boolean enabled;
    public final Integer limit;
    public final Integer interval;
    public final Boolean active;
    public final Integer retries;

    public Settings(SettingsBuilder builder) {
        this.label = builder.label;
        this.priority = builder.priority;
        this.enabled = builder.enabled;
        this.limit = builder.limit;
        this.interval = builder.interval;
        this.active = builder.active;
        this.retries = builder.retries;
    }
}
