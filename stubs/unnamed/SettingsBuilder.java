// Stand-in for the driving-detection SDK's builder of the Thrift settings struct; every field optional.
package unnamed;

public final class SettingsBuilder {
    public String label;
    public Integer priority;
    public Boolean enabled;
    public Integer limit;
    public Integer interval;
    public Boolean active;
    public Integer retries;
}
