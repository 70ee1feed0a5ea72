package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

/**
 * One queued request to draw a trip's map snapshot for the row at position of adapter.
 */
class MyTripSnapshotTask(
    @JvmField val context: Context?,
    @JvmField val myTrip: MyTripOtozenResponse,
    @JvmField val position: Int,
    @JvmField val adapter: RecyclerView.Adapter<*>?
) {
    val trip: MyTripOtozenResponse
        get() = myTrip
}
