/*
 * Holds one location entry whose type, latitude and longitude are all strings that start empty
 * rather than null, so callers must parse the coordinates themselves.
 */
package velretor.com.blellibrary.ble.model.fixedLocationResponse;

import java.io.Serializable;

import unnamed.AlternateNames;

public class BLELocationClassResponse implements Serializable{
    @AlternateNames("location_type")
    public String location_type;

    @AlternateNames("latitude")
    public String latitude;

    @AlternateNames("longitude")
    public String longitude;

    public BLELocationClassResponse(){
        this.location_type = "";
        this.latitude = "";
        this.longitude = "";
    }
}
