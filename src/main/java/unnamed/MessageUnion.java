/*
 * Immutable record holding twelve optional sensor and phone-state readings copied from a
 * UnionBuilder. equals and hashCode cover all twelve fields in declaration order, and toString
 * prints them all with snake_case keys for multi-word fields. DEFAULTS is a shared MessageAdapter
 * instance kept beside the record.
 */
package unnamed;

/**
 * Value holder copied from a UnionBuilder. Any field may be null, and equals, hashCode and
 * toString all treat null as a value.
 */
public final class MessageUnion implements ValueObject {
    public static final MessageAdapter DEFAULTS = new MessageAdapter(0);
    public final UnionVariantA accelerometer;
    public final UnionVariantB gyroscope;
    public final UnionVariantC magnetometer;
    public final UnionVariantD accelerometerAndroidG;
    public final UnionVariantE crashEvent;
    public final Short timezoneOffsetDstMinutes;
    public final MovingEvent moving;
    public final LocationPermissions locationPermissions;
    public final ByteValueMessage flightMode;
    public final UnionVariantI screen;
    public final PowerMode powerMode;
    public final UnionVariantK calling;


    /**
     * Each field is cast to its declared type, so a builder field of the wrong runtime type throws
     * ClassCastException here.
     */
    public MessageUnion(UnionBuilder builder) {
        this.accelerometer = (UnionVariantA) builder.variantA;
        this.gyroscope = (UnionVariantB) builder.variantB;
        this.magnetometer = (UnionVariantC) builder.variantC;
        this.accelerometerAndroidG = (UnionVariantD) builder.variantD;
        this.crashEvent = (UnionVariantE) builder.variantE;
        this.timezoneOffsetDstMinutes = (Short) builder.shortValue;
        this.moving = (MovingEvent) builder.movingEvent;
        this.locationPermissions = (LocationPermissions) builder.permissions;
        this.flightMode = (ByteValueMessage) builder.byteValue;
        this.screen = (UnionVariantI) builder.variantI;
        this.powerMode = (PowerMode) builder.powerMode;
        this.calling = (UnionVariantK) builder.variantK;

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
if (!(object instanceof MessageUnion)) {
return false;
}
        MessageUnion that = (MessageUnion)object;
        // Each field matches when both references are the same (including both null) or when this
        // side is non-null and equals the other, so a null field never equals a non-null one. The
        // class is final, so instanceof above admits only MessageUnion itself.
        return (this.accelerometer == that.accelerometer||
                      (((this.accelerometer != null) && this.accelerometer.equals(that.accelerometer))))&&(this.gyroscope == that.gyroscope||
                      (((this.gyroscope != null) && this.gyroscope.equals(that.gyroscope))))&&(this.magnetometer == that.magnetometer||
                      (((this.magnetometer != null) && this.magnetometer.equals(that.magnetometer))))&&(this.accelerometerAndroidG == that.accelerometerAndroidG||
                      (((this.accelerometerAndroidG != null) && this.accelerometerAndroidG.equals(that.accelerometerAndroidG))))&&(this.crashEvent == that.crashEvent||
                      (((this.crashEvent != null) && this.crashEvent.equals(that.crashEvent))))&&(this.timezoneOffsetDstMinutes == that.timezoneOffsetDstMinutes||
                      (((this.timezoneOffsetDstMinutes != null) && this.timezoneOffsetDstMinutes.equals(that.timezoneOffsetDstMinutes))))&&(this.moving == that.moving||
                      (((this.moving != null) && this.moving.equals(that.moving))))&&(this.locationPermissions == that.locationPermissions||
                      (((this.locationPermissions != null) && this.locationPermissions.equals(that.locationPermissions))))&&(this.flightMode == that.flightMode||
                      (((this.flightMode != null) && this.flightMode.equals(that.flightMode))))&&(this.screen == that.screen||
                      (((this.screen != null) && this.screen.equals(that.screen))))&&(this.powerMode == that.powerMode||
                      (((this.powerMode != null) && this.powerMode.equals(that.powerMode))))&&(this.calling == that.calling||
                      (((this.calling != null) && this.calling.equals(that.calling))));
    }

    @Override
    public final int hashCode() {
        // Starts at 16777619, then for each field XORs its hash (0 for null) and multiplies by
        // -2128831035, letting int arithmetic wrap. For example, a null accelerometer turns
        // 16777619 into 16777619 × -2128831035 wrapped to 32 bits, which is 84696351. Because each
        // step feeds the next, the same values in different fields usually give different hashes.
        int hash1 = 0x1000193;
        hash1 = (hash1^((accelerometer == null)?0:accelerometer.hashCode()))*-2128831035;
        hash1 = (hash1^((gyroscope == null)?0:gyroscope.hashCode()))*-2128831035;
        hash1 = (hash1^((magnetometer == null)?0:magnetometer.hashCode()))*-2128831035;
        hash1 = (hash1^((accelerometerAndroidG == null)?0:accelerometerAndroidG.hashCode()))*-2128831035;
        hash1 = (hash1^((crashEvent == null)?0:crashEvent.hashCode()))*-2128831035;
        hash1 = (hash1^((timezoneOffsetDstMinutes == null)?0:timezoneOffsetDstMinutes.hashCode()))*-2128831035;
        hash1 = (hash1^((moving == null)?0:moving.hashCode()))*-2128831035;
        hash1 = (hash1^((locationPermissions == null)?0:locationPermissions.hashCode()))*-2128831035;
        hash1 = (hash1^((flightMode == null)?0:flightMode.hashCode()))*-2128831035;
        hash1 = (hash1^((screen == null)?0:screen.hashCode()))*-2128831035;
        hash1 = (hash1^((powerMode == null)?0:powerMode.hashCode()))*-2128831035;
        hash1 = (hash1^((calling == null)?0:calling.hashCode()))*-2128831035;
        return hash1;
    }

    @Override
    public final String toString() {
        // Output looks like "Annotation{accelerometer=null, gyroscope=…, … , calling=…}". The
        // prefix is the literal "Annotation", not the class name, and null fields print as "null"
        // through StringBuilder.append(Object).
        StringBuilder result = new StringBuilder("Annotation");
        result.append('{');
        // Empty separator before the first field, then ", " before each later one.
        String commaMaybe1 = "";
        result.append(commaMaybe1);
        result.append("accelerometer");
        result.append('=');
        result.append(accelerometer);
        String commaMaybe2 = ", ";
        result.append(commaMaybe2);
        result.append("gyroscope");
        result.append('=');
        result.append(gyroscope);
        result.append(commaMaybe2);
        result.append("magnetometer");
        result.append('=');
        result.append(magnetometer);
        result.append(commaMaybe2);
        result.append("accelerometer_android_g");
        result.append('=');
        result.append(accelerometerAndroidG);
        result.append(commaMaybe2);
        result.append("crash_event");
        result.append('=');
        result.append(crashEvent);
        result.append(commaMaybe2);
        result.append("timezone_offset_dst_minutes");
        result.append('=');
        result.append(timezoneOffsetDstMinutes);
        result.append(commaMaybe2);
        result.append("moving");
        result.append('=');
        result.append(moving);
        result.append(commaMaybe2);
        result.append("location_permissions");
        result.append('=');
        result.append(locationPermissions);
        result.append(commaMaybe2);
        result.append("flight_mode");
        result.append('=');
        result.append(flightMode);
        result.append(commaMaybe2);
        result.append("screen");
        result.append('=');
        result.append(screen);
        result.append(commaMaybe2);
        result.append("power_mode");
        result.append('=');
        result.append(powerMode);
        result.append(commaMaybe2);
        result.append("calling");
        result.append('=');
        result.append(calling);
        result.append('}');
        return result.toString();
    }
}
