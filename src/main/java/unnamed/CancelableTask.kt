package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.location.LocationManager
import android.os.Handler
import android.os.Messenger
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.picker.DatePicker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.otomesssage.AudioMessageBottomSheet
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.proxy.BleProxy.TripType

/**
 * Runs one of many tasks chosen by id. The target is cast to the type that id expects, so a
 * mismatched pair throws ClassCastException.
 */
class CancelableTask(@JvmField val target: Any, @JvmField val id: Int) : Runnable {

    /**
     * Returns the ids from column 0 of every log row flagged invalidated = 1. The cleanup
     * statement runs only when at least one id was found; if it is then null,
     * IllegalStateException is thrown.
     */
    fun invalidatedTableIds(): Set<Int> {
        val tracker = target as InvalidationTracker
        val ids = buildSet {
            tracker.database.query(
                MetadataSource("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val tableId: Int = cursor.getInt(0)
                    add(tableId)
                }
            }
        }
        if (ids.isNotEmpty()) {
            if (tracker.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement =
                tracker.cleanupStatement ?: throw IllegalArgumentException("Required value was null.")
            statement.executeUpdateDelete()
        }
        return ids
    }

    override fun run() {
        when (id) {
            0 -> {
                val actDriveScore = target as ActMyDriveScore
                actDriveScore.driveTypeLayout.performClick()
            }
            1 -> {
                val actOtoMessage = target as ActOtoMessage
                val state = actOtoMessage.audioFocusState
                val timerRunnable = actOtoMessage.timerRunnable
                val handler1 = actOtoMessage.handler
                // Each run below 30 adds one and reposts the timer after 1000 ms; the first run
                // that finds 30 stops everything, so starting from 0 that is 31 runs, about 30
                // seconds.
                if (state < 30) {
                    actOtoMessage.audioFocusState = state + 1
                    AppUtils.setDurationText(actOtoMessage.recordTimeText, actOtoMessage.audioFocusState.toLong())
                    handler1.postDelayed(timerRunnable, 1000)
                } else {
                    actOtoMessage.audioManager?.abandonAudioFocus(actOtoMessage)
                    // Stop blinking animation
                    if (actOtoMessage.blinkAnimator != null) {
                        actOtoMessage.blinkAnimator!!.removeAllListeners()
                        actOtoMessage.blinkAnimator!!.end()
                        actOtoMessage.blinkAnimator!!.cancel()
                    }
                    // Removing the pending timer keeps a queued tick from running after the stop.
                    handler1.removeCallbacks(timerRunnable)

                    // Stop recording logic
                    try {
                        // Any exception from stop, reset or release is printed and swallowed;
                        // recorder is set to null only if all three calls succeed.
                        if (actOtoMessage.recorder != null) {
                            actOtoMessage.recorder!!.stop()
                            actOtoMessage.recorder!!.reset()
                            actOtoMessage.recorder!!.release()
                            actOtoMessage.recorder = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                val actTripDetail = target as ActTripDetail
                // Analytics fire only for buddy data flagged "1", in any case, and only on the
                // first page.
                if (actTripDetail.buddyData != null && actTripDetail.buddyData!!.isBuddy.equals(
                        "1",
                        ignoreCase = true
                    )
                ) {
                    if (actTripDetail.viewPager.currentItem == 0) {
                        val data = HashMap<String?, String?>()
                        var event = BuddyEvents.CURRENT_TRIP_TAPPED
                        // busyMode "0" switches to the live-trip event and adds the trip id.
                        if (actTripDetail.buddyData!!.busyMode == "0") {
                            event = BuddyEvents.CURRENT_LIVE_TRIP_TAPPED
                            data["trip_id"] = actTripDetail.buddyData!!.UUID
                        }
                        if (actTripDetail.isSelf) {
                            data["buddy_identity"] = "0"
                        } else {
                            data["buddy_identity"] = actTripDetail.buddyData!!.userBuddyId
                        }
                        // Lazily creates the shared tracker
                        val tracker = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        tracker!!.trackEvent(CleverTapModule.BUDDIES, data, event)
                    }
                }
            }
            3 -> {
                val cache = target as ActiveResourceCache
                // Blocks on the reference queue and cleans up every collected reference
                while (true) {
                    try {
                        while (true) {
                            cache.cleanupReference(
                                (cache.referenceQueue as ReferenceQueue<*>).remove() as ResourceWeakRef
                            )
                        }
                    } catch (consumed: InterruptedException) {
                        // The interrupt flag is restored and the outer loop goes back to waiting,
                        // so this task never exits on its own and needs a thread of its own.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            4 -> {
                val audioMessageBottomSheet = target as AudioMessageBottomSheet
                val elapsedMillis = audioMessageBottomSheet.elapsedMillis
                // Same 30-tick limit as the recording timer, but this task posts itself, and at 30
                // the sheet is switched to STOPPED instead of reposting.
                if (elapsedMillis < 30) {
                    audioMessageBottomSheet.elapsedMillis = elapsedMillis + 1
                    AppUtils.setDurationText(
                        audioMessageBottomSheet.binding?.durationText,
                        audioMessageBottomSheet.elapsedMillis
                    )
                    AppUtils.setDurationText(
                        audioMessageBottomSheet.binding?.recordDurationText,
                        audioMessageBottomSheet.elapsedMillis
                    )
                    audioMessageBottomSheet.handler.postDelayed(this, 1000)
                } else {
                    audioMessageBottomSheet.setRecordingState(AudioMessageBottomSheet.RecordingState.STOPPED)
                }
            }
            5 -> {
                val sListViewAutoScroller = target as ListViewAutoScroller
                if (sListViewAutoScroller.mScrolling) {
                    val targetView = sListViewAutoScroller.mTarget
                    val scrollState =
                        sListViewAutoScroller.mScrollState
                    if (sListViewAutoScroller.mAnimating) {
                        // We got an animation request to start
                        sListViewAutoScroller.mAnimating = false
                        scrollState.startTime =
                            AnimationUtils.currentAnimationTimeMillis()
                        scrollState.stopTime = -1
                        // Setting lastTime equal to startTime keeps the zero check below from
                        // throwing on the first frame.
                        scrollState.lastTime = scrollState.startTime
                        scrollState.velocity = 0.5f
                    }
                    // Scrolling ends once the deceleration window after stopTime has passed, or
                    // when the list cannot move further; otherwise the task reposts itself for the
                    // next animation frame.
                    if (scrollState.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.deceleration || !sListViewAutoScroller.canScrollFurther()) {
                        sListViewAutoScroller.mScrolling = false
                    } else {
                        // The cancel event is sent only once per scroll, so the list drops the
                        // touch gesture that started it.
                        if (sListViewAutoScroller.mDown) {
                            sListViewAutoScroller.mDown = false
                            // To send some motion events to cancel
                            val now = SystemClock.uptimeMillis()
                            val e = MotionEvent.obtain(
                                now, now,
                                MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                            )
                            targetView.onTouchEvent(e)
                            e.recycle()
                        }
                        if (scrollState.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val time = AnimationUtils.currentAnimationTimeMillis()
                        val normalizedTime = scrollState.interpolate(time)
                        val deltaTime = time - scrollState.lastTime
                        scrollState.lastTime = time
                        // The factor 4n − 4n² is 0 at n = 0 and n = 1 and peaks at 1 when n = 0.5;
                        // for example 16 ms elapsed, n = 0.5 and scale 1 give a 16 px scroll.
                        val dy = deltaTime * (normalizedTime * 4f + -4f * normalizedTime * normalizedTime) *
                                scrollState.scale
                        sListViewAutoScroller.mList.scrollListBy(dy.toInt())
                        targetView.postOnAnimation(this)
                    }
                }
            }
            6 -> {
                val settlingTask = target as QueueHolder
                // The flag is cleared first so another settle step can be posted while this one
                // runs.
                settlingTask.settlingPosted = false
                val behavior =
                    settlingTask.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTask.continueSettlingToState(settlingTask.targetState)
                } else if (behavior.L == BottomSheetBehavior.STATE_SETTLING) {
                    // Still settling, so apply the target state directly
                    behavior.K(settlingTask.targetState)
                }
            }
            7 -> {
                val hostFragment = target as HostFragment
                hostFragment.controller.refreshState()
            }
            8 -> {
                val dashboard = (target as LayoutBinding).activity as ActDashboard?
                if (dashboard != null) {
                    val handler: Handler = dashboard.mainHandler
                    val deferredTask = dashboard.deferredRefreshTask

                    // Remove any existing pending task to avoid duplicates
                    handler.removeCallbacks(deferredTask)
                    // Removing and then reposting with a 100 ms delay collapses calls that arrive
                    // less than 100 ms apart into one run of deferredTask, 100 ms after the last
                    // call.
                    handler.postDelayed(deferredTask, 100)
                }
            }
            9 -> {
                val stoppableTask = target as StoppableTask
                if (stoppableTask.canMakeRequest()) {
                    val backoffMetadata = stoppableTask.metadataStore.backoffMetadata()
                    val now = Date(System.currentTimeMillis())
                    // While the backoff end time is still ahead, the request is rescheduled rather
                    // than sent.
                    if (now.before(backoffMetadata.backoffEndTime)) {
                        stoppableTask.retryLater()
                    } else {
                        val installations = stoppableTask.installations as com.google.firebase.installations.a
                        val getId: Task<*> = installations.d()
                        val getToken: Task<*> = installations.c()
                        // whenAllComplete finishes once both tasks finish, whether they succeed or
                        // fail, so SendTask runs even when one of them failed.
                        val allTask =
                            Tasks.whenAllComplete(getId, getToken)
                        val e10 = SendTask(
                            stoppableTask, getId,
                            getToken, 11
                        )
                        val scheduledExecutorService: ScheduledExecutorService =
                            stoppableTask.executor
                        val allgatheredTasks = allTask.continueWithTask(scheduledExecutorService, e10)
                        // The final callback runs on the same executor after the send chain
                        // completes, on success or failure.
                        Tasks.whenAllComplete(allgatheredTasks)
                            .continueWith(
                                scheduledExecutorService,
                                LocationSelectedCallback(
                                    2,
                                    stoppableTask, allgatheredTasks
                                )
                            )
                    }
                }
            }
            10 -> {
                val datePicker = target as DatePicker
                var isMin = true
                var isMax = true
                val dims = intArrayOf(datePicker.N, datePicker.M, datePicker.O)
                var i = dims.size - 1
                // Columns are visited from the last entry of dims to the first.
                while (i >= 0) {
                    // A negative entry marks a column the picker does not show, and it is skipped.
                    if (dims[i] < 0) {
                        i--
                        continue
                    }
                    val calField: Int =
                        DatePicker.V[i]
                    val pickerCols = datePicker.c
                    val col = if (pickerCols == null) null else pickerCols[dims[i]] as DateColumn?
                    //  Adjust picker's columns data if min, max values of calendar have been updated
                    var needUpdatePickerCol = false
                    // isMin stays true only while every field processed so far equals the minimum
                    // date's; once one differs, the remaining columns take the calendar's full
                    // actual range. For example, if the minimum's field is 2019 and the current
                    // value is 2019, the next column keeps the minimum's lower bound; if the
                    // current value is 2020, it starts at the calendar's actual minimum.
                    if (isMin) {
                        val minValue = datePicker.R[calField]
                        // col!! throws if the picker has no columns.
                        if (minValue != col!!.minValue) {
                            col.minValue = minValue
                            needUpdatePickerCol = true
                        }
                    } else {
                        val minValue: Int = datePicker.T.getActualMinimum(calField)
                        if (minValue != col!!.minValue) {
                            col.minValue = minValue
                            needUpdatePickerCol = true
                        }
                    }
                    if (isMax) {
                        val maxValue: Int = datePicker.S.get(calField)
                        if (maxValue != col.maxValue) {
                            col.maxValue = maxValue
                            needUpdatePickerCol = true
                        }
                    } else {
                        val maxValue: Int = datePicker.T.getActualMaximum(calField)
                        if (maxValue != col.maxValue) {
                            col.maxValue = maxValue
                            needUpdatePickerCol = true
                        }
                    }
                    //  Check if current date in picker is contained in min, max range
                    isMin = isMin and (datePicker.T[calField] == datePicker.R[calField])
                    isMax = isMax and (datePicker.T[calField] == datePicker.S[calField])
                    if (needUpdatePickerCol) {
                        //  Update pickers columns
                        datePicker.a(dims[i], col)
                    }
                    val colIndex = dims[i]
                    val userTime: Int = datePicker.T[calField]
                    val pickerCol = datePicker.c[colIndex] as DateColumn
                    // The list selection is the value's offset from the column minimum, so value
                    // 15 with minimum 10 selects row 5.
                    if (pickerCol.currentValue != userTime) {
                        pickerCol.currentValue = userTime
                        val listView =
                            datePicker.b[colIndex] as VerticalGridView?
                        listView?.setSelectedPosition(userTime - (datePicker.c[colIndex] as DateColumn).minValue)
                    }
                    i--
                }
            }
            11 -> {
                val dialogFragment = target as androidx.fragment.app.DialogFragment
                dialogFragment.d_2.onDismiss(dialogFragment.y)
            }
            12 -> {
                val stateView = target as StateDrawableView
                stateView.pendingState = null
                stateView.drawableStateChanged()
            }
            13 -> {
                val etaDialog = target as EtaNearbyDialog
                val width = etaDialog.mapContainer.width
                val height = etaDialog.mapContainer.height
                // Bounds with padding need a measured container; with a zero width or height the
                // camera is left untouched.
                if (width > 0 && height > 0) {
                    val lat1 = etaDialog.destination.latitude.toDouble()
                    val lng1 = etaDialog.destination.longitude.toDouble()
                    val b = AppUtils.getBoundsAroundPoint(
                        LatLng(lat1, lng1),
                        etaDialog.radius
                    )
                    val padding = AppUtils.getMarkerSize(
                        0.2f,
                        width, height
                    )
                    val update = CameraUpdates.newLatLngBounds(b, padding)
                    etaDialog.map?.moveCamera(update)
                }
            }
            14 -> {
                val scrollerDecoration = target as FastScrollerDecoration
                val animationState = scrollerDecoration.animationState
                val valueAnimator = scrollerDecoration.animator
                // Only state 1, which cancels the running animation first, and state 2 lead to the
                // fade; any other state returns unchanged.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return
                    }
                } else {
                    valueAnimator.cancel()
                }
                // Fade the scroller out from its current alpha
                scrollerDecoration.animationState = 3
                // The fade runs from the current animated value to 0 over 500 ms; the cast throws
                // if the animator does not hold a Float.
                valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0f)
                valueAnimator.duration = 500
                valueAnimator.start()
            }
            15 -> {
                val mapFragment = target as MapFragment
                // Without a tag the button does nothing. With one it toggles between leaving
                // follow mode and animating to the tagged position at zoom 16.
                if (mapFragment.locateButton.tag != null) {
                    if (mapFragment.locateButton.isSelected) {
                        mapFragment.followingMarker = false
                        mapFragment.refreshMarkers()
                        mapFragment.locateButton.isSelected = false
                    } else if (!mapFragment.locateButton.isSelected) {
                        val tag = mapFragment.locateButton.tag as ListItem
                        val lat = tag.latitude
                        val lng = tag.longitude
                        val position = LatLng(lat, lng)
                        val update = CameraUpdates.newCameraPosition(CameraPosition(position, 16f, 0f, 0f))
                        mapFragment.map.animateCamera(
                            update,
                            KxIntents.DEFAULT_DURATION,
                            null
                        )
                        mapFragment.locateButton.isSelected = true
                    }
                }
            }
            16 -> {
                val frag = target as FragCarouselBottom
                val adapter: BuddyListAdapter? = frag.adapter
                if (adapter != null) {
                    val totalItems: Int = adapter.items.size
                    // At the last item it jumps to 0 without animation; otherwise it
                    // smooth-scrolls one step. Either way it reposts after autoScrollDelay, and
                    // with no adapter the index just increments.
                    if (frag.currentIndex == totalItems - 1) {
                        frag.currentIndex = 0
                        frag.binding?.recyclerView?.scrollToPosition(0)
                        frag.handler.postDelayed(this, frag.autoScrollDelay)
                        return
                    }
                }
                frag.currentIndex++
                frag.binding?.recyclerView?.smoothScrollToPosition(frag.currentIndex)
                frag.handler.postDelayed(this, frag.autoScrollDelay)
            }
            17 -> {
                val dashboardFragment = target as DashboardFragment
                if (dashboardFragment.isAdded) {
                    val mgactivities = dashboardFragment.childFragmentManager
                    val t = mgactivities.beginTransaction()
                    val buddyId = dashboardFragment.selectedBuddyId
                    var f: BaseFragment? = null
                    if (buddyId != null && buddyId.isNotEmpty()) {
                        val buddyData: GetBuddyData = GetBuddyData()
                        buddyData.userBuddyId = (dashboardFragment.selectedBuddyId)
                        val buddies = dashboardFragment.buddyList
                        val pos: Int =
                            buddies.indexOf(buddyData)
                        if (pos != -1) {
                            dashboardFragment.buddySelection.setSelectedBuddyId(dashboardFragment.selectedBuddyId)
                            val buddyTripFragment = BuddyTripFragment()
                            f = buddyTripFragment
                            val selectedBuddy = buddies[pos] as GetBuddyData
                            val navigation = dashboardFragment.pushNavigation.clone()
                            buddyTripFragment.buddyData = selectedBuddy
                            buddyTripFragment.pushNavigation = navigation
                            // Handing a clone to the new fragment and resetting the field means
                            // the pending navigation is delivered only once.
                            dashboardFragment.pushNavigation = PushNavigationClass()
                        }
                    } else {
                        val tripListFragment = TripListFragment()
                        f = tripListFragment
                        tripListFragment.pushNavigation = dashboardFragment.pushNavigation.clone()
                        dashboardFragment.pushNavigation = PushNavigationClass()
                        dashboardFragment.buddySelection.setSelectedBuddyId(dashboardFragment.selectedBuddyId)
                    }
                    if (f != null) {
                        val fragment =
                            mgactivities.findFragmentById(R.id.fragment_container)
                        // The old fragment's removal is committed in its own transaction before
                        // the new one is added; commitAllowingStateLoss lets both run after state
                        // has been saved.
                        if (fragment != null) {
                            t.remove(fragment)
                            t.commitAllowingStateLoss()
                        }
                        val transaction =
                            mgactivities.beginTransaction()
                        transaction.add(R.id.fragment_container, f, null)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            18 -> {
                (target as androidx.fragment.app.c0).c()
            }
            19 -> {
                (target as FragmentManager).execPendingActions(true)
            }
            20 -> {
                val handler = target as ActionHandler
                handler.pending = false
                handler.dispatch()
            }
            21 -> {
                (target as GridLayoutManager).B0()
            }
            22 -> {
                val sdkHub = SdkHub.instance
                // Replaces whatever callback the shared registry held with this target.
                sdkHub.registry.callback = (target as CallbackAdapter)
            }
            23 -> {
                val tracker = target as InvalidationTracker
                val lock = tracker.database.readWriteLock.readLock()
                lock.lock()
                // The read lock is released in the finally block on every path, including the
                // early return when no refresh is due.
                val set: Set<Int> = try {
                    // compareAndSet clears the pending flag, so of several queued runs only one
                    // reads the log; a run that finds an open transaction on the writable database
                    // does nothing.
                    if (tracker.ensureInitialization() &&
                        tracker.pendingRefresh.compareAndSet(true, false) &&
                        !tracker.database.openHelper.writableDatabase.inTransaction()
                    ) {
                        val db = tracker.database.openHelper.writableDatabase
                        // Reading the flagged rows and running the cleanup statement share one
                        // transaction, so both commit together or neither does.
                        db.beginTransaction()
                        try {
                            val ids = invalidatedTableIds()
                            db.setTransactionSuccessful()
                            ids
                        } finally {
                            db.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (ignored: IllegalStateException) {
                    // A failed read, including a missing cleanup statement, yields an empty set,
                    // so no observer is notified.
                    emptySet()
                } catch (ignored: SQLiteException) {
                    emptySet()
                } finally {
                    lock.unlock()
                }
                if (set.isNotEmpty()) {
                    // Observers are notified after the database lock is released, while holding
                    // the observers' monitor, and each receives the same set.
                    synchronized(tracker.observers) {
                        val iterator = tracker.observers.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            (entry.value as SetConsumer).onTablesInvalidated(set)
                        }
                    }
                }
            }
            24 -> {
                val valueHolder = target as ValueHolder
                // Swapping pendingData for NOT_SET under the lock hands the value off exactly
                // once; setValue runs outside the lock.
                val value = synchronized(valueHolder.dataLock) {
                    valueHolder.pendingData.also { valueHolder.pendingData = ValueHolder.NOT_SET }
                }
                valueHolder.setValue(value)
            }
            25 -> {
                val flusher = target as Flusher
                flusher.flush()
            }
            26 -> {
                val receiver = target as ItemHeaderMyTripBinding
                // check for gps is on or off
                val intent = receiver.intent as Intent?
                if (intent != null && intent.action != null && intent.action == "android.location.PROVIDERS_CHANGED") {
                    val manager =
                        (receiver.context as Context).getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
            }
            27 -> {
                val manager = (target as SocketHolder).manager as io.socket.client.c
                if (!manager.d) {
                    io.socket.client.c.K.fine("attempting reconnect")
                    manager.d("reconnect_attempt", manager.q.d)
                    if (!manager.d) {
                        val cb = ReconnectCallback(this, 16)
                        Dispatcher2.exec(io.socket.client.b(manager, cb))
                    }
                }
            }
            28 -> {
                val holder = target as ServiceConnectionHolder
                // The client entry is keyed by the binder of the reply messenger.
                holder.owner.clients.remove((holder.connection.replyMessenger as Messenger).binder)
            }
            else -> {
                // The pending timeout is cancelled first; the meeting event with code 301 is sent
                // only during a TRIP with a pending meeting.
                val trigger = target as MeetingQueueTrigger
                (trigger.handler as Handler).removeCallbacks(trigger.timeoutTask as CancelableTask)
                val module: TripTtsManager? = trigger.ttsManager as TripTtsManager?
                if (module != null && TripState2.tripType == TripType.TRIP && module.pendingMeeting != null) {
                    JsonParser().parse(module.pendingMeeting)
                    AppLogger2.record()
                    module.sendEvent(301, module.pendingMeeting, "", "meetingQueueEventTrigger")
                }
            }
        }
    }
}
