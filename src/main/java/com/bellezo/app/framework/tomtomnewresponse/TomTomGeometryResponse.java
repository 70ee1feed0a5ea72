/*
 * Coordinates held as a nested list of doubles; the outer list starts empty.
 */
package com.bellezo.app.framework.tomtomnewresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomGeometryResponse {

    @AlternateNames("coordinates")
    public ArrayList<ArrayList<Double>> coordinatesList = new ArrayList<>();
}
