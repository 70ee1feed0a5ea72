/*
 * Base-model wrapper for a single address string, empty by default.
 */
package com.bellezo.app.framework.foursquarenearby;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class FourSquareNearbyLocationAddress extends BaseModelClass {

    @AlternateNames("address")
    public String address = "";
}
