package velretor.com.blellibrary.proxy;

/**
 * Result of an SOS API call; NONE means no call has been made.
 */
public enum BleProxy$SoSAPIStatus {
        NONE, SUCCESS, FAIL
    }
