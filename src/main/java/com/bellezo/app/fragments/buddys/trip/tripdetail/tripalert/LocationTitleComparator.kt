/*
 * Orders two locations by title, ignoring case, and returns a negative, zero or positive result;
 * for example "beach" sorts before "Cafe".
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

object LocationTitleComparator : (LocationClassResponse, LocationClassResponse) -> Int {
    override fun invoke(
        locationListData: LocationClassResponse,
        locationListData1: LocationClassResponse
    ): Int {
        return locationListData.title.compareTo(locationListData1.title, ignoreCase = true)
    }
}
