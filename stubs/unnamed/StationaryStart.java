// Stand-in for the driving-detection SDK's Thrift struct StationaryStart, the stationary-start struct of StationaryEventProperty: no carried code reads its fields.
package unnamed;

public final class StationaryStart implements ValueObject {
}
