/*
 * Holds the list of geocoder results; it starts empty rather than null.
 */
package com.bellezo.app.framework.googleplace.geocoder;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class GoogleGeocoderResponse {
    @AlternateNames("results")
    public ArrayList<GoogleGeocoderClassResponse> googleGeocoderClassResponseArrayList = new ArrayList<>();
}
