/*
 * One leg of a route, with its points in a list that starts empty.
 */
package com.bellezo.app.framework.tomtomresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomLegs {

    @AlternateNames("points")
    public ArrayList<TomTomPoints> points = new ArrayList<>();
}
