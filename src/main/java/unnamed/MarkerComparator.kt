package unnamed

import com.google.android.gms.maps.model.Marker
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.MarkerDriveScore

/**
 * Orders trip markers by the MarkerDriveScore in their snippet: kind 0 by time (the replay
 * order), kind 1 by speed, highest first.
 */
class MarkerComparator(val kind: Int) : Comparator<Marker?> {
    override fun compare(a: Marker?, b: Marker?): Int {
        val first = App.gson.fromJson(MarkerDriveScore::class.java, a!!.snippet)
        val second = App.gson.fromJson(MarkerDriveScore::class.java, b!!.snippet)
        return if (kind == 0) first.time.compareTo(second.time) else second.speed.compareTo(first.speed)
    }
}
