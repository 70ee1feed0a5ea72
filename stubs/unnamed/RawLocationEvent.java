// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter kind 1).
package unnamed;

public final class RawLocationEvent {
    public final GeoPoint location;

    public RawLocationEvent(OverlayWrapper builder) {
        this.location = builder.location;
    }
}
