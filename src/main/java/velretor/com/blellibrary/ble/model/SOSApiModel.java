package velretor.com.blellibrary.ble.model;

import unnamed.AlternateNames;

/**
 * Public fields with no accessors; the alarm id starts empty.
 */
public class SOSApiModel {

    @AlternateNames("isFromNoonLight")
    public boolean fromNoonLight = false;

    @AlternateNames("alarmId")
    public String alarmId = "";

    // Set when the request could not be sent for want of a network.
    public boolean offline = false;
}
