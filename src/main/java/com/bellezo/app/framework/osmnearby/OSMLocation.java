/*
 * Holds city, county and township names, each starting as an empty string, in a Serializable
 * model.
 */
package com.bellezo.app.framework.osmnearby;

import java.io.Serializable;

import unnamed.AlternateNames;

public class OSMLocation implements Serializable {

    @AlternateNames("city")
    public String city = "";

    @AlternateNames("county")
    public String county = "";

    @AlternateNames("township")
    public String township = "";
}
