/*
 * Serializable payload carrying a position, an integer SOS type that defaults to 0, a crash flag
 * that defaults to false, and a free-form map from String to Object. Latitude and longitude start
 * at 0.0 until they are set.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.AlternateNames;

public class CrashOrSosFunctionModel implements Serializable {

    @AlternateNames( value = "latitude" ) private double latitude;
    @AlternateNames( value = "longitude" ) private double longitude;
    @AlternateNames( value = "sosType" ) private int sosType = 0;
    /**
     * Starts as an empty map. The getter returns this same map as a raw HashMap and the setter
     * replaces it by reference, so callers that edit it share the data with this model.
     */
    @AlternateNames( value = "objectHashMap" ) private HashMap<String, Object> objectHashMap = new HashMap<>();
    @AlternateNames( value = "isConsiderCrash" ) private boolean isConsiderCrash = false;

    public final double getLatitude( ) {
        return latitude;
    }

    public final double getLongitude( ) {
        return longitude;
    }

    public final HashMap getObjectHashMap( ) {
        return objectHashMap;
    }

    public final int getSosType( ) {
        return sosType;
    }

    public final boolean isConsiderCrash( ) {
        return isConsiderCrash;
    }

    public final void setConsiderCrash( boolean considerCrash ) {
        isConsiderCrash = considerCrash;
    }

    public final void setLatitude( double latitude ) {
        this.latitude = latitude;
    }

    public final void setLongitude( double longitude ) {
        this.longitude = longitude;
    }

    public final void setObjectHashMap( HashMap objectHashMap ) {
        this.objectHashMap = objectHashMap;
    }

    public final void setSosType( int sosType ) {
        this.sosType = sosType;
    }
}
