/*
 * Top of the road response: a list of TomTomRouteResponse entries annotated as route, starting
 * empty.
 */
package com.bellezo.app.framework.tomtomnewresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomMainResponse {

    @AlternateNames("route")
    public ArrayList<TomTomRouteResponse> tomTomRouteResponseArrayList = new ArrayList<>();
}
