/*
 * Mutable holder for the address part of a road-snap result: country code and name, subdivision,
 * municipality, road name and a list of road numbers. Each field is paired with the name in its
 * AlternateNames annotation and is read or replaced through plain getters and setters.
 */
package com.bellezo.app.framework.tomtomsnapresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class Address {

    @AlternateNames("countryCode")
    private String countryCode;

    @AlternateNames("countryName")
    private String countryName;

    @AlternateNames("countrySubdivision")
    private String countrySubdivision;

    @AlternateNames("municipality")
    private String municipality;

    @AlternateNames("roadName")
    private String roadName;

    @AlternateNames("roadNumbers")
    private ArrayList<String> roadNumbers = new ArrayList<>();

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountrySubdivision() {
        return countrySubdivision;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getRoadName() {
        return roadName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<String> getRoadNumbers() {
        return roadNumbers;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountrySubdivision(String countrySubdivision) {
        this.countrySubdivision = countrySubdivision;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setRoadNumbers(ArrayList<String> roadNumbers) {
        this.roadNumbers = roadNumbers;
    }
}
