/*
 * Address of a road: country name, subdivision and code, road name, and a list of road numbers;
 * nothing has a default, so unset fields, the list included, stay null.
 */
package com.bellezo.app.framework.tomtomnewresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomAddressResponse {

    @AlternateNames("countryName")
    public String countryName;

    @AlternateNames("countrySubdivision")
    public String countrySubdivision;

    @AlternateNames("countryCode")
    public String countryCode;

    @AlternateNames("roadName")
    public String roadName;

    @AlternateNames("roadNumbers")
    public ArrayList<String> roadNumbers;
}
