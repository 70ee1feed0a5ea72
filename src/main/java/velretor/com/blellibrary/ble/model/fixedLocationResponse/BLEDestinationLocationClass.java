/*
 * Wraps a list of location entries, starting it as an empty ArrayList so callers can add entries
 * without a null check.
 */
package velretor.com.blellibrary.ble.model.fixedLocationResponse;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class BLEDestinationLocationClass implements Serializable {
    @AlternateNames("my_location")
    public ArrayList<BLELocationClassResponse> myLocation;

    public BLEDestinationLocationClass(){
        this.myLocation = new ArrayList<>();
    }
}
