/*
 * Turns a list of past trip notifications into RecyclerView rows: a loading placeholder, an
 * own-trip row or a full trip card, with date headers supplied through HeaderAdapterInterface.
 * setTrips fills the shared trips list, and buddyData and imageQueue are set from outside;
 * getItemViewType, onCreateViewHolder and onBindViewHolder then read all three for each row. A
 * full bind first hides every optional view, then finds the trip's start and end notifications. It
 * fills locations, warnings, distance and the drive-score cards according to the view state
 * AppUtils.getTripViewState derives from the trip and buddyData. Map images come from the trip's
 * cached bitmap when it has one; otherwise a load task is queued at most once per trip UUID, and a
 * bind carrying the "Bitmap_Updated" payload redraws only the map. Clicks reach the
 * PermissionHolder2 listener with the bound position and a ClickType.
 */
package com.bellezo.app.adapters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.helper.SemiCircleArcProgressBar
import com.bellezo.app.helper.buildEditedTripDataFromNotification
import com.bellezo.app.helper.setSafeClickListener
import unnamed.PrefsHelper
import unnamed.BuddyTripViewHolder
import unnamed.HeaderBinding
import unnamed.BuddyViewHolder
import unnamed.TaskExecutor
import unnamed.FooterViewHolder
import unnamed.PicassoHolder
import unnamed.PlaceholderViewHolder
import unnamed.ViewInflater
import unnamed.AppUtils
import unnamed.PathDecoder
import unnamed.ColorUtils
import unnamed.ImageLoadTask
import unnamed.HeaderAdapterInterface
import unnamed.FooterBinding
import unnamed.PermissionHolder2
import unnamed.ViewFinder
import unnamed.LayoutBinding
import unnamed.TripDataBinding
import java.util.ArrayDeque
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every row is read from trips by position, for its view type, its header id and its bind data, so
 * trips must match what RecyclerView was last notified about. The context parameter is not stored.
 */
class AdapterBuddyTripList(
    context: FragmentActivity,
    val listener: PermissionHolder2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HeaderAdapterInterface<BuddyViewHolder> {

    /**
     * Holders read this same list through holder.adapter.trips. setTrips refills it in place
     * instead of assigning a new list, so every reader keeps seeing one list object.
     */
    val trips: ArrayList<PastTripNotificationClass> = ArrayList()

    /**
     * Synchronized so two concurrent replacements cannot interleave their clear and addAll calls.
     * The entries are copied out of the CopyOnWriteArrayList. No notify call is made here, so the
     * caller must notify the adapter afterwards.
     */
    @Synchronized
    fun setTrips(arrData: CopyOnWriteArrayList<PastTripNotificationClass>) {
        this.trips.clear()
        this.trips.addAll(arrData)
    }

    /**
     * Progress placeholders are entries in trips too, so each entry, placeholder or not, is
     * exactly one row.
     */
    override fun getItemCount(): Int {
        return trips.size
    }

    /**
     * Holds the background map-load state used during a full bind. pendingTasks is the deque of
     * tasks and also the lock, bitmapSourceImageIndex is the set of UUIDs already queued, and
     * executor is signalled after each push. While this is null, no load task is ever queued.
     */
    var imageQueue: LayoutBinding? = null
    /**
     * The current buddy. It is used to detect the user's own trip in getItemViewType, to derive
     * each row's view state and to pick the paid-user branches. While it is null, no row becomes
     * an own-trip row.
     */
    var buddyData: GetBuddyData? = null


    /**
     * Both special types are negative, so they can never collide with the position-based types
     * that getItemViewType returns for ordinary trip rows, which are always 0 or more.
     */
    val progressViewType = -1
    val ownTripViewType = -2

    // Looks up a required child view, failing the same way generated view bindings do
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        // T is erased, so this cast checks nothing at runtime. A view of the wrong class only
        // fails with a ClassCastException at the call site that uses the result as T.
        @Suppress("UNCHECKED_CAST")
        val found = ViewFinder.findChildViewById(root, id) as T?
        return found
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The own-trip test runs first. With busyMode "0" and a UUID matching the trip's
     * (case-insensitive), the row is an own-trip row even if isShowProgress is set. Otherwise
     * progress rows get -1 and every other row gets its own position as view type, so holders are
     * pooled per position: the card at position 3 has type 3 and only reuses holders created for
     * type 3.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = trips[position]
        if (buddyData != null && buddyData!!.busyMode
                .equals("0", ignoreCase = true)
            && buddyData?.UUID.equals(obj.UUID, ignoreCase = true)
        ) {
            return ownTripViewType
        } else return if (trips[position].isShowProgress) {
            progressViewType
        } else {
            position
        }
    }

    /**
     * Inflates the header layout and wraps it in a HeaderBinding and a BuddyViewHolder tied to
     * this adapter. A layout without txtHeader throws from findRequiredView.
     */
    override fun onCreateHeaderViewHolder(parent: RecyclerView): BuddyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_trip_notification, parent, false)
        val txtHeader = findRequiredView<TextView>(view, R.id.txtHeader)
        val binding = HeaderBinding(view as LinearLayout, txtHeader, 2)
        return BuddyViewHolder(this, binding)
    }

    /**
     * Reads the trip through the holder's adapter, which is this adapter because
     * onCreateHeaderViewHolder passes this.
     */
    override fun onBindHeaderViewHolder(headerViewHolder: BuddyViewHolder, position: Int) {
        val obj = headerViewHolder.adapter.trips[position]
        // Headers of progress rows are hidden, and no date is formatted for them.
        if (obj.isShowProgress) {
            headerViewHolder.itemView.visibility = View.GONE
            return
        }
        // createdAt is converted with the "yyyy-MM-dd HH:mm:ss" pattern into a local date string.
        // getTripDateLabel then turns that string into the header text.
        val date = AppUtils.toLocalDateString(obj.createdAt, "yyyy-MM-dd HH:mm:ss")
        val header = AppUtils.getTripDateLabel(date)
        headerViewHolder.binding.txtHeader.text = header

    }

    /**
     * The id is taken from the stored trip unchanged. Nothing here derives it from createdAt.
     */
    override fun getHeaderId(position: Int): Long = trips[position].headerId


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Progress rows only require that the animation view exists. The lookup result is
        // discarded, so the call acts as a check that throws when the layout lacks animation_view.
        if (viewType == progressViewType) {
            val view = ViewInflater.inflate(
                parent,
                R.layout.item_trip_progress_view,
                parent,
                false
            )
            findRequiredView<LottieAnimationView>(view, R.id.animation_view)
            return PlaceholderViewHolder(view as LinearLayout)
        } else if (viewType == ownTripViewType) {
            // Own-trip rows inflate FooterBinding into the parent and keep only its root view in
            // the holder.
            return FooterViewHolder(
                FooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ).root
            )
        } else {
            // Every other view type, which includes each position-based type, inflates the full
            // trip card.
            val view = ViewInflater.inflate(
                parent,
                R.layout.item_trip_data,
                parent,
                false
            )
            // Each lookup throws if its id is missing from the layout. A broken layout therefore
            // fails when the holder is created, not partway through a bind.
            val cvDriveScore = findRequiredView<CardView>(view, R.id.cvDriveScore)
            val cvPhoneUsage = findRequiredView<CardView>(view, R.id.cvPhoneUsage)
            val cvSpeeding = findRequiredView<CardView>(view, R.id.cvSpeeding)
            val driveScoreProgress =
                findRequiredView<SemiCircleArcProgressBar>(view, R.id.driveScoreProgress)
            val imgDriveScoreErrorInfo = findRequiredView<ImageView>(view, R.id.imgDriveScoreErrorInfo)
            val imgEndLocation = findRequiredView<ImageView>(view, R.id.imgEndLocation)
            val imgLockDriveScoreBuddy = findRequiredView<ImageView>(view, R.id.imgLockDriveScoreBuddy)
            val imgPhoneUsageLock = findRequiredView<ImageView>(view, R.id.imgPhoneUsageLock)
            val imgSpeedingLock = findRequiredView<ImageView>(view, R.id.imgSpeedingLock)
            val imgStartLocation = findRequiredView<ImageView>(view, R.id.imgStartLocation)
            val imgTripEdited = findRequiredView<ImageView>(view, R.id.imgTripEdited)
            val imgUserType = findRequiredView<ImageView>(view, R.id.imgUserType)
            val imgWarning = findRequiredView<ImageView>(view, R.id.imgWarning)
            val lnrEndTrip = findRequiredView<LinearLayout>(view, R.id.lnrEndTrip)
            val root = view as LinearLayout
            val lnrStartSep = findRequiredView<LinearLayout>(view, R.id.lnrStartSep)
            val lnrStartTrip = findRequiredView<LinearLayout>(view, R.id.lnrStartTrip)
            val lnrTopColorBackground = findRequiredView<LinearLayout>(view, R.id.lnrTopColorBackground)
            val lnrUserTypeTimeDistance =
                findRequiredView<LinearLayout>(view, R.id.lnrUserTypeTimeDistance)
            val mapBitmap = findRequiredView<ImageView>(view, R.id.mapBitmap)
            val progressWheel = findRequiredView<ProgressBar>(view, R.id.progressWheel)
            val snapRefresh = findRequiredView<ImageView>(view, R.id.snapRefresh)
            val txtDistanceDuration = findRequiredView<TextView>(view, R.id.txtDistanceDuration)
            val txtDriveScore = findRequiredView<TextView>(view, R.id.txtDriveScore)
            val txtEndDate = findRequiredView<TextView>(view, R.id.txtEndDate)
            val txtEndLocation = findRequiredView<TextView>(view, R.id.txtEndLocation)
            val txtPhoneUsage = findRequiredView<TextView>(view, R.id.txtPhoneUsage)
            val txtSpeeding = findRequiredView<TextView>(view, R.id.txtSpeeding)
            val txtStartDate = findRequiredView<TextView>(view, R.id.txtStartDate)
            val txtStartLocation = findRequiredView<TextView>(view, R.id.txtStartLocation)
            val txtStatus = findRequiredView<TextView>(view, R.id.txtStatus)
            val txtTripAccessType = findRequiredView<TextView>(view, R.id.txtTripAccessType)
            val txtUserType = findRequiredView<TextView>(view, R.id.txtUserType)
            // The arguments are positional, so their order must follow TripDataBinding's
            // constructor. Swapping two views of the same class would still compile but would bind
            // data into the wrong view.
            return BuddyTripViewHolder(
                this,
                TripDataBinding(
                    root, cvDriveScore, cvPhoneUsage, cvSpeeding,
                    driveScoreProgress, imgDriveScoreErrorInfo, imgEndLocation,
                    imgLockDriveScoreBuddy, imgPhoneUsageLock, imgSpeedingLock,
                    imgStartLocation, imgTripEdited, imgUserType, imgWarning, lnrEndTrip,
                    lnrStartSep, lnrStartTrip, lnrTopColorBackground, lnrUserTypeTimeDistance,
                    mapBitmap, progressWheel, snapRefresh, txtDistanceDuration, txtDriveScore,
                    txtEndDate, txtEndLocation, txtPhoneUsage, txtSpeeding, txtStartDate,
                    txtStartLocation, txtStatus, txtTripAccessType, txtUserType
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        pos: Int,
        payloads: MutableList<Any>
    ) {
        // This path runs only for trip cards whose payloads include "Bitmap_Updated". Any other
        // payload, an empty payload list or another holder type falls through to the full bind.
        if (holder is BuddyTripViewHolder && !payloads.isEmpty() && payloads.contains(
                "Bitmap_Updated"
            )
        ) {
            // Payload present → only rebind the bitmap, not the entire row
            val obj = holder.adapter.trips[pos]
            // The view state is recomputed here, so a buddyData change since the last full bind
            // decides whether the map is shown at all.
            val viewState =
                AppUtils.getTripViewState(obj, holder.adapter.buddyData)
            // Restricted states show the locked placeholder instead of a map and stop there.
            if (viewState !== TripViewStateEnum.TRIP_FULL_ACCESS && viewState !== TripViewStateEnum.TRIP_PARTIAL_ACCESS) {
                holder.binding.mapBitmap
                    .setImageResource(R.drawable.ic_locked_trip_free_user)
                return
            }
            // Cancelling first keeps a Picasso request from an earlier bind from writing into this
            // view after the new image is set. Clearing the drawable keeps the previous row's map
            // from showing in the meantime.
            PicassoHolder.get().cancelRequest(holder.binding.mapBitmap)
            holder.binding.mapBitmap.setImageDrawable(null)
            // A bitmap cached on the trip is preferred. Otherwise a fitted, center-cropped request
            // from PicassoHolder loads into the view with no callback.
            if (obj.mapBitmap != null) {
                holder.binding.mapBitmap.setImageBitmap(obj.mapBitmap)
            } else {
                val request = PicassoHolder.get().createRequest()
                request.fit()
                request.centerCrop()
                request.into(holder.binding.mapBitmap, null)
            }
        } else {
            // Full bind for new rows or when adapter explicitly calls onBindViewHolder
            onBindViewHolder(holder, pos)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Only trip cards and own-trip rows are bound here. Progress rows keep their inflated
        // layout unchanged.
        if (holder is BuddyTripViewHolder) {
            val obj = holder.adapter.trips[pos]

            // Item click
            holder.itemView.setSafeClickListener {
                // The lambda captures pos from this bind, so the listener receives the position
                // the row had when it was last bound.
                listener.onBuddyTripClick(pos, ClickType.ITEM_CLICK)
            }

            // Computed once per bind from the trip and buddyData. The start, end, map and score
            // branches below all key off this one value.
            val viewState: TripViewStateEnum =
                AppUtils.getTripViewState(obj, holder.adapter.buddyData)
            val binding = holder.binding

            // Badge with the view state id, shown only when the preference is set
            binding.txtTripAccessType.setText(viewState.ordinal.toString() + "")
            // A missing preference counts as false, which keeps the badge hidden.
            binding.txtTripAccessType.setVisibility(
                if (PrefsHelper.getBoolean(
                        "IS_SHOW_BATTERY_PERCENTAGE",
                        false
                    )
                ) View.VISIBLE else View.GONE
            )

            // --- Baseline: hide all optional views ---
            binding.lnrTopColorBackground.setVisibility(View.GONE)
            binding.cvDriveScore.setVisibility(View.GONE)
            binding.cvSpeeding.setVisibility(View.GONE)
            binding.cvPhoneUsage.setVisibility(View.GONE)
            binding.imgLockDriveScoreBuddy.setVisibility(View.GONE)
            binding.imgSpeedingLock.setVisibility(View.GONE)
            binding.imgPhoneUsageLock.setVisibility(View.GONE)
            binding.txtDriveScore.setVisibility(View.GONE)
            binding.txtSpeeding.setVisibility(View.GONE)
            binding.txtPhoneUsage.setVisibility(View.GONE)
            binding.progressWheel.setVisibility(View.GONE)
            binding.snapRefresh.setVisibility(View.GONE)
            binding.imgDriveScoreErrorInfo.setVisibility(View.GONE)
            binding.lnrStartTrip.setVisibility(View.GONE)
            binding.lnrUserTypeTimeDistance.setVisibility(View.GONE)
            binding.lnrEndTrip.setVisibility(View.GONE)
            binding.imgTripEdited.setVisibility(View.GONE)
            binding.imgWarning.setVisibility(View.GONE)
            binding.lnrStartSep.setVisibility(View.GONE)
            binding.mapBitmap.setVisibility(View.GONE)
            // "Upgrade" is the default status. It stays whenever a branch sets no status of its
            // own, e.g. a full-access driver trip whose drive score value is 0.
            binding.txtStatus.setText("Upgrade")

            // --- Check for Start and End Trip notifications ---
            val startNotif = NotificationTripData()
            // The probe carries only a type and isCheckNotificationType. indexOf and lastIndexOf
            // compare through NotificationTripData's equals, so which entries count as matches
            // depends on that method.
            startNotif.type = "33"
            startNotif.isCheckNotificationType = true
            val startIndex = obj.tripNotificationDataList.indexOf(startNotif)
            // The separator shows only when a type "33" entry exists and the list also holds other
            // entries. A list of that entry plus one type "34" entry (size 2) shows it; a list
            // holding only the type "33" entry hides it.
            binding.lnrStartSep.setVisibility(
                if (obj.tripNotificationDataList.size != 1 && startIndex != -1)
                    View.VISIBLE
                else
                    View.GONE
            )

            // A second probe finds the last match. With several type "33" entries, the separator
            // is decided by the first one and the start row is filled from the last one.
            val startLastNotif = NotificationTripData()
            startLastNotif.type = "33"
            startLastNotif.isCheckNotificationType = true
            val startIndexLast = obj.tripNotificationDataList.lastIndexOf(startLastNotif)

            // The end entry is the last type "34" match. A -1 from either lookup leaves that part
            // of the card hidden as set by the baseline.
            val endNotif = NotificationTripData()
            endNotif.type = "34"
            endNotif.isCheckNotificationType = true
            val endIndex = obj.tripNotificationDataList.lastIndexOf(endNotif)

            // Fills the start row from the last type "33" entry. The row was hidden by the
            // baseline and is made visible here.
            if (startIndexLast != -1) {
                val data = obj.tripNotificationDataList[startIndexLast]
                binding.lnrStartTrip.visibility = View.VISIBLE
                binding.txtStartLocation.setText("")
                // Fully restricted trips show the placeholder start text and a lock icon, but
                // still show the start time of day.
                if (viewState === TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                    binding.txtStartLocation.setText(
                        App.instance.getString(R.string.start_location)
                    )
                    binding.imgStartLocation.setImageResource(R.drawable.lock_big)
                    binding.txtStartDate.setText(AppUtils.formatTimeOfDay(data.createdAt))
                } else {
                    binding.imgStartLocation.setImageResource(AppUtils.getPlaceIconRes(data.locationType))
                    // A non-empty locationType means a known place, shown by its capitalized
                    // locationName with the icon chosen above. Otherwise the stored address is
                    // used, or "" when there is none.
                    var startName: String?
                    if (data.locationType != null && data.locationType.length > 0) {
                        startName = AppUtils.capitalize(data.locationName)
                    } else {
                        startName =
                            if (data.startEndLocationAddress != null && data.startEndLocationAddress.length > 0) data.startEndLocationAddress else ""
                        // A non-empty label from getLocationLabel for the coordinates replaces the
                        // address, and its second part picks the icon. With an empty locationType
                        // and a label whose first part is non-empty, that label and its icon are
                        // shown; with an empty first part, the address stays together with the
                        // icon from locationType.
                        val (first, second) = AppUtils.getLocationLabel(
                            LatLng(
                                data.startEndLocationLatitude.toDouble(),
                                data.startEndLocationLongitude.toDouble()
                            )
                        )
                        if (first != null && first.length > 0) {
                            startName = first
                            binding.imgStartLocation.setImageResource(
                                AppUtils.getPlaceIconRes(
                                    second
                                )
                            )
                        }
                    }
                    // A null name is shown as an empty string.
                    binding.txtStartLocation.setText(startName ?: "", TextView.BufferType.SPANNABLE)
                    binding.txtStartDate.setText(AppUtils.formatTimeOfDay(data.createdAt))
                }
            }

            // Everything from here to the end of the card depends on the end entry. A trip without
            // one keeps the end row, map, score cards and top bar hidden.
            if (endIndex != -1) {
                val data = obj.tripNotificationDataList[endIndex]

                // The edited marker and the warning icon both need tripRelatedInfoClass. Without
                // it, both stay hidden from the baseline.
                if (data.tripRelatedInfoClass != null) {
                    // The marker shows when any one of trip mode, speeding or phone usage is
                    // flagged as edited in the data built from this notification.
                    val editData = buildEditedTripDataFromNotification(data, "")
                    val isEdited = editData.tripModeEdited
                            || editData.speedingEdited
                            || editData.phoneUsageEdited
                    binding.imgTripEdited.setVisibility(if (isEdited) View.VISIBLE else View.GONE)

                    // An empty tripEndBattery counts as 100, so a missing value never raises the
                    // battery warning. Any other value must parse as an integer or toInt throws.
                    val batteryLevel =
                        if (data.tripRelatedInfoClass.tripEndBattery.length == 0) 100 else data.tripRelatedInfoClass.tripEndBattery.toInt()

                    // The warning shows when cellular is 0, wifi is 0, or the battery is under 10.
                    if (data.tripRelatedInfoClass.cellularStatus == 0 || data.tripRelatedInfoClass.wifiStatus == 0 || batteryLevel < 10) {
                        binding.imgWarning.setVisibility(View.VISIBLE)
                        // Two or more problems at once get the generic error icon, and a single
                        // problem gets its own icon. Cellular 0, wifi 1, battery 50 gives
                        // ic_cellular_off; cellular 0 with battery 5 gives ic_error_icon_72_72.
                        if ((data.tripRelatedInfoClass.cellularStatus == 0 && data.tripRelatedInfoClass.wifiStatus == 0) || (data.tripRelatedInfoClass.cellularStatus == 0 && batteryLevel < 10) || (data.tripRelatedInfoClass.wifiStatus == 0 && batteryLevel < 10)) {
                            binding.imgWarning.setImageResource(R.drawable.ic_error_icon_72_72)
                        } else if (data.tripRelatedInfoClass.cellularStatus == 0) {
                            binding.imgWarning.setImageResource(R.drawable.ic_cellular_off)
                        } else if (data.tripRelatedInfoClass.wifiStatus == 0) {
                            binding.imgWarning.setImageResource(R.drawable.ic_wifi_disable)
                        } else if (batteryLevel < 10) {
                            binding.imgWarning.setImageResource(R.drawable.ic_battery_level)
                        } else {
                            binding.imgWarning.setImageResource(R.drawable.ic_error_icon_72_72)
                        }
                    }
                }

                // A userType of "1" or "2" counts as a rider. Any other value, including a missing
                // tripRelatedInfoClass, shows Driver.
                val userType = data.tripRelatedInfoClass?.userType
                if (userType == "1" || userType == "2") {
                    binding.txtUserType.setText("Rider")
                    binding.imgUserType.setImageResource(R.drawable.ic_passenger_type)
                } else {
                    binding.txtUserType.setText("Driver")
                    binding.imgUserType.setImageResource(R.drawable.ic_driver_type)
                }

                // These are the parts the baseline hid. They show for every trip with an end
                // entry, whatever its view state.
                binding.lnrEndTrip.visibility = View.VISIBLE
                binding.lnrUserTypeTimeDistance.visibility = View.VISIBLE
                binding.lnrTopColorBackground.visibility = View.VISIBLE
                binding.mapBitmap.visibility = View.VISIBLE

                // Only full and partial access show a map. They use the same cancel, clear and
                // cached-bitmap steps as the payload path.
                if (viewState === TripViewStateEnum.TRIP_FULL_ACCESS || viewState === TripViewStateEnum.TRIP_PARTIAL_ACCESS) {
                    PicassoHolder.get().cancelRequest(binding.mapBitmap)
                    binding.mapBitmap.setImageDrawable(null)
                    val bitmap: Bitmap? = obj.mapBitmap
                    if (bitmap != null) {
                        binding.mapBitmap.setImageBitmap(bitmap)
                    } else {
                        val icon = PicassoHolder.get().createRequest()
                        icon.fit()
                        icon.centerCrop()
                        icon.into(holder.binding.mapBitmap, null)
                        // Without an imageQueue, the row only gets the Picasso request above and
                        // no background task.
                        val queue: LayoutBinding? = holder.adapter.imageQueue
                        if (queue != null) {
                            val ctx = holder.itemView.context
                            val position = holder.bindingAdapterPosition
                            val buddy = holder.adapter.buddyData
                            @Suppress("UNCHECKED_CAST")
                            val pendingTasks = queue.pendingTasks as ArrayDeque<Any>
                            // pendingTasks is the lock for both the deque and the UUID set, so the
                            // check and the insert happen as one step against any other code that
                            // locks the same deque.
                            synchronized(pendingTasks) {
                                @Suppress("UNCHECKED_CAST")
                                val requestedUuids = queue.bitmapSourceImageIndex as HashSet<String>
                                // mapBitmap is checked again inside the lock, so a bitmap stored
                                // after the first check does not cause another request.
                                if (obj.mapBitmap == null) {
                                    // The UUID set keeps a trip from being queued twice. The first
                                    // bind of a UUID pushes a task, and later binds of that UUID
                                    // do nothing while it stays in the set.
                                    if (!requestedUuids.contains(obj.UUID)) {
                                        val task =
                                            ImageLoadTask(ctx, obj, position, buddy, holder.adapter)
                                        // push inserts at the head of the ArrayDeque, so the most
                                        // recently bound trip comes first.
                                        pendingTasks.push(task)
                                        // Once the UUID is recorded, onNext on the executor
                                        // subject emits a value. The value carries no data and
                                        // only signals that a task was added.
                                        requestedUuids.add(obj.UUID)
                                        (queue.executor as io.reactivex.subjects.Subject<Any>).onNext(Any())
                                    }
                                }
                            }
                        }
                    }
                    // The end name follows the same rules as the start name: a known place by its
                    // capitalized locationName, otherwise the address, replaced by a non-empty
                    // getLocationLabel result together with its icon.
                    binding.imgEndLocation.setImageResource(AppUtils.getPlaceIconRes(data.locationType))
                    var endName: String?
                    if (data.locationType != null && data.locationType.length > 0) {
                        endName = AppUtils.capitalize(data.locationName)
                    } else {
                        endName =
                            if (data.startEndLocationAddress != null && data.startEndLocationAddress.length > 0) data.startEndLocationAddress else ""
                        val (first, second) = AppUtils.getLocationLabel(
                            LatLng(
                                data.startEndLocationLatitude.toDouble(),
                                data.startEndLocationLongitude.toDouble()
                            )
                        )
                        if (first != null && first.length > 0) {
                            endName = first
                            binding.imgEndLocation.setImageResource(
                                AppUtils.getPlaceIconRes(
                                    second
                                )
                            )
                        }
                    }
                    binding.txtEndLocation.setText(endName ?: "", TextView.BufferType.SPANNABLE)
                    binding.txtEndDate.setText(AppUtils.formatTimeOfDay(data.createdAt))
                } else {
                    // Restricted views keep the end time, but replace the place text, icon and map
                    // with locked placeholders.
                    binding.txtEndDate.setText(AppUtils.formatTimeOfDay(data.createdAt))
                    binding.txtEndLocation.setText(App.instance.getString(R.string.end_location))
                    binding.imgEndLocation.setImageResource(R.drawable.lock_big)
                    binding.mapBitmap.setImageResource(R.drawable.ic_locked_trip_free_user)
                }

                // Distance and duration are written only when both strings are non-empty. The
                // result has the form distance, unit, a bullet, then duration.
                if (data.tripDistance != null && data.tripDistance.length > 0 && data.tripDuration != null && data.tripDuration.length > 0) {
                    val dist = AppUtils.getDistanceUnit(DistanceStandardEnum.MI_KM)
                    // When the flag from getDistanceUnit is true (miles), tripDistance is shown as
                    // stored. Otherwise it is converted to km first. The unit text comes from the same
                    // pair.
                    if (dist.second as Boolean) {
                        binding.txtDistanceDuration.setText(data.tripDistance + " " + dist.first + " • " + data.tripDuration)
                    } else {
                        binding.txtDistanceDuration.setText(AppUtils.formatKmAsMiles(data.tripDistance) + " " + dist.first + " • " + data.tripDuration)
                    }
                }

                // A neutral background is set first. The full-access driver branch with a non-zero
                // score, and the rider branches that allow it, replace it with the score color or
                // green.
                binding.lnrTopColorBackground.setBackgroundColor(
                    ColorUtils.getColor(
                        App.instance,
                        R.color.new_black_out_color
                    )
                )

                // Trips split on App.isDriverMode for the end entry's userType. The driver side
                // handles all three score cards, and the rider side shows at most the speeding
                // card.
                if (App.isDriverMode(data.tripRelatedInfoClass?.userType)) {
                    if (viewState === TripViewStateEnum.TRIP_FULL_ACCESS) {
                        // Permission "0" is checked before any score data. It shows the denial
                        // text and an info icon whose click reports DRIVE_SCORE_DENIED_CLICK.
                        if (data.isDriveScorePermission == "0") {
                            // The inner condition repeats the driver test and adds a null check on
                            // tripRelatedInfoClass. If it fails, only the baseline views remain.
                            if (data.tripRelatedInfoClass != null && App.isDriverMode(
                                    data.tripRelatedInfoClass.userType
                                )
                            ) {
                                binding.txtStatus.setText("Drive Score access denied")
                                binding.imgDriveScoreErrorInfo.setVisibility(View.VISIBLE)
                                binding.imgDriveScoreErrorInfo.setSafeClickListener {
                                    listener.onBuddyTripClick(
                                        pos,
                                        ClickType.DRIVE_SCORE_DENIED_CLICK
                                    )
                                }
                            }
                        } else if (data.isDriveScoreFound.equals(
                                "0",
                                ignoreCase = true
                            ) && data.isDriveScorePermission == "1"
                        ) {
                            // A missing score with permission "1" shows "Drive Score unavailable",
                            // and the info icon reports DRIVE_SCORE_ERROR_CLICK.
                            binding.txtStatus.setText("Drive Score unavailable")
                            binding.imgDriveScoreErrorInfo.setVisibility(View.VISIBLE)
                            binding.imgDriveScoreErrorInfo.setSafeClickListener {
                                listener.onBuddyTripClick(
                                    pos,
                                    ClickType.DRIVE_SCORE_ERROR_CLICK
                                )
                            }
                        } else if (data.isDriveScoreFound.equals(
                                "1",
                                ignoreCase = true
                            )
                        ) {
                            // getDriveScoreStatus derives the score value, the status text and the
                            // progress color from the trip info and the distance.
                            val score = AppUtils.getDriveScoreStatus(
                                data.tripRelatedInfoClass,
                                data.tripDistance
                            )
                            // A value of 0 leaves every score view hidden and the status at
                            // "Upgrade".
                            if (score.driveScoreValue != 0) {
                                binding.txtDriveScore.setVisibility(View.VISIBLE)
                                binding.cvDriveScore.setVisibility(View.VISIBLE)
                                binding.cvSpeeding.setVisibility(View.VISIBLE)
                                binding.cvPhoneUsage.setVisibility(View.VISIBLE)
                                binding.txtSpeeding.setVisibility(View.VISIBLE)
                                binding.txtPhoneUsage.setVisibility(View.VISIBLE)
                                // The phone usage and speeding counts are the sizes of
                                // unlockAtHighSpeeds and highSpeedList.
                                binding.txtPhoneUsage.setText(data.tripRelatedInfoClass.unlockAtHighSpeeds?.size.toString())
                                binding.txtSpeeding.setText(data.tripRelatedInfoClass.highSpeedList?.size.toString())
                                binding.txtStatus.setText(score.status)
                                // The same score color tints the top bar and the progress arc, and
                                // the arc's percent is the score value itself.
                                binding.lnrTopColorBackground.setBackgroundColor(
                                    App.instance
                                        .getColor(score.progressColor)
                                )
                                binding.txtDriveScore.setText("" + score.driveScoreValue)
                                binding.driveScoreProgress
                                    .setProgressBarColor(
                                        App.instance
                                            .getColor(score.progressColor)
                                    )
                                binding.driveScoreProgress.setPercent(score.driveScoreValue)
                                AppUtils.setProgressBarWidths(binding.driveScoreProgress, 4)
                            }
                        }
                    } else if (viewState === TripViewStateEnum.TRIP_PARTIAL_ACCESS) {
                        // For partial access, a buddy whose isPaidUser is "1" gets the
                        // not-calculated status with its info click. Anyone else sees all three
                        // cards with lock icons.
                        if (holder.adapter.buddyData?.isPaidUser == "1") {
                            binding.txtStatus.setText("Drive Score Not Calculated")
                            binding.imgDriveScoreErrorInfo.setVisibility(View.VISIBLE)
                            binding.imgDriveScoreErrorInfo.setSafeClickListener {
                                listener.onBuddyTripClick(
                                    pos,
                                    ClickType.DRIVE_SCORE_NOT_CALCULATED
                                )
                            }
                        } else {
                            binding.txtStatus.setText("Upgrade")
                            binding.cvDriveScore.setVisibility(View.VISIBLE)
                            binding.cvPhoneUsage.setVisibility(View.VISIBLE)
                            binding.cvSpeeding.setVisibility(View.VISIBLE)
                            binding.imgPhoneUsageLock.setVisibility(View.VISIBLE)
                            binding.imgLockDriveScoreBuddy.setVisibility(View.VISIBLE)
                            binding.imgSpeedingLock.setVisibility(View.VISIBLE)
                        }
                    } else {
                        // Every remaining view state shows all three cards locked and resets the
                        // arc to 0.
                        binding.txtStatus.setText("Upgrade")
                        binding.cvDriveScore.setVisibility(View.VISIBLE)
                        binding.cvSpeeding.setVisibility(View.VISIBLE)
                        binding.cvPhoneUsage.setVisibility(View.VISIBLE)
                        binding.imgPhoneUsageLock.setVisibility(View.VISIBLE)
                        binding.imgSpeedingLock.setVisibility(View.VISIBLE)
                        binding.imgLockDriveScoreBuddy.setVisibility(View.VISIBLE)
                        binding.driveScoreProgress.setPercent(0)
                    }
                } else {
                    // A rider trip with full access gets a green top bar and the speeding count.
                    // The speeding card itself shows only with permission "1", although
                    // txtSpeeding is made visible either way.
                    if (viewState === TripViewStateEnum.TRIP_FULL_ACCESS) {
                        binding.txtStatus.setText("Rider Trip")
                        binding.lnrTopColorBackground.setBackgroundColor(
                            ColorUtils.getColor(App.instance, R.color.new_green_color)
                        )
                        binding.cvSpeeding.setVisibility(if (data.isDriveScorePermission == "1") View.VISIBLE else View.GONE)
                        binding.txtSpeeding.setVisibility(View.VISIBLE)
                        binding.txtSpeeding.setText(data.tripRelatedInfoClass?.highSpeedList?.size.toString())
                    } else if (viewState === TripViewStateEnum.TRIP_PARTIAL_ACCESS) {
                        // A paid buddy sees a green rider trip with "-" in place of the speeding
                        // count. Others get "Upgrade" and a locked speeding card.
                        val buddy = holder.adapter.buddyData
                        if (buddy?.isPaidUser == "1") {
                            binding.txtStatus.setText("Rider Trip")
                            binding.cvSpeeding.setVisibility(if (data.isDriveScorePermission == "1") View.VISIBLE else View.GONE)
                            binding.txtSpeeding.setVisibility(View.VISIBLE)
                            binding.txtSpeeding.setText("-")
                            binding.lnrTopColorBackground.setBackgroundColor(
                                ColorUtils.getColor(App.instance, R.color.new_green_color)
                            )
                        } else {
                            binding.txtStatus.setText("Upgrade")
                            binding.cvSpeeding.setVisibility(View.VISIBLE)
                            binding.imgSpeedingLock.setVisibility(View.VISIBLE)
                        }
                    } else {
                        // Any other view state on a rider trip shows only the locked speeding
                        // card.
                        binding.txtStatus.setText("Upgrade")
                        binding.cvSpeeding.setVisibility(View.VISIBLE)
                        binding.imgSpeedingLock.setVisibility(View.VISIBLE)
                    }
                }

                // With no start entry, the start row and separator are shown anyway, with an empty
                // time. This runs inside the end-entry branch, so a trip with neither entry shows
                // no start row.
                if (startIndexLast == -1) {
                    binding.lnrStartTrip.visibility = View.VISIBLE
                    binding.lnrStartSep.visibility = View.VISIBLE
                    binding.txtStartDate.setText("")
                    // Fully restricted trips get the locked placeholder start, and the return ends
                    // the bind here.
                    if (viewState === TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                        binding.txtStartLocation.setText(
                            App.instance.getString(R.string.start_location)
                        )
                        binding.imgStartLocation.setImageResource(R.drawable.lock_big)
                        return
                    } else {
                        // "Unknown" is shown first and stays unless a path point gives something
                        // better. The tag is set to the same value.
                        binding.txtStartLocation.setText("Unknown")
                        binding.txtStartLocation.setTag("Unknown")
                        binding.imgStartLocation.setImageResource(R.drawable.ic_unknown)
                        val relatedData = data.tripRelatedInfoClass
                        // A deviceType of "0" selects PathDecoder and any other value selects
                        // AppUtils.decodePath. The first decoded point is used as the start
                        // location.
                        if (relatedData?.tripPath != null && relatedData.tripPath.length > 0) {
                            val points = if (data.tripRelatedInfoClass.deviceType == "0") {
                                PathDecoder.decode(data.tripRelatedInfoClass.tripPath)
                            } else {
                                AppUtils.decodePath(data.tripRelatedInfoClass.tripPath)
                            }
                            // An empty decoded path leaves the start as "Unknown".
                            if (!points.isEmpty()) {
                                val loc = points[0]
                                val (first, second) = AppUtils.getLocationLabel(loc)
                                if (first != null && first.length > 0) {
                                    binding.imgStartLocation.setImageResource(
                                        AppUtils.getPlaceIconRes(second)
                                    )
                                    binding.txtStartLocation.setText(first)
                                } else {
                                    // When no label is known for the point, the text view is
                                    // handed to fetchAddress to fill in itself.
                                    AppUtils.fetchAddress(
                                        binding.txtStartLocation,
                                        loc
                                    )
                                }
                            }
                        }
                    }
                }
            }

        } else if (holder is FooterViewHolder) {
            // Own-trip rows report ITEM_CLICK with their bound position, the same as trip cards.
            holder.itemView.setSafeClickListener {
                listener.onBuddyTripClick(pos, ClickType.ITEM_CLICK)
            }
        }
    }
}
