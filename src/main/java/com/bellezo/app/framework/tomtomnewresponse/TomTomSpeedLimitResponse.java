/*
 * A speed limit as an int value with unit and type strings; value reads 0 when unset.
 */
package com.bellezo.app.framework.tomtomnewresponse;

import unnamed.AlternateNames;

public class TomTomSpeedLimitResponse {

    @AlternateNames("value")
    public int value;

    @AlternateNames("unit")
    public String unit;

    @AlternateNames("type")
    public String type;
}
