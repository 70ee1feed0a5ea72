/*
 * One route: a summary and a list of legs, both built up front so neither starts null.
 */
package com.bellezo.app.framework.tomtomresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomRoutesClass {

    @AlternateNames("summary")
    public TomTomSummaryClass tomTomSummaryClass = new TomTomSummaryClass();

    @AlternateNames("legs")
    public ArrayList<TomTomLegs> legs = new ArrayList<>();
}
