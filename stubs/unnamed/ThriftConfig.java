// Stand-in for the driving-detection SDK's Thrift serialization settings, which CrashDetectionThriftUtil's component constructor takes and no carried code reads.
package unnamed;

public class ThriftConfig {
}
