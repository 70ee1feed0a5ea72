/*
 * Connects the buddies map screen to its callbacks: one class implements the Rx consumer and
 * function interfaces, the map camera, click and marker listeners, and the activity-result and
 * dialog handlers, and all of them act on the shared BuddiesMapFragment. The constructor's mode
 * decides what accept does: 0 starts background work for a live-location event and hands the
 * result to a new instance in mode 10, 6 reloads destinations and buddies, 9 regroups nearby buddy
 * markers, and any other value pushes one buddy update. The map listeners ignore mode and read or
 * change the fragment's map, markers, buddy list and camera state directly. Several paths
 * dereference googleMap, so they expect the map to be loaded, which isReady lets callers check
 * first.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.Comparator
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * mode is fixed for each instance and read on every accept and apply call, so each wiring that
 * needs a different behaviour creates its own instance.
 */
class BuddyMapTask(
    private val mapController: BuddiesMapFragment,
    private val mode: Int
) : Consumer<Any?>, RefreshCallback, ResultCallback,
    MapEventListener, com.google.android.gms.maps.GoogleMap.OnCameraIdleListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveListener, MapFunction, ActivityResultConsumer, DialogButtonHandler,
    ActivityResultListener, com.google.android.gms.maps.GoogleMap.OnMapClickListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

    /**
     * Reports whether the map has loaded, resetting the buddy markers first if it has not.
     */
    override fun isReady(): Boolean {
        // The map is read twice, so a map that becomes ready between the reset and the
        // return reports true with its markers just cleared.
        if (mapController.googleMap == null) {
            mapController.resetBuddyMarkers()
        }
        return mapController.googleMap != null
    }

    /**
     * Handles live-location update events, refreshes, grouping of nearby
     * buddy markers and single buddy updates, depending on [mode].
     */
    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 receives anything other than an
                // UpdateLiveLocationDataEvent; each casting branch of accept assumes the item type
                // its mode is wired to.
                val event = t as UpdateLiveLocationDataEvent
                // The result of the worker is handed to a task in buddy update mode
                val single = DeferredSingle(BackgroundTask2(0, mapController, event), 1)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // The work is deferred until subscription, runs on the io scheduler and is
                // delivered on the main thread; mode 10 falls to the else branch of accept, so the
                // emitted value must be a GetBuddyData, and a null one is ignored there.
                single.subscribe(ConsumerSingleObserver(BuddyMapTask(mapController, 10), DismissCallback(7)))
            }
            6 -> {
                mapController.apply {
                    // Both marker sets are reloaded without using t, so the emitted value does not
                    // matter in mode 6.
                    loadDestinationsRx()
                    loadBuddiesRx()
                }
            }
            9 -> {
                val markers = t as CopyOnWriteArrayList<SwitchHolder>
                val groups = ArrayList<ArrayList<SwitchHolder>>()
                // visited is shared across all start markers, so each marker lands in at most one
                // group however many starts reach it.
                val visited = HashSet<SwitchHolder>()
                // Collect markers lying within 100 px of each other on screen into groups
                for (start in markers) {
                    if (visited.contains(start)) {
                        continue
                    }
                    val group = ArrayList<SwitchHolder>()
                    // The explicit stack makes the grouping transitive: markers A and C that are
                    // 180 px apart still share a group when B sits 90 px from each.
                    val stack = Stack<SwitchHolder>()
                    stack.push(start)
                    while (!stack.isEmpty()) {
                        val current = stack.pop()
                        // A marker can be pushed more than once before it is popped, so this
                        // visited check stops it joining twice; a start marker with no position
                        // produces an empty group, which the later loop skips.
                        if (!visited.contains(current) && current.currentPosition != null) {
                            visited.add(current)
                            group.add(current)
                            // The projection turns positions into screen pixels, so the groups
                            // depend on the current camera and zoom and are recomputed on every
                            // call.
                            val point = mapController.googleMap!!.getProjection().toScreenLocation(current.currentPosition)
                            for (other in markers) {
                                if (other !== current && other.currentPosition != null && !visited.contains(other)) {
                                    val otherPoint = mapController.googleMap!!.getProjection().toScreenLocation(other.currentPosition)
                                    // Example: screen points (0,0) and (60,80) are exactly 100
                                    // apart and join, while (0,0) and (60,81) do not; above zoom
                                    // 19 nothing is pushed, so each marker forms its own group.
                                    if (Math.hypot(
                                            (point.x - otherPoint.x).toDouble(),
                                            (point.y - otherPoint.y).toDouble()
                                        ) <= 100.0
                                        && mapController.googleMap!!.getCameraPosition().zoom <= 19.0f
                                    ) {
                                        stack.push(other)
                                    }
                                }
                            }
                        }
                    }
                    groups.add(group)
                }
                for (group in groups) {
                    // Sorting with MarkerOrderKey decides which member ends up at index 0 and
                    // becomes the leader below.
                    group.sortWith(Comparator.comparingInt(MarkerOrderKey()))
                }
                for (group in groups) {
                    if (group.isEmpty()) {
                        continue
                    }
                    if (group.size == 1) {
                        val single = group[0]
                        if (single != null) {
                            // A lone marker gets no leader and an empty member list, which clears
                            // any grouping from an earlier pass before its position is reapplied.
                            single.setGroupMembers(null, ArrayList())
                            single.updatePosition(single.currentPosition)
                        }
                        continue
                    }
                    val leader = group[0]
                    // Every member, the leader included, gets the same leader and the full group
                    // list, then has its position reapplied so that its marker reflects the new
                    // grouping.
                    for (member in group) {
                        member.setGroupMembers(leader, group)
                        member.updatePosition(member.currentPosition)
                    }
                }
            }
            else -> {
                // Mode 10 and every mode other than 0, 6 and 9 reach this branch; a null item is
                // dropped.
                val data = t as GetBuddyData?
                if (data != null) {
                    mapController.pushBuddyUpdate(data)
                }
            }
        }
    }

    /**
     * Converts a [GetBuddyResponse] into its buddy list, or an empty list when it was not successful.
     */
    override fun apply(t: Any): Any {
        val data = t as GetBuddyResponse
        // Mode 7 and every other mode take the same path; a value that is not a GetBuddyResponse
        // makes the cast above throw.
        when (mode) {
            7 -> return if (data.success) mapController.processBuddyResponse(data) else
                mutableListOf<Any>()
            else -> return if (data.success) mapController.processBuddyResponse(data) else
                mutableListOf<Any>()


        }
    }

    /**
     * Opens the place detail when the marker carries a location marker payload.
     */
    override fun onResult(location: com.google.android.gms.maps.model.Marker) {
        try {
            // The payload is the marker's snippet, the place JSON refreshDestinationMarkers stores.
            val tag = location.snippet
            // A missing or empty snippet is skipped without parsing, and a parsed place opens only
            // when its isLocationMarker flag is set.
            if (tag != null && !tag.isEmpty()) {
                val clazz = App.gson.parse(
                    LocationClassResponse::class.java,
                    tag
                ) as LocationClassResponse?

                if (clazz != null && clazz.isLocationMarker) {
                    BuddiesMapFragment.openFavoritePlace(
                        App.appInstance.applicationContext,
                        clazz
                    )
                }
            }
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }

    /**
     * Saves the current camera position.
     */
    override fun onCameraMove() {
        // The maps library calls this repeatedly while the camera moves, so the position is saved
        // many times during a single gesture.
        mapController.saveCameraPosition()
    }

    /**
     * Removes the buddy returned in the activity result from the list.
     */
    override fun accept2(t: Any?) {
        val controller = mapController
        val result = t as ActivityResult
        val data = result.data
        // A result other than RESULT_OK, or an intent without userBuddyId, leaves the list
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = data
            if (intent != null && intent.hasExtra("userBuddyId")) {
                val userBuddyId = intent.getStringExtra("userBuddyId")
                val key = controller.buddyListLock

                // Holding buddyListLock keeps the lookup, removal and size checks together as one
                // step for any other code that locks the same object.
                synchronized(key) {
                    // The probe carries only userBuddyId, so indexOf finds the entry through
                    // GetBuddyData equality; if that equality does not match on the id alone,
                    // index stays -1 and nothing is removed.
                    val buddy = GetBuddyData().apply {
                        this.userBuddyId = userBuddyId
                    }
                    // Remove from the list
                    val index = controller.buddyList.indexOf(buddy)
                    if (index != -1) {
                        controller.buddyList.removeAt(index)
                        // Use a Handler to post a Runnable into the message queue
                        Handler(Looper.getMainLooper()).post(BuddyFragmentTask(controller, 10))

                        // The posted BuddyFragmentTask runs later on the main thread, after this
                        // block releases the lock, while refreshSelectedBuddy runs now, inside it.
                        controller.refreshSelectedBuddy()

                        // The cached GET_ALL_BUDDIES entry is cleared when no buddies remain, or
                        // when only one is left and it equals App.createSelfBuddy(); with two or
                        // more buddies it is kept.
                        if (controller.buddyList.isEmpty()) {
                            PrefsHelper.saveString("GET_ALL_BUDDIES", "")
                        } else if (controller.buddyList.size == 1) {
                            if (controller.buddyList.contains(App.createSelfBuddy())) {
                                PrefsHelper.saveString("GET_ALL_BUDDIES", "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * As the display refresh callback it only reapplies the fragment's saved map type.
     */
    override fun refreshDisplay() {
        mapController.restoreMapType()
    }

    /**
     * Rescales the destination and car park marker icons.
     */
    override fun onCameraIdle() {
        // Saving the camera, reloading buddies and reading the scale share one try block, so if
        // any of them throws the method returns before any marker icon changes.
        val defaultSize = try {
            mapController.saveCameraPosition()
            mapController.loadBuddiesRx()
            mapController.getMarkerScale(false)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            for (location in mapController.destinationMarkers) {
                val marker = location.marker ?: continue
                // Each destination icon is decoded again from its resource and scaled to a square
                // of the truncated scale, for example 47 by 47 pixels for a scale of 47.8;
                // destinations without a map marker are skipped.
                val bitmap = BitmapFactory.decodeResource(mapController.resources, location.iconRes)
                bitmap?.let {
                    val b =
                        Bitmap.createScaledBitmap(it, defaultSize.toInt(), defaultSize.toInt(), true)

                    b?.let {
                        marker.setIcon(MarkerIconFactory.fromBitmap(b))
                        // The scaled bitmap and the decoded one are recycled right after setIcon,
                        // so each camera stop creates and frees a pair for every marker.
                        b.recycle()
                    }
                    bitmap.recycle()
                }
            }

            // Update from scale of car park marker
            val carMarkerSize: Float = mapController.getMarkerScale(true)
            // The car park icon uses getMarkerScale(true), which can differ from the destination
            // size, and is rebuilt only when an end location marker exists.
            if (mapController.endLocationMarker != null) {
                val bitmap = BitmapFactory.decodeResource(mapController.resources, R.drawable.ic_car_park_marker)
                val b = Bitmap.createScaledBitmap(bitmap, carMarkerSize.toInt(), carMarkerSize.toInt(), true)
                val icon = MarkerIconFactory.fromBitmap(b)
                mapController.endLocationMarker?.setIcon(icon)
                bitmap.recycle()
                b.recycle()
            }

            // The map type is restored last, and only when both rescaling passes finished without
            // throwing.
            mapController.restoreMapType()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the permission sheet for location.
     */
    override fun onPermissionDialogAction(dialog: MaterialDialog, action: DialogAction) {
        // The dialog closes first whatever button was pressed; the action value is not checked.
        dialog.dismiss()
        mapController.apply {
            // Inside the inline apply block this return leaves onPermissionDialogAction, so no
            // sheet is built when the fragment has no activity.
            if (activity == null) return

            val sheet = PermissionSetupSheet().apply {
                permissionConsider = App.PermissionConsider.LOCATION
                sheetListener = null
            }

            // Only show if it isn’t already present
            val tag = PermissionSetupSheet::class.java.name
            // The sheet's class name serves as the tag for both the lookup and show, which is what
            // lets the lookup find an earlier copy.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                sheet.show(childFragmentManager, tag)
            }
        }
    }

    /** A tap on the map closes the buddy carousel. */
    override fun onMapClick(latLng: com.google.android.gms.maps.model.LatLng) {
        mapController.removeCarouselFragment()
    }

    /** A marker tap opens the place it carries; the map still does its default marker handling. */
    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        onResult(marker)
        return false
    }
}
