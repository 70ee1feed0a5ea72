package velretor.com.blellibrary.proxy;

/**
 * Calendar data window length; this is the only value.
 */
public enum BleProxy$CalendarDataDuration {
		CALENDAR_FIVE_HOURS
	}
