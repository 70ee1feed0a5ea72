/*
 * Groups an address, an id and speed restrictions for one snap result entry; all three stay null
 * until set, so a reader walking from properties to speed restrictions to maximum speed must check
 * each step.
 */
package com.bellezo.app.framework.tomtomsnapresponse;

import unnamed.AlternateNames;

public class Properties {

    @AlternateNames("address")
    private Address address;

    @AlternateNames("id")
    private String id;

    @AlternateNames("speedRestrictions")
    private SpeedRestrictions speedRestrictions;

    public Address getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null until setSpeedRestrictions is called.
     */
    public SpeedRestrictions getSpeedRestrictions() {
        return speedRestrictions;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSpeedRestrictions(SpeedRestrictions speedRestrictions) {
        this.speedRestrictions = speedRestrictions;
    }
}
