package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * A buddy's marker drawn as a view (custom_otozen_map_marker) in the map's marker frame, kept at the
 * screen point of its position. Markers are equal when their buddy ids are equal.
 */
class BuddyMarker {
    var map: GoogleMap? = null
    var buddyId: Int = 0
    var position: LatLng? = null
    var clickListeners: ArrayList<Any>? = null
    var view: View? = null
    var buddyData: GetBuddyData? = null
    var leader: BuddyMarker? = null
    val cluster = ArrayList<BuddyMarker>()

    fun bind(data: GetBuddyData) {
        buddyData = data
        if (data.userBuddyId.isNotEmpty()) buddyId = data.userBuddyId.toInt()
    }

    fun attachTo(frame: FrameLayout?): Boolean {
        if (frame == null || map == null) return false
        val markerView = LayoutInflater.from(frame.context).inflate(R.layout.custom_otozen_map_marker, frame, false)
        val name = buddyData?.name
        if (!name.isNullOrEmpty()) markerView.findViewById<TextView>(R.id.txtFirstLatter)?.text = name.substring(0, 1)
        frame.addView(markerView)
        view = markerView
        moveTo(position)
        return true
    }

    fun moveTo(latLng: LatLng?) {
        val markerView = view ?: return
        val googleMap = map ?: return
        if (latLng == null) return
        position = latLng
        val point = googleMap.projection.toScreenLocation(latLng)
        markerView.x = point.x - markerView.width / 2f
        markerView.y = (point.y - markerView.height).toFloat()
        // A member of a cluster other than its leader is hidden behind the leader.
        markerView.visibility = if (leader == null || leader === this) View.VISIBLE else View.GONE
    }

    fun setCluster(leader: BuddyMarker?, members: ArrayList<BuddyMarker>) {
        this.leader = leader
        cluster.clear()
        cluster.addAll(members)
    }

    fun setHighlighted(highlighted: Boolean) {
        view?.isSelected = highlighted
    }

    fun updateScale() {
        moveTo(position)
    }

    fun destroy() {
        val markerView = view ?: return
        (markerView.parent as? FrameLayout)?.removeView(markerView)
        view = null
    }

    override fun equals(other: Any?): Boolean = other is BuddyMarker && other.buddyId == buddyId

    override fun hashCode(): Int = buddyId
}
