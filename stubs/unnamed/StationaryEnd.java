// Stand-in for the driving-detection SDK's Thrift struct StationaryEnd, the stationary-end struct of StationaryEventProperty: no carried code reads its fields.
package unnamed;

public final class StationaryEnd implements ValueObject {
}
