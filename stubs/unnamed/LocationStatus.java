// Stand-in for a driving-detection SDK Thrift event struct with no fields (a member of EventProperty).
package unnamed;

public final class LocationStatus {
    public Byte first;
    public Boolean second;

    public LocationStatus(FlagsBuilder builder) {
        this.first = (Byte) builder.first;
        this.second = (Boolean) builder.second;
    }
}
