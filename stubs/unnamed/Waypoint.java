// Stand-in for the driving-detection SDK's Thrift struct Waypoint, the waypoint struct of StationaryEventProperty: no carried code reads its fields.
package unnamed;

public final class Waypoint implements ValueObject {
}
