/*
 * One point in an SOS location trail: latitude, longitude and accuracy, each stored as given by
 * its setter.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import unnamed.AlternateNames;

public class SOSLocations implements Serializable {

    /**
     * Latitude and longitude have no initializer and so start at 0.0, like accuracy.
     */
    @AlternateNames("latitude")
    private double latitude;

    @AlternateNames("longitude")
    private double longitude;

    @AlternateNames("accuracy")
    private float accuracy = 0f;

    public final float getAccuracy() {
        return accuracy;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
