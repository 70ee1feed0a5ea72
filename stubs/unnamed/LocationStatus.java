// Stand-in for a driving-detection SDK Thrift event struct with no fields (a member of EventProperty).
package unnamed;

public final class LocationStatus {
    public Byte first;
    public Boolean blocked;

    public LocationStatus(FlagsBuilder builder) {
        this.first = (Byte) builder.first;
        this.blocked = (Boolean) builder.second;
    }
}
