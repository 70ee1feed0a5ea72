/*
 * Base-model response holding the nearby results list, empty rather than null by default.
 */
package com.bellezo.app.framework.foursquarenearby;

import com.bellezo.app.framework.BaseModelClass;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class FourSquareNearbyResponse extends BaseModelClass {

    @AlternateNames("results")
    public ArrayList<FourSquareNearbyResult> resultList = new ArrayList<>();

}
