/*
 * One point entry in GeoJSON Feature form: type defaults to Feature, and its geometry and
 * properties objects stay null until assigned.
 */
package com.bellezo.app.framework.tomtompost;

import java.io.Serializable;

import unnamed.AlternateNames;

public class TomTomAPIPostRequestPoints implements Serializable {

    @AlternateNames("type")
    public String type = "Feature";

    @AlternateNames("geometry")
    public TomTomGeometryRequest tomTomGeometryRequest;

    @AlternateNames("properties")
    public TomTomPropertiesRequest tomTomPropertiesRequest;

}
