package velretor.com.blellibrary.proxy;

/**
 * Whether the user is logged in or logged out.
 */
public enum BleProxy$LoginLogoutStatus {
		LOG_IN, LOG_OUT
	}
