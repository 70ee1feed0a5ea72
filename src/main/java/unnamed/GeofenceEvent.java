/*
 * Holds an event's type byte, geofence and location in final fields filled from a builder.
 * Equality, hash code and text form each use all three fields.
 */
package unnamed;

public final class GeofenceEvent implements ValueObject
{
    public static final ProtoCodec3 BUILDER = new ProtoCodec3(10);
    public final Byte type;
    public final Meta geofence;
    public final GeoPoint location;

    /**
     * Each builder field is cast to its declared type, so a builder holding the wrong kind of
     * object fails here with ClassCastException.
     */
    public GeofenceEvent(ByteMapBuilder builder)
    {
        this.type = (Byte) builder.type;
        this.geofence = (Meta) builder.geofence;
        this.location = (GeoPoint) builder.location;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (other == null)
            return false;

        if (!(other instanceof GeofenceEvent))
            return false;

        GeofenceEvent event = (GeofenceEvent) other;

        if (!(this.type == event.type || this.type.equals(event.type)))
            return false;

        // geofence and location match when both are null or when equals holds; otherwise the
        // events differ.
        if (!(this.geofence == event.geofence || this.geofence != null && this.geofence
                .equals(event.geofence)))
            return false;

        return this.location == event.location || this.location != null && this.location.equals(event.location);

    }

    @Override
    public final int hashCode()
    {
        int multiplier = -2128831035;
        int seed = 16777619;
        int typeHash = this.type.hashCode();
        int geofenceHash = this.geofence == null ? 0 : this.geofence.hashCode();
        int locationHash;
        if (this.location != null)
            locationHash = this.location.hashCode();
        else
            locationHash = 0;

        // Fields are folded in a fixed order (type, then geofence, then location): XOR each hash
        // into the running value, then multiply by multiplier. A null field contributes 0.
        return (((seed ^ typeHash) * multiplier ^ geofenceHash) * multiplier ^ locationHash) * multiplier;
    }

    @Override
    public final String toString()
    {

        StringBuilder text = new StringBuilder("GeofenceEvent{");
        text.append("type=").append(this.type);
        text.append(", geofence=").append(this.geofence);
        text.append(", location=").append(this.location);
        return text.append("}").toString();
    }


}
