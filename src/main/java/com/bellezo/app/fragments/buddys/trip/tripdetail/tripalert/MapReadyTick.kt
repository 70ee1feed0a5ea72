/*
 * Ignores the tick value and requests the map asynchronously, with the host dialog as its ready
 * callback.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import com.google.android.gms.maps.SupportMapFragment

class MapReadyTick(
    private val map: SupportMapFragment,
    private val host: FragSetNearByNotificationAlertDialog
) : (Long?) -> Unit {
    override fun invoke(t: Long?): Unit = map.getMapAsync(host)
}
