/*
 * One route with distance, duration and geometry; the numbers default to 0.0 and geometry to null.
 */
package com.bellezo.app.framework.osrmsnap;

import unnamed.AlternateNames;

public class OSRMSnapAPIRoutes {

    @AlternateNames("distance")
    public double distance;

    @AlternateNames("duration")
    public double duration;

    @AlternateNames("geometry")
    public String geometry;

}
