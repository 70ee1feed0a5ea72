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
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.SemiCircleArcProgressBar
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import unnamed.AppUtils
import unnamed.HeaderAdapterInterface
import unnamed.HeaderBinding
import unnamed.MyTripHeaderViewHolder
import unnamed.LayoutBinding
import unnamed.OtoMessageBinding
import unnamed.TripActionCallback
import unnamed.MyTripViewHolder
import unnamed.ViewFinder

/**
 * The user's own drives, grouped under day headers. A tapped row is handed to listener; map
 * images come from the snapshot queue in snapshotGenerator.
 */
class MyTripAdapter(
    val context: FragmentActivity,
    val listener: TripActionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HeaderAdapterInterface<MyTripHeaderViewHolder> {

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

    override fun onCreateHeaderViewHolder(parent: RecyclerView): MyTripHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_trip, parent, false)
        val txtHeader = findRequiredView<TextView>(view, R.id.txtHeader)
        return MyTripHeaderViewHolder(this, HeaderBinding(view as LinearLayout, txtHeader, 3))
    }

    override fun onBindHeaderViewHolder(headerViewHolder: MyTripHeaderViewHolder, position: Int) {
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
        return MyTripViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int, payloads: MutableList<Any>) {
        // A "Bitmap_Updated" payload (sent once a snapshot is drawn) refreshes only the map image.
        if (holder is MyTripViewHolder && payloads.contains("Bitmap_Updated")) {
            holder.loadTripMap(holder.binding, trips[pos], pos)
        } else {
            onBindViewHolder(holder, pos)
        }
    }

    /**
     * A row as the Me page's trip list writes one: textTwo the day, textThree and textFour the
     * start and end times, textFive and textSix the start and end places, textSeven distance and
     * duration, textEight the drive score with textNine its status, textTen and textEleven the
     * speeding and phone-use counts (layoutOne), imageTwo the lock of a locked trip.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is MyTripViewHolder) {
            val trip = trips[pos]
            val binding = holder.binding
            holder.itemView.setSafeClickListener {
                listener.onTripClicked(trip)
            }
            val timePattern = if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
            binding.textTwo.text = AppUtils.getTripDateLabel(AppUtils.toLocalDateString(trip.tripStartTime, "yyyy-MM-dd HH:mm:ss"))
            binding.textThree.text = AppUtils.reformatDate(trip.tripStartTime, "yyyy-MM-dd HH:mm:ss", timePattern)
            binding.textFour.text = AppUtils.reformatDate(trip.tripEndTime, "yyyy-MM-dd HH:mm:ss", timePattern)
            binding.textSeven.text = AppUtils.formatDistanceWithUnit(trip.distance) + " • " + AppUtils.formatDuration(trip.duration)

            binding.textEight.text = ""
            binding.arcProgress.setPercent(0)
            binding.layoutOne.visibility = View.GONE
            if (App.isDriverMode(trip.userType)) {
                // A score is shown only for completed snaps of trips taken as a paid user.
                if (trip.isSnapCompleted && trip.tripAsPaidUser == 1) {
                    val driveScore = App.gson.fromJson(DriveScoreResponse::class.java, trip.driveScoreJson) as DriveScoreResponse
                    val score = AppUtils.computeDriveScoreStatus(driveScore, trip.distance)
                    binding.textEight.text = score.driveScoreValue.toString()
                    binding.textNine.text = score.status
                    binding.arcProgress.setPercent(score.driveScoreValue)
                    binding.arcProgress.setProgressBarColor(App.instance.getColor(score.progressColor))
                    // A score of 100 or more hides the speeding and phone-use counts.
                    if (score.driveScoreValue < 100) {
                        binding.layoutOne.visibility = View.VISIBLE
                        binding.textTen.text = driveScore.highSpeedList.size.toString()
                        binding.textEleven.text = driveScore.unlockAtHighSpeeds.size.toString()
                    }
                } else {
                    binding.textNine.text = "DS Not Calc."
                }
            } else {
                binding.textNine.text = "Rider"
            }
            AppUtils.setProgressBarWidths(binding.arcProgress, 4)

            if (AppUtils.getMyTripViewState(trip) == Constant.TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                binding.imageTwo.visibility = View.VISIBLE
                binding.textFive.text = App.instance.getString(R.string.start_location)
                binding.textSix.text = App.instance.getString(R.string.end_location)
            } else {
                binding.imageTwo.visibility = View.GONE
                setPlaceText(binding.textFive, trip, trip.tripStartResponse, true)
                setPlaceText(binding.textSix, trip, trip.tripEndResponse, false)
            }
            holder.loadTripMap(holder.binding, trip, pos)
        }
    }

    /**
     * A saved place (type "5") by its name, a family member's place as "Ann's Home", another typed
     * place by its label; an untyped one (none or "6") by the trip's address.
     */
    private fun setPlaceText(view: TextView, trip: MyTripOtozenResponse, place: TripResponse?, isStart: Boolean) {
        view.text = ""
        if (place == null) return
        if (place.locationType == null || place.locationType.equals("6", true)) {
            AppUtils.setLocationText(view, trip, isStart)
            return
        }
        if (place.locationType.equals("5", true)) {
            place.buddyProfile = ""
            place.displayLocationName = place.savedLocationName
        } else if (place.userBuddyId.isNotEmpty()) {
            val name = AppUtils.getFirstWord(place.buddyName.orEmpty().ifEmpty { AppUtils.getBuddyNameOrUnknown(place.userBuddyId) }.ifEmpty { "Unknown" })
            place.displayLocationName = name + "'s " + AppUtils.getLocationTypeName(place.locationType)
            place.buddyProfile = AppUtils.getBuddyProfilePic(place.userBuddyId)
        } else {
            place.buddyProfile = ""
            place.displayLocationName = AppUtils.getLocationLabel(place.locationType, "")
        }
        view.text = place.displayLocationName
    }
}
