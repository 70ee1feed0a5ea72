/*
 * Wraps a geocoder result's location, initialized to a location whose coordinates are zero.
 */
package com.bellezo.app.framework.googleplace.geocoder;

import unnamed.AlternateNames;

public class GoogleGeocoderGeometryClass {

    @AlternateNames("location")
    public GoogleGeocoderLocationClass googleGeocoderLocationClass = new GoogleGeocoderLocationClass();
}
