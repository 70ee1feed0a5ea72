// Stand-in for the driving-detection SDK's Thrift struct of a location event (field 1, required LocationRecord); MultiTypeHelper kind 18 reads and writes it.
package unnamed;

public final class LocationEvent {
    public final LocationRecord location;

    public LocationEvent(FieldBuilder builder) {
        this.location = builder.location;
    }
}
