// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty): the location, field 1.
package unnamed;

public final class UnconfirmedStationaryStateEvent {
    public final GeoPoint location;

    public UnconfirmedStationaryStateEvent(GeoPoint location) {
        this.location = location;
    }
}
