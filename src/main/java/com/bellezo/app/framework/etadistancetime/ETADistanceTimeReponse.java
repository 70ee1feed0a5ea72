/*
 * Base-model response whose data payload, created non-null, is the ETA time and distance.
 */
package com.bellezo.app.framework.etadistancetime;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class ETADistanceTimeReponse extends BaseModelClass {

    @AlternateNames("data")
    public ETADistanceTimeClass etaDistanceTimeClass = new ETADistanceTimeClass();
}
