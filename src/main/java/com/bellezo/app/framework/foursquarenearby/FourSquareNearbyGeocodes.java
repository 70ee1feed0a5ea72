/*
 * Base-model response carrying a main latitude and longitude.
 */
package com.bellezo.app.framework.foursquarenearby;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class FourSquareNearbyGeocodes extends BaseModelClass {

    /**
     * Has no default, so it stays null unless filled; its coordinates default to 0.
     */
    @AlternateNames("main")
    public FourSquareNearbyMain fourSquareNearbyMain;

    public static class FourSquareNearbyMain {
        @AlternateNames("latitude")
        public double latitude;

        @AlternateNames("longitude")
        public double longitude;
    }
}
