package com.bellezo.app.framework.tomtomsnapresponse;

import unnamed.AlternateNames;

/**
 * The speed limit of a snapped road section and its unit.
 */
public class MaximumSpeed {

    @AlternateNames("value")
    private double value;

    @AlternateNames("unit")
    private String unit;

    public double getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
