/*
 * Runs one UI update chosen by the integer kind, casting target and payload to whatever that
 * branch expects and applying the change to a fragment, dialog, view or callback. Most branches
 * react to an event-bus message by editing a fragment's buddy or trip list and then asking the
 * fragment to refresh. Others move the map camera, draw drive-end pins, save nearby-alert settings
 * or animate a view. Kind 14 swaps the map screen's buddy list under the fragment's buddyListLock
 * and then notifies threads waiting on BuddyListMonitor.lock; kinds 12 and 13 read that list under
 * the same lock. A target or payload of the wrong type for its kind fails with a
 * ClassCastException when run() executes.
 */
package unnamed

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.BuddyStartEndDrivePush
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus
import com.bellezo.app.eventbus.messages.RefreshTripBaseCountPerBuddy
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange
import com.bellezo.app.framework.ETALocationRequest
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.viewmodels.SharedInsightsViewModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.fragments.insights.FragInsightsBuddy
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment

import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.CrashScreenActionType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * kind selects the branch in run(). target and payload are untyped and each branch casts them. In
 * most branches target is the receiver and payload is the data, but kinds 16, 18, 19 and 21 take
 * them the other way round.
 */
class UiEventTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    // Replaces the buddy list of the map screen and wakes up threads waiting for it
    private fun refreshBuddyList() {
        val fragment = target as BuddiesMapFragment
        // This generic cast is unchecked because of type erasure, so a list holding other element
        // types only fails later, when an element is used as GetBuddyData.
        val buddies = payload as ArrayList<GetBuddyData>
        // The list is swapped under buddyListLock so readers holding the same lock never see it half
        // cleared; branch 13 reads it under the same lock.
        synchronized(fragment.buddyListLock) {
            // clear followed by addAll replaces the contents in place, so anyone holding a
            // reference to this list object sees the new entries.
            fragment.buddyList.clear()
            fragment.buddyList.addAll(buddies)
            // The user's own entry is added only when userId is non-empty and the list does not
            // already contain it under GetBuddyData's equals, so repeated refreshes never add it
            // twice.
            if (App.userId.isNotEmpty()) {
                val ownData = App.ownBuddyData()
                if (!fragment.buddyList.contains(ownData)) {
                    fragment.buddyList.add(ownData)
                }
            }
        }
        // notifyAll must be called while holding the monitor of that same object, otherwise the
        // JVM throws IllegalMonitorStateException. It wakes every thread waiting on
        // BuddyListMonitor.lock, and it runs after buddyListLock is released, so a woken thread
        // can take that lock.
        val lock = BuddyListMonitor.lock
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
        // Caching reads buddyList under buddyListLock, so it sees a complete list.
        synchronized(fragment.buddyListLock) {
            BuddyListMonitor.cacheBuddies(fragment.buddyList)
        }
    }

    override fun run() {
        // Each kind has at most one branch. Any kind without its own branch, such as 0, 7, 8, 9,
        // 11, 15 or anything above 28, falls into else and is handled as a TripListFragment
        // refresh.
        when (kind) {
            // === Push navigation (BuddyDetailFragment) ===
            1 -> {
                val buddyDetail = target as BuddyDetailFragment
                buddyDetail.handlePushNavigation(payload as PushNavigationClass, true)
            }

            // === BuddyDetailFragment ===
            2 -> {
                val fragment = target as BuddyDetailFragment
                fragment.clearEndMarkers()
                val alerts = payload as List<BuddyDriveAlertData>
                // Pins are drawn only when there is at least one alert and the buddy's location is
                // not hidden. An empty list goes to the else branch, which requests the device
                // location instead, but only while the buddy's location is visible.
                if (alerts.isNotEmpty() && !AppUtils.isLocationHidden(fragment.buddyData)) {
                    for (alert in alerts) {
                        // Alerts with an empty endInfo string carry no end position and are
                        // skipped. A parse that returns null is skipped as well.
                        if (alert.endInfo.isNotEmpty()) {
                            val jsonHelper = App.jsonHelper
                            val tripData = jsonHelper.fromJson(NotificationTripData::class.java, alert.endInfo) as NotificationTripData?
                            if (tripData != null) {
                                val latLng = LatLng(
                                    tripData.startEndLocationLatitude.toDouble(),
                                    tripData.startEndLocationLongitude.toDouble()
                                )
                                // This pin is only a lookup key. An alert whose key matches a
                                // stored pin under DriveEndPin's equals adds no second marker.
                                val state = DriveEndPin()
                                state.positionOnly = true
                                state.latitude = latLng.latitude
                                state.longitude = latLng.longitude
                                if (fragment.endMarkers.indexOf(state) == -1) {
                                    val opts = MarkerOptions()
                                    opts.position(latLng)
                                    opts.icon(MarkerIconFactory.fromResource(R.drawable.ic_drive_end_pin))
                                    // The whole alert is stored as JSON in the title so a marker
                                    // tap can rebuild it.
                                    opts.title(jsonHelper.toJson(alert))
                                    val endPin = DriveEndPin()
                                    // The addMarker result is handled as nullable. A null marker
                                    // is still kept in endMarkers but never gets a MarkerWrapper,
                                    // so markers can hold fewer entries than endMarkers.
                                    endPin.marker = fragment.googleMap.addMarker(opts)
                                    // The tag carries it too, for the tap that opens it (EtaCallback.onResult).
                                    endPin.marker?.tag = opts.title
                                    endPin.latitude = latLng.latitude
                                    endPin.longitude = latLng.longitude
                                    fragment.endMarkers.add(endPin)
                                    endPin.marker?.let { fragment.markers.add(MarkerWrapper(it)) }
                                }
                            }
                        }
                    }
                    // The map update is posted once, after all alerts are processed. Because it
                    // goes through the main looper, it runs after this task returns.
                    Handler(Looper.getMainLooper()).post(MapUpdateTask(fragment, 10))
                } else {
                    if (!AppUtils.isLocationHidden(fragment.buddyData)) {
                        // A null tag means branch 3 has not yet stored a Location on the view.
                        // Once a fix is stored, the view keeps whatever visibility it has here.
                        if (fragment.currentLocationView.tag == null) {
                            fragment.currentLocationView.visibility = View.GONE
                        }
                        // MapRefreshCallback wraps the fragment, and branch 3 reads it back
                        // through callback.fragment when the location arrives.
                        AddressFormatter.getInstance().requestLocation(MapRefreshCallback(fragment))
                    }
                }
            }

            // === MapRefreshCallback (BuddyDetailFragment location) ===
            3 -> {
                val callback = target as MapRefreshCallback
                val loc = payload as Location
                val latLng = LatLng(loc.latitude, loc.longitude)
                // Arguments are target, zoom, tilt and bearing: the camera centres on the fix at
                // zoom 15 with no tilt or rotation.
                val cameraPosition = CameraPosition(latLng, 15f, 0f, 0f)
                val frag = callback.fragment
                frag.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                frag.currentLocationView.visibility = View.GONE
                // The stored Location is what branch 2 checks before hiding this view again.
                frag.currentLocationView.tag = loc
            }

            // === EtaRequestCallback (BuddyDetailFragment) ===
            4 -> {
                val callback = target as EtaCallback
                val etaRequest = payload as ETALocationRequest
                val frag = callback.fragment
                // buddyData!! throws a NullPointerException when the fragment has no buddy. This
                // happens before the try, so the catch below does not hide the loader in that
                // case.
                val buddyId = frag.buddyData!!.buddyId
                try {
                    // Settings are read and written under BuddyRepository.LOCK so concurrent ETA
                    // updates cannot interleave field by field.
                    synchronized(BuddyRepository.LOCK) {
                        val settings = BuddyRepository.getLocationState(buddyId)
                        if (settings != null) {
                            // The three flags mark a nearby alert as set, not awaiting reset and
                            // no longer first-time. The five values that follow are copied
                            // unchanged from the request.
                            settings.isNearBySet = true
                            settings.isResetNearByNotification = false
                            settings.isFirstTimeSetNearBy = false
                            settings.time = etaRequest.time
                            settings.distance = etaRequest.distance
                            settings.nearByType = etaRequest.nearByType
                            settings.expireNearbyTime = etaRequest.expireNearbyTime
                            settings.nearbySound = etaRequest.nearbySound
                        }
                        BuddyRepository.save(settings, true)
                    }
                } catch (e: Exception) {
                    // Any exception during the lookup or save hides the loader and returns. This
                    // means the success toast and the ETA refresh appear only after save has
                    // returned normally.
                    e.printStackTrace()
                    callback.fragment.hideLoader()
                    return
                }

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                AppUtils.showToast(
                    callback.fragment.requireContext(),
                    callback.fragment.getString(R.string.near_by_notification_success)
                )
                callback.fragment.refreshEtaUi()
                callback.fragment.hideLoader()
            }

            // === EtaNearbyDialog text ===
            5 -> {
                val dialog = target as EtaNearbyDialog
                val newDetails = payload as String
                dialog.txtAddress.text = newDetails
            }

            // === DeletedBuddyCloseScreen (EtaNearbyDialog) ===
            6 -> {
                val dialog = target as EtaNearbyDialog
                val buddyData = dialog.buddy
                if (buddyData != null) {
                    // The dialog is dismissed only when three things hold: its buddy has a
                    // userBuddyId, that id equals the deleted buddy's id ignoring case, and the
                    // dialog is still attached to an activity. Otherwise the event has no effect.
                    val userBuddyId = buddyData.userBuddyId
                    if (userBuddyId != null && userBuddyId.equals(
                            (payload as DeletedBuddyCloseScreen).userBuddyId,
                            ignoreCase = true
                        ) && dialog.activity != null
                    ) {
                        dialog.dismiss()
                    }
                }
            }

            // === Animation callback (ButtonBindingAdapter) ===
            10 -> {
                val view = target as View
                // The payload lambda is wrapped as the end action of a 200 ms scale back to full
                // size. ViewPropertyAnimator runs an end action only when the animation ends
                // normally, not when it is cancelled.
                val onAnimationEnd = payload as () -> Unit
                view.animate().scaleX(1f).scaleY(1f).setDuration(200)
                    .withEndAction(Runnable(onAnimationEnd)).start()
            }

            // === RefreshTripBaseCountPerBuddy (BuddiesMapFragment) ===
            12 -> {
                val fragment = target as BuddiesMapFragment
                val buddies = fragment.buddyList
                // Looked up under buddyListLock, as branch 13 does: kind 14 swaps the list under it off the main thread.
                val buddy = synchronized(fragment.buddyListLock) {
                    // indexOf uses GetBuddyData's equals to match the event's buddy. The element
                    // returned is the list's own object, so the edit below changes the stored
                    // entry.
                    val index = buddies.indexOf((payload as RefreshTripBaseCountPerBuddy).getBuddyData)
                    if (index != -1) buddies[index] else null
                }
                if (buddy != null) {
                    // The unread count is held as a string and is reset to "0". The same object is
                    // then handed to the map marker found by userBuddyId.
                    buddy.tripUnreadNotificationCount = "0"
                    fragment.findBuddyById(buddy.userBuddyId)?.apply { setBuddy(buddy); updateInfoWindow() }
                }
            }

            // === RefreshBuddySafetyPermissionStatus (BuddiesMapFragment) ===
            13 -> {
                val fragment = target as BuddiesMapFragment
                // The event may be null. A blank userBuddyId or a blank status is ignored.
                val ubEvent = payload as RefreshBuddySafetyPermissionStatus?
                if (ubEvent != null && ubEvent.userBuddyId.isNotEmpty() && ubEvent.safetyPermissionStatus.isNotEmpty()) {
                    // lookup key, buddies are matched by userBuddyId
                    val key = GetBuddyData()
                    key.userBuddyId = ubEvent.userBuddyId
                    val buddy = synchronized(fragment.buddyListLock) {
                        val index = fragment.buddyList.indexOf(key)
                        if (index != -1) fragment.buddyList[index] else null
                    }
                    if (buddy != null) {
                        // The status is written onto the list's own element, and that element is
                        // then passed to the matching map marker.
                        buddy.safetyPermissionStatus = ubEvent.safetyPermissionStatus
                        fragment.findBuddyById(buddy.userBuddyId)?.apply { setBuddy(buddy); updateInfoWindow() }
                    }
                }
            }

            // === Update List<GetBuddyData> ===
            14 -> refreshBuddyList()

            // === RefreshBuddySafetyPermissionStatus (FragInsightsBuddy) ===
            16 -> {
                // Here payload is the fragment and target is the event.
                val fragment = payload as FragInsightsBuddy
                val ubEvent = target as RefreshBuddySafetyPermissionStatus?
                if (ubEvent != null) {
                    val userBuddyId = ubEvent.userBuddyId
                    // The update applies only to a fragment that is attached and has buddyData.
                    // The ids are then compared ignoring case, and the refresh is posted to the
                    // main looper rather than run inline.
                    if (userBuddyId != null && userBuddyId.length > 0 && ubEvent.safetyPermissionStatus.length > 0
                        && fragment.buddyData != null && fragment.isAdded
                    ) {
                        if (ubEvent.userBuddyId.equals(fragment.buddyData?.userBuddyId, ignoreCase = true)) {
                            fragment.buddyData?.safetyPermissionStatus = ubEvent.safetyPermissionStatus
                            Handler(Looper.getMainLooper()).post(InsightsRefreshRunnable(fragment, 1))
                        }
                    }
                }
            }

            // === InsightBaseModel updated (FragInsightsBuddy) ===
            17 -> {
                val fragment = target as FragInsightsBuddy
                val model = payload as InsightBaseModel
                // isAdded guards requireActivity, which throws on a detached fragment. The view
                // model is scoped to the activity, so every fragment of that activity reads the
                // same buddy and streak values.
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    val viewModel = ViewModelProvider(activity)[SharedInsightsViewModel::class.java]
                    viewModel.buddyData.setValue(fragment.buddyData)
                    viewModel.streakList.setValue(model.streakMainArrayBuddy)
                }
            }

            // === RefreshTripTrip (InsightsMainFragment) ===
            18 -> {
                val ubEvent = target as RefreshTripTrip
                val fragment = payload as InsightsMainFragment
                // Only a trip refresh without an added label does anything. In that case an empty
                // pendingTripId makes it select a default buddy before the refresh is scheduled.
                if (!ubEvent.isLabelAdded) {
                    fragment.refreshPending = true
                    if (fragment.pendingTripId.length == 0) {
                        fragment.selectDefaultBuddy()
                    }
                    fragment.scheduleRefresh()
                }
            }

            // === BuddyStartEndDrivePush (InsightsMainFragment) ===
            19 -> {
                val ubEvent = target as BuddyStartEndDrivePush
                val fragment = payload as InsightsMainFragment
                // The pending flag is set only when the event's buddy equals pendingTripId
                // ignoring case, or when pendingTripId is "-2". scheduleRefresh is called in every
                // case.
                if (ubEvent.userBuddyId.equals(fragment.pendingTripId, ignoreCase = true) || fragment.pendingTripId == "-2") {
                    fragment.refreshPending = true
                }
                fragment.scheduleRefresh()
            }

            // === DeletedBuddyCloseScreen (InsightsMainFragment) ===
            20 -> {
                val fragment = target as InsightsMainFragment
                val ubEvent = payload as DeletedBuddyCloseScreen
                if (fragment.pendingTripId.equals(ubEvent.userBuddyId, ignoreCase = true) || fragment.pendingTripId == "-2") {
                    val key = GetBuddyData()
                    key.userBuddyId = ubEvent.userBuddyId
                    val buddies = fragment.buddyList
                    val index = buddies.indexOf(key)
                    // The key carries only userBuddyId, so the match depends on GetBuddyData's
                    // equals. The removal and adapter update happen only if the buddy is found,
                    // but the selection reset, default selection and refresh that follow run
                    // either way.
                    if (index != -1) {
                        buddies.removeAt(index)
                        val adapter = fragment.buddyAdapter
                        if (adapter != null) {
                            adapter.setBuddies(buddies)
                        }
                    }
                    fragment.pendingTripId = ""
                    val adapter = fragment.buddyAdapter
                    if (adapter != null) {
                        adapter.setSelectedBuddyId("")
                    }
                    fragment.selectDefaultBuddy()
                    fragment.scheduleRefresh()
                }
            }

            // === UserType change (FragInsightsMe) ===
            21 -> {
                val fragment = payload as FragInsightsMe
                val userType = target as FilterModel.UserType?
                if (userType != null) {
                    fragment.userType = userType.id
                    fragment.needsReload = true
                    fragment.reloadInsights()
                }
            }

            // === InsightBaseModel update (FragInsightsMe) ===
            22 -> {
                val fragment = target as FragInsightsMe
                val model = payload as InsightBaseModel
                // Same guard as branch 17. Only the streak list is published here, taken from the
                // user's own streak data rather than the buddy's.
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    ViewModelProvider(activity)[SharedInsightsViewModel::class.java].streakList
                        .setValue(model.streakMainArrayMe)
                }
            }

            // === Focus EditText ===
            23 -> {
                val fragment = target as LoginPhoneVerificationFragment
                val binding = payload as CodeInputBinding
                // requireContext throws if the fragment is detached. The EditText cast fails at
                // runtime if edtOTP is another view type.
                AppUtils.showKeyboard(fragment.requireContext(), binding.edtOTP as EditText)
            }

            // === RefreshTripBaseCountPerBuddy (DashboardFragment) ===
            24 -> {
                val fragment = target as DashboardFragment
                val buddies = fragment.buddyList
                // The list is viewed as List<Any?> only for the lookup. Each found element is cast
                // back to GetBuddyData, and only that element cast is checked at runtime.
                val index = (buddies as List<Any?>).indexOf((payload as RefreshTripBaseCountPerBuddy).getBuddyData)
                if (index != -1) {
                    (buddies[index] as GetBuddyData).tripUnreadNotificationCount = "0"
                    // Unlike branch 12, no map marker is touched. The whole list goes back to
                    // buddySelection instead.
                    fragment.buddySelection.setBuddies(buddies as List<GetBuddyData>)
                }
            }

            // === RefreshTripTrip (DashboardFragment) ===
            25 -> {
                val fragment = target as DashboardFragment
                // Follows branch 18 for this screen: labelled trips are ignored, an empty
                // selectedBuddyId triggers a default selection, and loadBuddyTrip runs.
                if (!(payload as RefreshTripTrip).isLabelAdded) {
                    fragment.isRefreshPending = true
                    if (fragment.selectedBuddyId.isEmpty()) {
                        fragment.selectDefaultBuddy()
                    }
                    fragment.loadBuddyTrip()
                }
            }

            // === BuddyStartEndDrivePush (DashboardFragment) ===
            26 -> {
                val fragment = target as DashboardFragment
                // Unlike branch 19 there is no "-2" case. Only a matching selectedBuddyId sets the
                // pending flag, and loadBuddyTrip runs either way.
                if ((payload as BuddyStartEndDrivePush).userBuddyId.equals(fragment.selectedBuddyId, ignoreCase = true)) {
                    fragment.isRefreshPending = true
                }
                fragment.loadBuddyTrip()
            }

            // === DeletedBuddyCloseScreen (DashboardFragment) ===
            27 -> {
                val fragment = target as DashboardFragment
                val selectedBuddyId = fragment.selectedBuddyId
                val ubEvent = payload as DeletedBuddyCloseScreen
                // This branch also requires an attached activity. Matching here is by
                // selectedBuddyId alone, with no "-2" case as in branch 20.
                if (selectedBuddyId.equals(ubEvent.userBuddyId, ignoreCase = true) && fragment.activity != null) {
                    val key = GetBuddyData()
                    key.userBuddyId = ubEvent.userBuddyId
                    val buddies = fragment.buddyList
                    val index = buddies.indexOf(key)
                    if (index != -1) {
                        buddies.removeAt(index)
                        fragment.buddySelection.setBuddies(buddies as List<GetBuddyData>)
                    }
                    fragment.selectedBuddyId = ""
                    fragment.buddySelection.setSelectedBuddyId("")
                    fragment.selectDefaultBuddy()
                    fragment.loadBuddyTrip()
                }
            }

            // === UpdateTripObjectAfterChange (TripListFragment) ===
            28 -> {
                val fragment = target as TripListFragment
                val ubEvent = payload as UpdateTripObjectAfterChange
                val updatedTrip = ubEvent.myTripOtozenResponse
                if (updatedTrip != null) {
                    // lookup key, trips are matched by uuId
                    val key = MyTripOtozenResponse()
                    key.checkIsAlreadyAdded = true
                    key.uuId = updatedTrip.uuId
                    val trips = fragment.trips
                    // If no trip in the list matches the key, the updated trip is dropped and
                    // nothing is saved.
                    val index = trips.indexOf(key)
                    if (index != -1) {
                        trips[index] = updatedTrip
                        val saveAction = TripListSaveAction(fragment)
                        // The save action runs on the io scheduler. subscribe() with no callbacks
                        // ignores completion, and in RxJava an error from the action is passed to
                        // the global error handler.
                        io.reactivex.Completable.fromAction(saveAction).subscribeOn(BackgroundSchedulers.io).subscribe()
                    }
                }
            }

            // === RefreshTripTrip (TripListFragment) ===
            else -> {
                val fragment = target as TripListFragment
                // This reloads only when isLabelAdded is true, the opposite of branches 18 and 25.
                // Any active loader scope is cancelled first, reloadPending is cleared, and
                // loadTrips starts again with 0.
                if ((payload as RefreshTripTrip).isLabelAdded) {
                    val asyncTask = fragment.tripLoader
                    if (asyncTask != null) {
                        val scope = asyncTask.scope
                        if (CoroutineScopeFactory.isActive(scope)) {
                            CoroutineScopeFactory.cancel(scope, null)
                        }
                    }
                    fragment.reloadPending = false
                    fragment.loadTrips(0)
                }
            }
        }
    }
}
