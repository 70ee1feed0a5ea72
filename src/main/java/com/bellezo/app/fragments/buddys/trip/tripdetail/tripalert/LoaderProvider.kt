/*
 * Ignores its Long argument and returns the host's current loader.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

class LoaderProvider(private val host: FragSetNearByNotificationAlertDialog) : (Long) -> Any? {
    override fun invoke(t: Long): Any? = host.loader
}
