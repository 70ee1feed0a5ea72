/*
 * One coordinate pair as doubles, both 0.0 when unset.
 */
package com.bellezo.app.framework.tomtomresponse;

import unnamed.AlternateNames;

public class TomTomPoints {

    @AlternateNames("latitude")
    public double latitude = 0.0;

    @AlternateNames("longitude")
    public double longitude = 0.0;

}
