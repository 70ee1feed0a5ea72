// Stand-in for the driving-detection SDK's Thrift struct of a location and a person (fields 1 and 2, both required).
package unnamed;

public final class LocationPersonEvent {
    public final LocationInfo location;
    public final PersonInfo person;

    public LocationPersonEvent(DualValueBuilder builder) {
        this.location = (LocationInfo) builder.first;
        this.person = (PersonInfo) builder.second;
    }
}
