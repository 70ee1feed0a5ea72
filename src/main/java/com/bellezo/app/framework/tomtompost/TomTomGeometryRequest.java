/*
 * Point geometry whose type defaults to Point, with a coordinates list of doubles that starts
 * empty.
 */
package com.bellezo.app.framework.tomtompost;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomGeometryRequest implements Serializable {

    @AlternateNames("type")
    public String type = "Point";

    @AlternateNames("coordinates")
    public ArrayList<Double> coordinatesList = new ArrayList<>();
}
