/*
 * Holds the nearby road entries read from the "objects" key, in a list that starts empty.
 */
package com.bellezo.app.framework.osmnearby;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class OSMNearbyInfoResponse implements Serializable {

    @AlternateNames("objects")
    public ArrayList<OSMNearbyInfoClass> osmNearbyInfoClassArrayList = new ArrayList<>();

}
