package velretor.com.blellibrary.ble.core.location;

/**
 * Sources and reasons for location requests, grouped by the feature that asks for them.
 */
public enum LocationEnum {
    /**
     * Geofence Enum
     */
    GEOFENCE_APP_LAUNCH,
    GEOFENCE_TRIGGER_EVENT,
    SPEED_CHECKER,
    /**
     * Trip Enum
     */
    TRIP_RESTART,
    TRIP,
    /**
     * From Sos and Other Category
     */
    SOS_LOCATION_TRIGGER,
    CALL_LOCATION_REMINDER_CAL,
    TRIP_STOP,


    /**
     * Live 24 7
     */
    LIVE_24_7_LOCATION,
    LIVE_24_7_LOCATION_DURING_STATIONARY,
    /**
     * Sentience
     */
    SENTIENCE_TIMER_NEED_START,
    SENTIENCE_TIMER_RUNNING,
    /**
     * Means no location reason applies.
     */
    NOTHING,
    ;
}
