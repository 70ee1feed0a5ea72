/*
 * Holds one TomTom speed limit lookup at a point: string coordinates that default to "0.0", road
 * name, limit and creation time.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import java.io.Serializable;

import unnamed.AlternateNames;

/**
 * TomTom speed limit at a location
 */
public class TomTomSpeedLimitResponse implements Serializable {

    @AlternateNames("id")
    public long id;

    @AlternateNames("latitude")
    public String latitude = "0.0";

    @AlternateNames("longitude")
    public String longitude = "0.0";

    @AlternateNames("roadName")
    public String roadName = "";

    /**
     * The alternate name is "speedLimitTomTom", not the field's own name.
     */
    @AlternateNames("speedLimitTomTom")
    public double speedLimitInMile = 0.00;

    @AlternateNames("createdTime")
    public String createdTime = "";

}
