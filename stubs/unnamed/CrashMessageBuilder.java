// Stand-in for the driving-detection SDK builder of the Thrift struct CrashMessage (read by ProtoTypeAdapter kind 8).
package unnamed;

import java.util.Map;

public final class CrashMessageBuilder {
    public Short maxSpeedAfterCrash;
    public Short minSpeedBeforeCrash;
    public Map<Short, PeakConfig> crashEntries;
    public BatchMessage batch;
    public Boolean enabled;
    public String label;
}
