/*
 * Latitude and longitude as doubles, both 0 until they are populated.
 */
package com.bellezo.app.framework.googleplace.geocoder;

import unnamed.AlternateNames;

public class GoogleGeocoderLocationClass {

    @AlternateNames("lat")
    public double lat = 0;

    @AlternateNames("lng")
    public double lng = 0;
}
