package velretor.com.blellibrary.proxy;

/**
 * SOS lifecycle and API states; SOS_NONE means no SOS is active.
 */
public enum BleProxy$SoSStatus {
        SOS_LAUNCHED,SOS_EXPIRY, SOS_LOCATION_UPDATES, SOS_POWER_CYCLE,SOS_API_FAIL, SOS_API_FAIL_STATUS,
        SOS_API_SUCCESS, NOON_LIGHT_API_POLL, SOS_API_FAIL_TIME_OUT, SOS_NONE
    }
