// Stand-in for the driving-detection SDK's builder of the Thrift settings struct that ProtoAdapter2 reads by default; every field optional.
package unnamed;

public final class SettingsMessageBuilder {
    public String name;
    public Boolean enabled;
    public Integer retries;
    public Integer timeout;
    public Integer maxSize;
    public Boolean verbose;
    public Integer level;
}
