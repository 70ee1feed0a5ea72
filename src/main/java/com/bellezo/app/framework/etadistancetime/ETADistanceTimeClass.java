/*
 * Holds an ETA time and distance as strings, both empty by default.
 */
package com.bellezo.app.framework.etadistancetime;

import unnamed.AlternateNames;

public class ETADistanceTimeClass {

    @AlternateNames("eta_time")
    public String etaTime = "";

    @AlternateNames("eta_distance")
    public String etaDistance = "";

}
