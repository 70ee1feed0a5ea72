/*
 * Immutable geofence value copied from a CrashMessageBuilder. equals compares all six fields,
 * hashCode mixes them in a fixed order, and toString prints them in snake_case labels. FACTORY is
 * the shared ProtoAdapter2 instance for this type.
 */
package unnamed;

/**
 * A type that describes geofences
 */
public final class SmartGeofence implements ValueObject
{
    public static final ProtoAdapter2 FACTORY = new ProtoAdapter2(6);

    public final String dortelorId;
    public final Double latitude, longitude;
    public final Integer radius;
    public final String geofenceListId, externalId;

    /**
     * Each builder field is cast to its target type, so a value of the wrong type throws
     * ClassCastException at construction.
     */
    public SmartGeofence(final CrashMessageBuilder builder)
    {
        this.dortelorId   = (String) builder.dortelorId;
        this.latitude      = (Double) builder.latitude;
        this.longitude     = (Double) builder.longitude;
        this.radius        = (Integer) builder.radius;
        this.geofenceListId = (String) builder.geofenceListId;
        this.externalId    = (String) builder.externalId;
    }

    /**
     * For each field, reference equality is tried first and equals is called after that. Only
     * externalId is checked for null before equals, so the other five are expected to be non-null
     * on this object.
     */
    @Override public final boolean equals(final Object obj)
    {
        if(this == obj) return true;
        if(obj == null) return false;
        return(obj instanceof SmartGeofence) &&
        (
            this.dortelorId == ((SmartGeofence) obj).dortelorId ||
            this.dortelorId.equals(((SmartGeofence) obj).dortelorId)
        )               &&
        (
            this.latitude == ((SmartGeofence) obj).latitude ||
            this.latitude.equals(((SmartGeofence) obj).latitude)
        )               &&
        (
            this.longitude == ((SmartGeofence) obj).longitude ||
            this.longitude.equals(((SmartGeofence) obj).longitude)
        )               &&
        (
            this.radius == ((SmartGeofence) obj).radius ||
            this.radius.equals(((SmartGeofence) obj).radius)
        )               &&
        (
            this.geofenceListId == ((SmartGeofence) obj).geofenceListId ||
            this.geofenceListId.equals(((SmartGeofence) obj).geofenceListId)
        )               &&
        (
            (this.externalId == ((SmartGeofence) obj).externalId || (this.externalId != null &&
                this.externalId.equals(((SmartGeofence) obj).externalId)
            ))
        );
    }

    /**
     * Starts from dortelorId's hash XORed with one constant. Then, for each following field, the
     * running value is multiplied by a second constant and XORed with that field's hash, and a
     * final multiply ends the chain. Overflow wraps silently. A null externalId contributes 0,
     * while the other five fields are dereferenced and must be non-null.
     */
    @Override public final int hashCode()
    {
        int hashCode = this.dortelorId.hashCode() ^ 16777619;
        hashCode = hashCode * -2128831035 ^ this.latitude.hashCode();
        hashCode = hashCode * -2128831035 ^ this.longitude.hashCode();
        hashCode = hashCode * -2128831035 ^ this.radius.hashCode();
        hashCode = hashCode * -2128831035 ^ this.geofenceListId.hashCode();
        hashCode = hashCode * -2128831035 ^ (this.externalId == null ? 0 : this.externalId.hashCode());
        return hashCode * -2128831035;
    }

    @Override public final String toString()
    {
        final StringBuilder stringBuilder = new StringBuilder("SmartGeofence{dortelor_id=");
        stringBuilder.append(this.dortelorId);
        stringBuilder.append(", latitude=");
        stringBuilder.append(this.latitude);
        stringBuilder.append(", longitude=");
        stringBuilder.append(this.longitude);
        stringBuilder.append(", radius=");
        stringBuilder.append(this.radius);
        stringBuilder.append(", geofence_list_id=");
        stringBuilder.append(this.geofenceListId);
        stringBuilder.append(", external_id=");
        return StringUtils2.appendLast(stringBuilder, this.externalId, "}");
    }
}
