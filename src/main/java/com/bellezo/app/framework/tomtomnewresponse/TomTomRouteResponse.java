/*
 * Pairs a geometry with its properties; both start null, so check them before reading nested
 * values.
 */
package com.bellezo.app.framework.tomtomnewresponse;

import unnamed.AlternateNames;

public class TomTomRouteResponse {

    @AlternateNames("geometry")
    public TomTomGeometryResponse tomTomGeometryResponse;

    @AlternateNames("properties")
    public TomTomPropertiesResponse tomTomPropertiesResponse;

}
