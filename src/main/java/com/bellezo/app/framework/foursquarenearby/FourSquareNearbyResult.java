/*
 * One nearby place: name, distance, location type and a location address object.
 */
package com.bellezo.app.framework.foursquarenearby;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class FourSquareNearbyResult extends BaseModelClass {

    @AlternateNames("name")
    public String name = "";

    @AlternateNames("distance")
    public int distance = 0;

    /**
     * Has no default, so it stays null when the input carries no location.
     */
    @AlternateNames("location")
    public FourSquareNearbyLocationAddress fourSquareNearbyLocationAddress;

    @AlternateNames("location_type")
    public String locationType = "";


}
