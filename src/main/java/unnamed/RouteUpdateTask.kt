package unnamed

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore

/**
 * Kind 12: once the snapped route is stored (RouteSnapUpdateCallback), the trip screen draws its
 * path again, the snapped part as the estimated one.
 */
class RouteUpdateTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        ((target as RouteSnapUpdateCallback).target as ActMyDriveScore).drawEstimatedPath()
    }
}
