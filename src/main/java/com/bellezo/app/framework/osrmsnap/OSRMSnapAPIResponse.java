/*
 * Holds the route list under the "routes" key, in a list that starts empty.
 */
package com.bellezo.app.framework.osrmsnap;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class OSRMSnapAPIResponse {

    @AlternateNames("routes")
    public ArrayList<OSRMSnapAPIRoutes> osrmSnapAPIRoutesArrayList = new ArrayList<>();

}
