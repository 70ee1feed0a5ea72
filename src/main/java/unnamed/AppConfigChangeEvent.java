/*
 * Immutable value holding three nullable Boolean settings: notifications allowed, exact-alarm
 * scheduling allowed and auto-reset of permissions. The constructor copies these from the matching
 * fields of a builder. Equality, hashing and the text form all cover the same three fields, and
 * null counts as its own value that matches only null.
 */
package unnamed;

public final class AppConfigChangeEvent implements ValueObject {
    public static final ProtoCodec3 FACTORY = new ProtoCodec3(3);
    public final Boolean autoResetPermissionsEnabled;
    public final Boolean notificationsAllowed;
    public final Boolean schedulingExactAlarmsAllowed;

    /**
     * Only the references are copied into final fields, so later changes to the builder's fields
     * do not reach this object.
     */
    public AppConfigChangeEvent(ByteMapBuilder byteMapBuilder) {
        this.notificationsAllowed = (Boolean) byteMapBuilder.notificationsAllowed;
        this.schedulingExactAlarmsAllowed = (Boolean) byteMapBuilder.schedulingExactAlarmsAllowed;
        this.autoResetPermissionsEnabled = (Boolean) byteMapBuilder.autoResetPermissionsEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AppConfigChangeEvent)) {
            return false;
        }
        AppConfigChangeEvent appConfigChangeEvent = (AppConfigChangeEvent) obj;
        Boolean bool = this.notificationsAllowed;
        Boolean bool2 = appConfigChangeEvent.notificationsAllowed;
        // A field matches when both sides hold the same reference, which includes both being null,
        // or are equal by value. A null here against a non-null there is a mismatch.
        if (bool != bool2 && (bool == null || !bool.equals(bool2))) {
            return false;
        }
        Boolean bool3 = this.schedulingExactAlarmsAllowed;
        Boolean bool4 = appConfigChangeEvent.schedulingExactAlarmsAllowed;
        if (bool3 != bool4 && (bool3 == null || !bool3.equals(bool4))) {
            return false;
        }
        Boolean bool5 = this.autoResetPermissionsEnabled;
        Boolean bool6 = appConfigChangeEvent.autoResetPermissionsEnabled;
        // The last field decides the outcome directly: a match returns true and anything else
        // returns false.
        if (bool5 == bool6 || (bool5 != null && bool5.equals(bool6))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        Boolean bool = this.notificationsAllowed;
        int i2 = 0;
        if (bool == null) {
            i = 0;
        } else {
            i = bool.hashCode();
        }
        // Each field's hash, or 0 for null, is XORed into the running value and then multiplied by
        // the same constant, so field order affects the result. TRUE hashes to 1231 and FALSE to
        // 1237, which keeps null distinct from both.
        int i3 = (i ^ 16777619) * (-2128831035);
        Boolean bool2 = this.schedulingExactAlarmsAllowed;
        if (bool2 == null) {
            i2 = 0;
        } else {
            i2 = bool2.hashCode();
        }
        int i4 = (i3 ^ i2) * (-2128831035);
        Boolean bool3 = this.autoResetPermissionsEnabled;
        int i5;
        if (bool3 == null) {
            i5 = 0;
        } else {
            i5 = bool3.hashCode();
        }
        return (i5 ^ i4) * (-2128831035);
    }

    @Override
    public final String toString() {
        // Labels use snake_case, and null fields print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("AppConfigChangeEvent{");
        sb.append("notifications_allowed=");
        sb.append(this.notificationsAllowed);
        sb.append(", ");
        sb.append("scheduling_exact_alarms_allowed=");
        sb.append(this.schedulingExactAlarmsAllowed);
        sb.append(", ");
        sb.append("auto_reset_permissions_enabled=");
        sb.append(this.autoResetPermissionsEnabled);
        sb.append('}');
        return sb.toString();
    }
}
