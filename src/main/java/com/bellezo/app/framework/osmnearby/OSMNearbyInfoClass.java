/*
 * Describes one nearby road with class, name and ref strings and an integer distance, each mapped
 * from its annotated key.
 */
package com.bellezo.app.framework.osmnearby;

import java.io.Serializable;

import unnamed.AlternateNames;

public class OSMNearbyInfoClass implements Serializable {

    @AlternateNames("class")
    public String nearbyRoadClassName = "";

    @AlternateNames("name")
    public String nearbyRoadName = "";

    @AlternateNames("ref")
    public String nearbyRoadRef = "";

    /**
     * Starts at -1 rather than 0, so an unset distance differs from a distance of zero.
     */
    @AlternateNames("distance")
    public int nearbyRoadDistance = -1;

}
