/*
 * Groups fixed sets of constants as nested enums in one holder class that has no state or
 * behaviour of its own. Only TripType gives its constants a value, a public string set by its
 * constructor.
 */
package velretor.com.blellibrary.proxy;

/**
 * The trip library's shared state kinds: trip and event types, SOS states, login state and the
 * calendar data window.
 */
public class BleProxy {

	public enum EventType {
		LIVE_24_7_UPDATES_GEOFENCE(), LIVE_24_7_UPDATES(),
		LIVE_24_7_UPDATES_DURING_STATIONARY(),
		STATIONARY_STARTED,
		STATIONARY_STOPPED, DRIVER_STARTED, DRIVER_STOPPED,
		LOCATION_PATH_TRIGGER, LOCATION_PATH_TRIGGER_400M,
		CALL_LOCATION_REMINDER_CAL, LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT, SPEED_LIMIT_RETRY_TRIGGER_EVENT,
		DRIVE_SCORE_CALCULATION_TRIGGER_EVENT, CONTINUOUS_LOCATION_AND_HIGH_SPEED_UPDATE_EVENT, SPEED_UPDATE_EVENT, TRIP_RESTART,
		/**
		 * NOTHING here is a separate constant from TripType.NOTHING, of a different type.
		 */
		TRIP_EXPIRE, NOTHING
	}

	public enum TripType {
		STATIONARY("STATIONARY"), TRIP("TRIP"), NOTHING("NOTHING");
		/**
		 * Each constant's label is spelled the same as its name, so TRIP carries "TRIP".
		 */
		public String tripType;

		TripType(String tripType) {
			this.tripType = tripType;
		}
	}

	public enum SoSStatus {
        SOS_LAUNCHED,SOS_EXPIRY, SOS_LOCATION_UPDATES, SOS_POWER_CYCLE,SOS_API_FAIL, SOS_API_FAIL_STATUS,
        SOS_API_SUCCESS, NOON_LIGHT_API_POLL, SOS_API_FAIL_TIME_OUT, SOS_NONE
    }

	public enum SoSAPIStatus {
        NONE, SUCCESS, FAIL
    }

	public enum LoginLogoutStatus {
		LOG_IN, LOG_OUT
	}

	public enum CalendarDataDuration {
		CALENDAR_FIVE_HOURS
	}
}
