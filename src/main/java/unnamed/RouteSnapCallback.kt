package unnamed

import com.bellezo.app.framework.osrmsnap.OSRMSnapAPIRoutes

/**
 * Told the routes returned by the snap-to-road request.
 */
fun interface RouteSnapCallback {
    fun onRouteSnapped(osrmSnapAPIRoutes: OSRMSnapAPIRoutes)
}
