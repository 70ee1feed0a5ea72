// Stand-in for the driving-detection SDK's Thrift builder of SdkFlagConfig; fields as AppUtilities type 27 fills them.
package unnamed;

public final class SdkFlagConfigBuilder {
    public Boolean a;
}
