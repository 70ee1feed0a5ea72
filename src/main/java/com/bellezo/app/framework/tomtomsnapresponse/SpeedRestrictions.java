/*
 * Wraps a single MaximumSpeed value, null until set, as one link in the Properties to MaximumSpeed
 * chain.
 */
package com.bellezo.app.framework.tomtomsnapresponse;

import unnamed.AlternateNames;

public class SpeedRestrictions {

    @AlternateNames("maximumSpeed")
    private MaximumSpeed maximumSpeed;

    public MaximumSpeed getMaximumSpeed() {
        return maximumSpeed;
    }

    public void setMaximumSpeed(MaximumSpeed maximumSpeed) {
        this.maximumSpeed = maximumSpeed;
    }
}
