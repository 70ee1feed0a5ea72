package velretor.com.blellibrary.proxy;

/**
 * Trip state; each constant carries its own name as a string.
 */
public enum BleProxy$TripType {
		STATIONARY("STATIONARY"), TRIP("TRIP"), NOTHING("NOTHING");
		public String tripType;

		BleProxy$TripType(String tripType) {
			this.tripType = tripType;
		}
	}
