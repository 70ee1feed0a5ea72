/*
 * Holds one latitude and longitude pair in private fields, reached only through final getters and
 * setters, and is Serializable so the pair travels as one object.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import unnamed.AlternateNames;

/**
 * The last known position, saved as JSON under SAVED_LOCATION.
 */
public class SaveLocationModel implements Serializable {

    /**
     * Unset fields stay 0.0, so a fresh model reads as latitude 0, longitude 0.
     */
    @AlternateNames("latitude")
    private double latitude;

    @AlternateNames("longitude")
    private double longitude;

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
