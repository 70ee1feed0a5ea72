// Stand-in for the driving-detection SDK's Thrift struct GeofenceState, with only the members its carried codecs use.
package unnamed;

public class GeofenceState {
}
