// Stand-in for the driving-detection SDK's Thrift config struct of one optional flag (AppUtilities type 27 reads and writes it).
package unnamed;

public final class SdkFlagConfig {
    public final Boolean a;

    public SdkFlagConfig(SdkFlagConfigBuilder builder) {
        this.a = builder.a;
    }
}
