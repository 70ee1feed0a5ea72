package com.bellezo.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.bellezo.app.R
import com.bellezo.app.helper.SemiCircleArcProgressBar
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import unnamed.AppUtils
import unnamed.HeaderAdapterInterface
import unnamed.HeaderBinding
import unnamed.HeaderViewHolder2
import unnamed.LayoutBinding
import unnamed.OtoMessageBinding
import unnamed.TripActionCallback
import unnamed.TripViewHolder2
import unnamed.ViewFinder

/**
 * The user's own drives, grouped under day headers. A tapped row is handed to listener; map
 * images come from the snapshot queue in snapshotGenerator.
 */
class MyTripAdapter(
    val context: FragmentActivity,
    val listener: TripActionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HeaderAdapterInterface<HeaderViewHolder2> {

    /**
     * Backing list for every row; it is replaced only through setTrips.
     */
    val trips: ArrayList<MyTripOtozenResponse> = ArrayList()

    /**
     * Shared snapshot queue. When it is null, rows without a map bitmap never queue a snapshot.
     */
    var snapshotGenerator: LayoutBinding? = null

    @Synchronized
    fun setTrips(arrData: List<MyTripOtozenResponse>) {
        this.trips.clear()
        this.trips.addAll(arrData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = trips.size

    // Looks up a required child view, failing the same way generated view bindings do
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        val found = ViewFinder.findChildViewById(root, id) as T?
        return found
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onCreateHeaderViewHolder(parent: RecyclerView): HeaderViewHolder2 {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_trip, parent, false)
        val txtHeader = findRequiredView<TextView>(view, R.id.txtHeader)
        return HeaderViewHolder2(this, HeaderBinding(view as LinearLayout, txtHeader, 3))
    }

    override fun onBindHeaderViewHolder(headerViewHolder: HeaderViewHolder2, position: Int) {
        val trip = trips[position]
        val date = AppUtils.toLocalDateString(trip.tripStartTime, "yyyy-MM-dd HH:mm:ss")
        headerViewHolder.binding.txtHeader.text = AppUtils.getTripDateLabel(date)
    }

    /**
     * Rows that share a headerId are grouped under one header.
     */
    override fun getHeaderId(position: Int): Long = trips[position].headerId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_trip, parent, false)
        val binding = OtoMessageBinding(
            view as SwipeRevealLayout,
            findRequiredView<CardView>(view, R.id.arcCard),
            findRequiredView<CardView>(view, R.id.arcFrame),
            findRequiredView<CardView>(view, R.id.buttonCard),
            findRequiredView<FrameLayout>(view, R.id.frameContainer),
            findRequiredView<SemiCircleArcProgressBar>(view, R.id.arcProgress),
            findRequiredView<ImageView>(view, R.id.imageThree),
            findRequiredView<ImageView>(view, R.id.imageOne),
            findRequiredView<ImageView>(view, R.id.imageFive),
            findRequiredView<ImageView>(view, R.id.imageNine),
            findRequiredView<ImageView>(view, R.id.imageSix),
            findRequiredView<ImageView>(view, R.id.imageTwo),
            findRequiredView<ImageView>(view, R.id.imageFour),
            findRequiredView<ImageView>(view, R.id.imageEight),
            findRequiredView<ImageView>(view, R.id.imageSeven),
            findRequiredView<LinearLayout>(view, R.id.layoutOne),
            findRequiredView<LinearLayout>(view, R.id.layoutTwo),
            findRequiredView<ImageView>(view, R.id.imageEleven),
            findRequiredView<ProgressBar>(view, R.id.textOne),
            findRequiredView<ImageView>(view, R.id.imageTen),
            findRequiredView<SwipeRevealLayout>(view, R.id.swipeLayout),
            findRequiredView<TextView>(view, R.id.textEleven),
            findRequiredView<TextView>(view, R.id.textTwelve),
            findRequiredView<TextView>(view, R.id.textSix),
            findRequiredView<TextView>(view, R.id.textNine),
            findRequiredView<TextView>(view, R.id.textFourteen),
            findRequiredView<TextView>(view, R.id.textEight),
            findRequiredView<TextView>(view, R.id.textThirteen),
            findRequiredView<TextView>(view, R.id.textFour),
            findRequiredView<TextView>(view, R.id.textFive),
            findRequiredView<TextView>(view, R.id.textTwo),
            findRequiredView<TextView>(view, R.id.textThree),
            findRequiredView<TextView>(view, R.id.textSeven),
            findRequiredView<TextView>(view, R.id.textTen)
        )
        return TripViewHolder2(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int, payloads: MutableList<Any>) {
        // A "Bitmap_Updated" payload (sent once a snapshot is drawn) refreshes only the map image.
        if (holder is TripViewHolder2 && payloads.contains("Bitmap_Updated")) {
            holder.loadTripMap(holder.binding, trips[pos], pos)
        } else {
            onBindViewHolder(holder, pos)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is TripViewHolder2) {
            val trip = trips[pos]
            holder.itemView.setSafeClickListener {
                listener.onTripClicked(trip)
            }
            holder.loadTripMap(holder.binding, trip, pos)
        }
    }
}
