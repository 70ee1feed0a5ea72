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
    // The crash struct UnionVariantE (ProtoMessageCodec kind 0) is built with the same builder.
    public Object location;
    public Object models;
    public Short maxMagnitude;
    public Byte confidence;
    public Short speedAtImpact;
    public Short deltaV;
}
