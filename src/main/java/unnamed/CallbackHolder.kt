package unnamed

import android.content.Context
import android.graphics.Point
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray

import com.google.android.datatransport.Priority
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.maps.model.CameraPosition
import com.helpshift.log.ILogger
import com.journeyapps.barcodescanner.CaptureActivity
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.eventbus.messages.ContinueSpotLightForMe
import com.bellezo.app.eventbus.messages.NoonLightStatus
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.service.BackUpService

import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects

/**
 * One holder shared by unrelated callbacks; the constructor sets type, target and flag, and each
 * method reads target as the one kind it expects, so a holder built for one use throws
 * ClassCastException if a method for another use is called.
 */
open class CallbackHolder : ResultCallback7, AccountDetails, SingleCallback, LogSink {
    @JvmField
    var type: Int = 0

    @JvmField
    var target: Any? = null

    @JvmField
    var flag: Boolean = false

    /**
     * The Boolean only picks this overload; it is never stored, so flag stays false.
     */
    constructor(type: Int, unusedFlag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(target: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.target = target
        this.flag = flag
    }

    /**
     * The message argument is dropped; only the flag and the error are kept, with the error held
     * in target.
     */
    constructor(flag: Boolean, message: String?, error: Exception?) {
        this.type = 0
        this.flag = flag
        this.target = error
    }

    constructor(flag: Boolean) {
        this.type = 12
        this.flag = flag
    }

    constructor(writer: DataWriter) {
        this.type = 8
        this.target = writer
        this.flag = true
    }

    /**
     * Only types 10 and 14 keep their value here; any other number is replaced by type 5 with no
     * target and a false flag.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 10 builds a set of ints through addValue and build, with flag marking it as
            // already built.
            10 -> this.target = SparseBooleanArray()
            // Type 14 posts recycling work to the main thread, so executeOrPost can hand resources
            // over from any thread.
            14 -> this.target = Handler(Looper.getMainLooper(), HandlerCallback(1))
            else -> {
                this.type = 5
                this.target = null
                this.flag = false
            }
        }
    }

    constructor(captureActivity: CaptureActivity) {
        this.type = 4
        this.flag = true
        // A volume stream of 3 is the music stream, so the hardware volume keys set the volume of
        // the scan beep played by playBeep.
        captureActivity.volumeControlStream = 3
        // The application context is held in place of the activity, so the beep setup does not
        // keep the activity alive.
        this.target = captureActivity.applicationContext
    }

    /**
     * This sets type 16 through the (target, type) constructor before the flag is set.
     */
    constructor(errorLogConsumer: ErrorLogConsumer, flag: Boolean) : this(errorLogConsumer as Any?, 16) {
        this.flag = flag
    }

    constructor(text: String, flag: Boolean) {
        this.type = 15
        this.flag = flag
        this.target = text
    }

    companion object {
        @JvmField
        var instance: CallbackHolder? = null

        /**
         * A shared type 0 holder with flag true and no target.
         */
        @JvmField
        val DEFAULT: CallbackHolder = CallbackHolder(true, null, null)

        // Drops every broadcast registration of the current receiver and marks its records dead.
        @JvmStatic
        fun unsubscribeAll(context: Context) {
            // This throws if no instance is set; the receiver key is read from its target.
            val holder = instance!!
            holder.flag = false
            if (holder.target as ActionKey? != null) {
                val broadcastManager = ActCheckInBinding.getInstance(context)
                val actionKey = instance!!.target as ActionKey
                val receivers = broadcastManager.receivers as HashMap<Any?, Any?>
                // Both maps are changed under the receivers lock, so a broadcast sent at the same
                // time never sees half of the removal.
                synchronized(receivers) {
                    val list = receivers.remove(actionKey) as ArrayList<Any?>?
                    if (list != null) {
                        // The loops run from the end so that removing an entry does not move the
                        // ones still to be visited.
                        for (i in list.size - 1 downTo 0) {
                            val record = list[i] as ReceiverRecord
                            // The record is marked dead as well as removed, because a copy of the
                            // list made for a broadcast in progress may still reach it.
                            record.dead = true
                            for (i1 in 0 until record.filter.countActions()) {
                                val action = record.filter.getAction(i1)
                                val actions = broadcastManager.actions as HashMap<Any?, Any?>
                                val list2 = actions[action] as ArrayList<Any?>?
                                if (list2 != null) {
                                    for (i2 in list2.size - 1 downTo 0) {
                                        val record2 = list2[i2] as ReceiverRecord
                                        // Identity is compared, so only this receiver's records go
                                        // and others listening for the same action are kept.
                                        if (record2.receiver === actionKey) {
                                            record2.dead = true
                                            list2.removeAt(i2)
                                        }
                                    }
                                    // An action with no receivers left is removed, so the map does
                                    // not keep empty lists.
                                    if (list2.size <= 0) {
                                        actions.remove(action)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The target is cleared even if it was already null, so a second call finds nothing to
            // remove.
            instance!!.target = null
        }
    }

    fun addValue(v: Int) {
        // Once build has run, flag is true and later additions fail this check.
        ViewFinder.checkState(!this.flag)
        (this.target as SparseBooleanArray).append(v, true)
    }

    fun build(): ValueWriter {
        ViewFinder.checkState(!this.flag)
        // The set can be built only once; a second build fails the check above.
        this.flag = true
        return ValueWriter(this.target as SparseBooleanArray)
    }

    @Synchronized
    fun executeOrPost(resource: Resource, forcePost: Boolean) {
        // A resource is recycled in place only when no recycle is already running and posting was
        // not asked for; a recycle started from inside another recycle goes to the handler, so the
        // two never nest.
        if (!this.flag && !forcePost) {
            this.flag = true
            resource.recycle()
            this.flag = false
        } else {
            (this.target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun log(level: ILogger.LEVEL, tag: String?, message: String?, throwable: Throwable?) {
        val line = StringUtils.concat(tag, " : ", message)
        // With flag false, nothing is written, and an error with a throwable returns early.
        if (!this.flag) {
            if (level == ILogger.LEVEL.ERROR && throwable != null) {
                throwable.message
                return
            }
        } else {
            level.ordinal
            val fileLogger = this.target as FileLogger?
            if (fileLogger != null) {
                val file = fileLogger.file
                val currentTimeMillis = System.currentTimeMillis()
                val threadId = Thread.currentThread().id
                // The stream is opened lazily in append mode on the first line and then kept open;
                // if opening fails the line is dropped.
                if (fileLogger.outputStream == null) {
                    try {
                        fileLogger.outputStream = FileOutputStream(file, true)
                    } catch (unused: Exception) {
                        file.absolutePath
                        return
                    }
                }
                try {
                    // Time and thread are taken here, at the call, so each entry keeps the
                    // caller's time and thread even though the executor writes it later.
                    fileLogger.executor.submit(FileLogTask(fileLogger, currentTimeMillis, threadId, level, line, throwable))
                } catch (unused: Exception) {
                }
            }
        }
    }

    fun logBillingEvent(event: zzlk) {
        // Here flag true means initialization failed, so events are skipped, not queued.
        if (this.flag) {
            zze.zzl("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (this.target as ActCheckInBinding).schedule(TransportEvent(event, Priority.DEFAULT, null), ScheduleCallback(25))
        } catch (e: Throwable) {
            zze.zzl("BillingLogger", "logging failed.")
        }
    }

    override fun onBillingLogCompletion(handle: CancelHandle) {
    }

    fun isDisabled(): Boolean {
        return this.flag
    }

    // Scans for the first strong directional character; falls back to the stored default.
    fun isRtlContext(charSequence: CharSequence?, count: Int): Boolean {
        // Negative counts, or counts longer than the text, are rejected before any character is
        // read.
        if (charSequence == null || count < 0 || charSequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        if (this.target == null) {
            return this.isDisabled()
        }
        // State 2 means undecided; the loop stops at the first character that sets 0 or 1.
        var state = 2
        var index = 0
        while (index < count && state == 2) {
            val directionality = Character.getDirectionality(charSequence[index])
            DirectionHeuristics.firstStrongLtr
            // Directionality values 0, 14 and 15 mean left-to-right and give false; 1, 2, 16 and
            // 17 mean right-to-left and give true. For example, in "123 abc" the digits and space
            // stay undecided and "a" settles the result as false.
            state = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> this.isDisabled()
        }
    }

    override fun onMenuOpened(menu: MenuModel): Boolean {
        (this.target as ToolbarCallbackHolder).windowCallback.onMenuOpened(108, menu)
        return true
    }

    override fun onPanelClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        // The flag guards against re-entry: closing the overflow popup can call back into this
        // method, and without the guard it would recurse.
        if (this.flag) {
            return
        }
        this.flag = true
        val toolbarCallbackHolder = this.target as ToolbarCallbackHolder
        val actionMenuView = toolbarCallbackHolder.decorToolbar.toolbar.menuView
        if (actionMenuView != null) {
            val presenter = actionMenuView.mPresenter
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val popup = presenter.mActionButtonPopup
                if (popup != null && popup.isShowing()) {
                    popup.mPopup.dismiss()
                }
            }
        }
        toolbarCallbackHolder.windowCallback.onPanelClosed(108, menu)
        this.flag = false
    }

    fun onStop() {
    }

    fun onPause() {
    }

    fun onDestroy() {
    }

    override fun onLoad() {
        val currentType = this.type
    }

    override fun onCleared() {
    }

    override fun onReleased() {
    }

    override fun onBackupFinished() {
        (this.target as BackUpService).stopSelf()
    }

    override fun onError(e: Throwable) {
        CommonUtils.log("sendUserAlarm: Response--> failed ")
        val listener = this.target as AlarmResponseListener?
        if (listener != null) {
            listener.onFailure()
        }
    }

    override fun onSuccess(response: Any?) {
        CommonUtils.log("sendUserAlarm: Response--> success ")
        val listener = this.target as AlarmResponseListener?
        if (listener != null) {
            // The status event is posted only when something listens for it and flag is false; the
            // listener is told in both cases.
            if (EventBusUtils.hasSubscriber(NoonLightStatus::class.java) && !this.flag) {
                EventBusUtils.post(NoonLightStatus())
            }
            listener.onSuccess()
        }
    }

    override fun onSpotlightShown(spotlightModel: SpotlightModel) {
        when (this.type) {
            1 -> {
            }
            2 -> {
                val arrayList = this.target as ArrayList<*>
                // Only the last step of the list posts the continue event, compared by view
                // identity.
                if (!arrayList.isEmpty()) {
                    val spotlightModel1 = StringUtils2.getFromEnd(1, arrayList) as SpotlightModel
                    if (spotlightModel.view === spotlightModel1.view && EventBusUtils.hasSubscriber(ContinueSpotLightForMe::class.java)) {
                        EventBusUtils.post(ContinueSpotLightForMe(this.flag))
                    }
                }
            }
            9 -> {
                AppUtils.keepScreenOn((this.target as BuddyDetailFragment).baseActivity)
                return
            }
            else -> return
        }
    }

    private fun onIntroStarted(spotlightModel: SpotlightModel) {
    }

    private fun onIntroSkipped(spotlightModel: SpotlightModel) {
    }

    private fun onIntroDismissed(spotlightModel: SpotlightModel) {
    }

    private fun onIntroShown() {
    }

    private fun onIntroHidden() {
    }

    private fun onIntroFinished() {
    }

    private fun onIntroCancelled() {
    }

    fun playBeep() {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(2).build())
        mediaPlayer.setOnCompletionListener(PlaybackCompletionListener())
        mediaPlayer.setOnErrorListener(PlaybackErrorListener())
        try {
            val assetFileDescriptor = (this.target as Context).resources.openRawResourceFd(R.raw.zxing_beep)
            try {
                mediaPlayer.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
            } finally {
                assetFileDescriptor.close()
            }
            // The beep plays at a tenth of full volume.
            mediaPlayer.setVolume(0.1f, 0.1f)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (unused: IOException) {
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    fun reset() {
        this.flag = false
    }

    override fun scheduleBackup() {
        if (this.flag) {
            return
        }
        // Posted on the main thread, so the backup task runs on that thread whatever thread calls
        // this.
        Handler(Looper.getMainLooper()).post(BackUpTask(this.target as BackUpService, 3))
    }

    override fun showSpotlightSteps(spotlightModel: SpotlightModel) {
        when (this.type) {
            1 -> {
                val actTripDetail = this.target as ActTripDetail
                val cornerRadius = AppUtils.dpToPx(8.0f, actTripDetail)
                val arrayList = ArrayList<SpotlightModel>()
                // The tag is the one the view pager gives to its first page.
                val fragment = actTripDetail.supportFragmentManager.findFragmentByTag("android:switcher:2131428836:0")
                val isDetailFragment = fragment is BuddyDetailFragment
                val showClose = this.flag
                if (isDetailFragment) {
                    val markerPoint = (fragment as BuddyDetailFragment).getCarMarkerPoint()
                    if (markerPoint != null) {
                        val spotlightModel1 = SpotlightModel()
                        spotlightModel1.view = actTripDetail.spotlightIntroView
                        spotlightModel1.title = "Current Location"
                        spotlightModel1.description = "See where you are and explore nearby places."
                        spotlightModel1.buttonTitle = "Next"
                        spotlightModel1.isTop = false
                        spotlightModel1.isShowCloseButton = showClose
                        spotlightModel1.isCarIconOnMap = true
                        spotlightModel1.roundedRectangle = RoundedRectangle(AppUtils.dpToPx(170.0f, actTripDetail), AppUtils.dpToPx(170.0f, actTripDetail), cornerRadius, 0)
                        val point1 = Point()
                        point1.x = markerPoint.x
                        val location = IntArray(2)
                        actTripDetail.tabLayout.getLocationOnScreen(location)
                        // The marker point is taken relative to the tab layout, so the tab
                        // layout's top on screen is added, plus 40 dp. For example, a tab top of
                        // 300 px and a marker y of 200 px at 40 dp = 120 px give y = 620.
                        val f = (Point(location[0], location[1]).y + markerPoint.y).toFloat()
                        point1.y = (AppUtils.dpToPx(40.0f, actTripDetail) + f).toInt()
                        spotlightModel1.markerPoints = point1
                        arrayList.add(spotlightModel1)
                    }
                }
                val tab1 = Objects.requireNonNull(actTripDetail.tabLayout.getTabAt(1))
                val view0 = tab1.tabView
                if (view0 != null) {
                    val spotlightModel2 = SpotlightModel()
                    spotlightModel2.view = view0
                    spotlightModel2.title = "Manage Notifications"
                    spotlightModel2.description = "Temporarily silence notifications for your and your family's trips."
                    spotlightModel2.buttonTitle = "Next"
                    spotlightModel2.isTop = false
                    spotlightModel2.isShowCloseButton = showClose
                    // Each highlight is the view size plus 10 px, padding the view by 5 px on each
                    // side.
                    spotlightModel2.roundedRectangle = RoundedRectangle((view0.height + 10).toFloat(), (view0.width + 10).toFloat(), cornerRadius, 0)
                    arrayList.add(spotlightModel2)
                }
                val tab2 = Objects.requireNonNull(actTripDetail.tabLayout.getTabAt(2))
                val view1 = tab2.tabView
                if (view1 != null) {
                    val spotlightModel3 = SpotlightModel()
                    spotlightModel3.view = view1
                    spotlightModel3.title = "Location Privacy Controls"
                    spotlightModel3.description = "Instantly go invisible to all family members."
                    spotlightModel3.buttonTitle = "Next"
                    spotlightModel3.isTop = false
                    spotlightModel3.isShowCloseButton = showClose
                    spotlightModel3.roundedRectangle = RoundedRectangle((view1.height + 10).toFloat(), (view1.width + 10).toFloat(), cornerRadius, 0)
                    arrayList.add(spotlightModel3)
                }
                // The new type 2 holder keeps the list so onSpotlightShown can tell when the last
                // step is shown.
                MultiTargetHandler.getInstance().showSpotlight(actTripDetail, arrayList, CallbackHolder(arrayList, showClose, 2))
                return
            }
            2 -> {
            }
            9 -> {
                val marker = (this.target as BuddyDetailFragment).lastLiveLocation
                if (marker != null) {
                    val position = marker.position
                    CommonUtils.checkNotNull(position, "location must not be null.")
                    val bearing = (this.target as BuddyDetailFragment).googleMap.cameraPosition.bearing
                    // The camera goes to zoom 15 with no tilt and keeps the current bearing, so
                    // the map does not rotate.
                    val cameraUpdate = CameraUpdates.fromPosition(CameraPosition(position, 15.0f, 0.0f, bearing))
                    (this.target as BuddyDetailFragment).googleMap.moveCamera(cameraUpdate)
                    (this.target as BuddyDetailFragment).indicator.isSelected = false
                    val buddyDetailFragment = this.target as BuddyDetailFragment
                    val showClose = this.flag
                    synchronized(buddyDetailFragment) {
                        AppUtils.clearKeepScreenOn(buddyDetailFragment.baseActivity)
                        val arrayList2 = ArrayList<SpotlightModel>()
                        val spotlightModel5 = SpotlightModel()
                        spotlightModel5.view = buddyDetailFragment.liveLocationView
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel5.title = AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s Live Location"
                            spotlightModel5.description = "See " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s live location and traffic conditions in real-time."
                        } else {
                            spotlightModel5.title = "Connection's Live Location"
                            spotlightModel5.description = "View Connection's live location and traffic conditions in real-time."
                        }
                        spotlightModel5.buttonTitle = "Ok"
                        spotlightModel5.isTop = true
                        spotlightModel5.isShowCloseButton = showClose
                        spotlightModel5.isCarIconOnMap = true
                        spotlightModel5.roundedRectangle = RoundedRectangle(AppUtils.dpToPx(170.0f, buddyDetailFragment.baseActivity), AppUtils.dpToPx(170.0f, buddyDetailFragment.baseActivity), AppUtils.dpToPx(8.0f, buddyDetailFragment.baseActivity), 0)
                        if (buddyDetailFragment.getCarMarkerPoint() != null) {
                            val point3 = Point()
                            point3.x = buddyDetailFragment.getCarMarkerPoint()!!.x
                            val actTripDetail = buddyDetailFragment.baseActivity as ActTripDetail
                            val location = IntArray(2)
                            actTripDetail.tabLayout.getLocationOnScreen(location)
                            point3.y = (Point(location[0], location[1]).y + buddyDetailFragment.getCarMarkerPoint()!!.y + AppUtils.dpToPx(40.0f, buddyDetailFragment.baseActivity)).toInt()
                            spotlightModel5.markerPoints = point3
                        }
                        val spotlightModel6 = SpotlightModel()
                        spotlightModel6.view = buddyDetailFragment.speedView
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel6.title = AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s Speeds and Speed Limits"
                        } else {
                            spotlightModel6.title = "Connection's Speeds and Speed Limits"
                        }
                        spotlightModel6.description = "Speeding more than 10 " + (buddyDetailFragment.speedUnit.first as String) + " over the speed limit is shown with a red circle."
                        spotlightModel6.buttonTitle = "Got it!"
                        spotlightModel6.isTop = true
                        spotlightModel6.isShowCloseButton = showClose
                        spotlightModel6.roundedRectangle = RoundedRectangle((buddyDetailFragment.speedView.height + 10).toFloat(), (buddyDetailFragment.speedView.width + 10).toFloat(), AppUtils.dpToPx(8.0f, buddyDetailFragment.baseActivity), 0)
                        val spotlightModel7 = SpotlightModel()
                        spotlightModel7.view = buddyDetailFragment.roadView
                        spotlightModel7.title = "Road and Nearest Intersection"
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel7.description = "See what road " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + " is on and the closest major intersection."
                        } else {
                            spotlightModel7.description = "See what road Connection is on and the closest major intersection."
                        }
                        spotlightModel7.buttonTitle = "Next"
                        spotlightModel7.isTop = true
                        spotlightModel7.isShowCloseButton = showClose
                        val spotlightModel8 = SpotlightModel()
                        spotlightModel8.view = buddyDetailFragment.etaText
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel8.title = "Get " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s ETA"
                            spotlightModel8.description = "Get " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s Estimated Arrival Times. When traffic conditions change, we'll update the ETA."
                        } else {
                            spotlightModel8.title = "Get Connection's ETA"
                            spotlightModel8.description = "Get Connection's Estimated Arrival Times. When traffic conditions change, we'll update the ETA."
                        }
                        spotlightModel8.buttonTitle = "Got it!"
                        spotlightModel8.isTop = true
                        spotlightModel8.isShowCloseButton = showClose
                        val spotlightModel9 = SpotlightModel()
                        spotlightModel9.view = buddyDetailFragment.audioMessageView
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel9.title = "Send an audio message to " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name)
                        } else {
                            spotlightModel9.title = "Send an audio message to Connection"
                        }
                        spotlightModel9.description = "Type or record a voice message that will play over the car or phone's speakers."
                        spotlightModel9.buttonTitle = "Done"
                        spotlightModel9.isTop = true
                        arrayList2.add(spotlightModel5)
                        val pair = buddyDetailFragment.getSpeedLimitState()
                        // The speed step is added only when the speed parses to a value other than
                        // -1 and the speed limit state is on.
                        if (buddyDetailFragment.buddyData != null && AppUtils.parseRoundedInt(buddyDetailFragment.buddyData!!.carSpeed) != -1 && pair.first as Boolean) {
                            arrayList2.add(spotlightModel6)
                        }
                        // A visibility of 0 is VISIBLE, so hidden views get no step.
                        if (buddyDetailFragment.roadView.visibility == 0) {
                            arrayList2.add(spotlightModel7)
                        }
                        arrayList2.add(spotlightModel8)
                        arrayList2.add(spotlightModel9)
                        if (!arrayList2.isEmpty()) {
                            MultiTargetHandler.getInstance().showSpotlight(buddyDetailFragment.baseActivity, arrayList2, SpotlightCompletion(buddyDetailFragment))
                        }
                    }
                }
            }
            else -> {
                val buddiesMapFragment = this.target as BuddiesMapFragment
                val cornerRadius = AppUtils.dpToPx(8.0f, App.instance)
                val arrayList3 = ArrayList<SpotlightModel>()
                val spotlightModel10 = SpotlightModel()
                if (buddiesMapFragment.buddyList.size == 1 && buddiesMapFragment.meFrame.visibility == 0) {
                    spotlightModel10.view = buddiesMapFragment.meFrame
                    spotlightModel10.roundedRectangle = RoundedRectangle((buddiesMapFragment.meFrame.height + 20).toFloat(), (buddiesMapFragment.meFrame.width + 18).toFloat(), cornerRadius, 0)
                } else {
                    spotlightModel10.view = buddiesMapFragment.buddyRecyclerView
                    spotlightModel10.roundedRectangle = RoundedRectangle((buddiesMapFragment.buddyRecyclerView.height + 20).toFloat(), (buddiesMapFragment.buddyRecyclerView.width + 18).toFloat(), cornerRadius, 0)
                }
                spotlightModel10.title = "Family Members and You"
                spotlightModel10.description = "Click on anyone to get detailed information."
                spotlightModel10.buttonTitle = "Next"
                spotlightModel10.isTop = true
                val showClose = this.flag
                spotlightModel10.isShowCloseButton = showClose
                arrayList3.add(spotlightModel10)
                val spotlightModel12 = SpotlightModel()
                spotlightModel12.view = buddiesMapFragment.addBuddyImage
                spotlightModel12.title = "Manage Your Family Connections"
                spotlightModel12.description = "Add more members to keep everyone safe."
                spotlightModel12.buttonTitle = "Next"
                spotlightModel12.isShowCloseButton = showClose
                spotlightModel12.isTop = true
                spotlightModel12.roundedRectangle = RoundedRectangle((buddiesMapFragment.addBuddyImage.height + 10).toFloat(), (buddiesMapFragment.addBuddyImage.width + 10).toFloat(), cornerRadius, 0)
                arrayList3.add(spotlightModel12)
                val spotlightModel13 = SpotlightModel()
                spotlightModel13.view = buddiesMapFragment.findLocationImage
                spotlightModel13.title = "Your Favorite places"
                spotlightModel13.description = "Search, edit, or add new places to set alerts and label trips."
                spotlightModel13.buttonTitle = "Next"
                spotlightModel13.isShowCloseButton = showClose
                spotlightModel13.isTop = true
                // This step is sized from addBuddyImage, not from its own view.
                spotlightModel13.roundedRectangle = RoundedRectangle((buddiesMapFragment.addBuddyImage.height + 10).toFloat(), (buddiesMapFragment.addBuddyImage.width + 10).toFloat(), cornerRadius, 0)
                arrayList3.add(spotlightModel13)
                if (buddiesMapFragment.sosImage.visibility == 0) {
                    arrayList3.add(buddiesMapFragment.createSosSpotlight(showClose))
                }
                MultiTargetHandler.getInstance().showSpotlight(buddiesMapFragment.getHostActivity(), arrayList3, BuddyUpdateCallback(buddiesMapFragment, arrayList3, showClose, 7))
                return
            }
        }
    }

    fun writeByte(v: Byte) {
        (this.target as DataWriter).writeLong(v.toLong())
    }

    fun writeChar(v: Char) {
        (this.target as DataWriter).writeRawChar(v)
    }

    fun writeInt(v: Int) {
        (this.target as DataWriter).writeLong(v.toLong())
    }

    fun writeLong(v: Long) {
        (this.target as DataWriter).writeLong(v)
    }

    fun writeShort(v: Short) {
        (this.target as DataWriter).writeLong(v.toLong())
    }

    fun writeString(v: String) {
        (this.target as DataWriter).writeText(v)
    }

    fun writeUTF(value: String) {
        (this.target as DataWriter).writeUtf8(value)
    }
}
