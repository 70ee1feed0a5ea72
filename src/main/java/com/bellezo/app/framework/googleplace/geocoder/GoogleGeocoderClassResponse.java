/*
 * One geocoder result: a formatted address and a geometry. Both are defaulted, so reading location
 * needs no null checks.
 */
package com.bellezo.app.framework.googleplace.geocoder;

import unnamed.AlternateNames;

public class GoogleGeocoderClassResponse {

    @AlternateNames("formatted_address")
    public String formattedAddress = "";

    @AlternateNames("geometry")
    public GoogleGeocoderGeometryClass googleGeocoderGeometryClass = new GoogleGeocoderGeometryClass();
}
