// Stand-in for the driving-detection SDK's Thrift struct GeofenceRecord, with only the members its carried codecs use.
package unnamed;

public final class GeofenceRecord {
    public Object place;
    public String name;

    public GeofenceRecord(PersonPropertyBuilder builder) {
        this.name = (String) builder.owner;
        this.place = builder.value;
    }
}
