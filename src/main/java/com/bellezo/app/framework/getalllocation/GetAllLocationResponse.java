/*
 * Response model that extends BaseModelClass and carries a list of LocationClassResponse entries
 * tagged with the key "data". The list starts empty rather than null.
 */
package com.bellezo.app.framework.getalllocation;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class GetAllLocationResponse extends BaseModelClass implements Serializable {

    @AlternateNames("data")
    public ArrayList<LocationClassResponse> locationAddressClassArrayList = new ArrayList<>();

}
