/*
 * Serializable wrapper around a list of LocationClassResponse entries; the list starts empty and
 * is tagged with the same name as its field.
 */
package com.bellezo.app.framework.savemyfixedlocation;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class SaveMyLocationListResponse implements Serializable {
    @AlternateNames("locationAddressClasses")
    public ArrayList<LocationClassResponse> locationAddressClasses=new ArrayList<>();
}
