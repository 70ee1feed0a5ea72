/*
 * Request body listing point entries annotated as points; the list starts empty and its element
 * type is Serializable too.
 */
package com.bellezo.app.framework.tomtompost;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomAPIPostRequest implements Serializable {

    @AlternateNames("points")
    public ArrayList<TomTomAPIPostRequestPoints> tomTomAPIPostRequestPoints = new ArrayList<>();

}
