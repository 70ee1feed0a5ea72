package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView

import androidx.activity.result.ActivityResult

import com.afollestad.materialdialogs.DialogAction
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.backup.BackUpStoreClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.triproomdao.MyTripOtoZenDao

import velretor.com.blellibrary.clever.CleverTapConstant

import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.LinkedList
import java.util.Objects


/**
 * Shared callback holder: [kind] selects which behaviour runs for the [captured] object.
 */
class PermissionHolder2 : DialogButtonCallback,
    ActivityResultListener2, Runnable, ValueConsumer3 {
    val kind: Int
    val captured: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    /**
     * An item tap opens the trip notification. The three Drive Score types show an explanatory
     * dialog naming the buddy, and any other type does nothing.
     */
    fun onBuddyTripClick(position: Int, type: ClickType) {
        val fragment = (captured as BuddyTripFragment)
        val builder: StringBuilder
        if (type == ClickType.ITEM_CLICK) {
            fragment.openTripNotification(position, false, null)
            return
        } else if (type == ClickType.DRIVE_SCORE_DENIED_CLICK) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Access Denied"
            builder = StringBuilder()
            builder.append(fragment.buddyData!!.name)
            builder.append(" has not granted you access to view their Drive Score, speeding, and texting details. They can enable your access in the Give Access tab.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        } else if (type == ClickType.DRIVE_SCORE_ERROR_CLICK) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Unavailable"
            builder = StringBuilder("Unable to calculate the Drive Score due to possible internet issues on the ")
            builder.append(fragment.buddyData!!.name)
            builder.append("'s phone.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        } else if (type == ClickType.DRIVE_SCORE_NOT_CALCULATED) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Not Calculated"
            builder = StringBuilder("Speeding and phone usage data from the free period is unavailable, so ")
            builder.append(fragment.buddyData!!.name)
            builder.append("'s score couldn't be calculated.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        }
    }


    override fun accept2(o: Any?) {
        val result = o as ActivityResult
        val fragment = (captured as EmergencyDispatchFragment)
        // Only RESULT_OK counts as added. A cancelled result overwrites any earlier true with
        // false, and the status is refreshed afterwards.
        PrefsHelper.putBoolean("is_otozen_emergency_contact_added", result.resultCode == Activity.RESULT_OK)
        AppUtils.trackSosContact(
            result.resultCode == Activity.RESULT_OK,
            CleverTapConstant.SOSCardModule.SOSContactSource.EMERGENCY_SCREEN
        )
        fragment.refreshStatus()
    }


    /**
     * Kinds 10 to 13 act on the buddy shown by the listener's fragment, and 23 and 25 on their own
     * fragments. Every other kind is treated as the delete-account flow.
     */
    override fun onDialogAction(dialog: com.afollestad.materialdialogs.MaterialDialog, action: DialogAction) {
        when (kind) {
            10 -> {
                (captured as BuddyActionListener).fragment.apply {
                    if (canProceed()) {
                        // Battery alerts go either through the API or as a chat message over the
                        // socket. Both paths show the loader first.
                        if (AppUtils.usesApiMessaging(buddyData)) {
                            showLoader()
                            var commonRequest = CommonRequest()
                            commonRequest.userId = App.getUserId()
                            commonRequest.userBuddyId = buddyData.userBuddyId
                            hostActivity()
                            ApiClient.forOtozen()
                                .api()
                                .sendBatteryAlert(commonRequest)
                                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(PermissionDialogCallback(this))
                        } else {
                            showLoader()
                            var obj = OtoMessageResponse()
                            obj.userId = currentUserId()
                            val data: GetBuddyData = buddyData
                            obj.userBuddyId = data.userBuddyId
                            obj.UUID = data.UUID
                            obj.message = "Battery low. Charge when safe"
                            obj.messageId = AppUtils.generateUuid()
                            obj.status = "0"
                            obj.messageTime = Calendar.getInstance().timeInMillis
                            obj.messageType = "0"
                            obj.name = App.getUserName()
                            obj.profilePic = App.getProfilePic()

                            SocketHelper.getInstance().emit("send-message",
                                    App.gson.toJson(obj),
                                    ActionCallback(this, 0))
                        }
                    }
                }
            }

            11 -> {
                Builder(14).apply {
                    // The dialog is shown only while the fragment is attached to an activity.
                    // Otherwise nothing happens.
                    val activity = (captured as BuddyActionListener).fragment.activity as ActBase?
                    if (activity != null) {
                        context = activity
                        show()
                    }
                }
            }

            12 -> {
                (captured as BuddyActionListener).apply {
                    dialog.dismiss()
                    fragment.apply {
                        if (canProceed()) {
                            showLoader()

                            val map = HashMap<String, Any?>()
                            map["buddy_identity"] = buddyData.userBuddyId
                            // The tracker is created lazily under the class lock, so concurrent
                            // taps share one instance.
                            val tracker = synchronized(CleverTapTracker::class.java) {
                                if (CleverTapTracker.instance == null) {
                                    CleverTapTracker.instance = CleverTapTracker()
                                }
                                CleverTapTracker.instance
                            }
                            Objects.requireNonNull(tracker)
                            tracker.trackEvent(
                                CleverTapConstant.CleverTapModule.CHECK_IN,
                                map,
                                CleverTapConstant.CheckInModule.CheckInEvents.REQUEST_CHECK_IN_TAPPED
                            )

                            var list = ArrayList<String>()
                            list.add(buddyData.userBuddyId)

                            var obj = CommonRequest()
                            obj.userId = App.getUserId()
                            obj.userBuddyIdList = ArrayList()
                            (obj.userBuddyIdList as ArrayList<String>?)?.addAll(list)
                            getActivity()
                            ApiClient.forOtozen()
                                .api()
                                .requestCheckIn(obj)
                                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(CheckInCallback(this, 0))
                        }
                    }
                }
            }

            13 -> {
                (captured as BuddyActionListener).fragment.apply {
                    // The country code and the number are joined with no separator.
                    AppUtils.dialPhone(
                        hostActivity(),
                        buddyData.countryCode + buddyData.contact
                    )
                    dialog.dismiss()
                }
            }

            23 -> {
                with(captured as BaseDialogFragment) {
                    // From Android 10 onward the connectivity settings panel opens over the app.
                    // Older releases open the full network operator settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    } else {
                        startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
                    }
                }
            }

            25 -> {
                (captured as ToggleFragment).apply {
                    // This throws if the view binding has already been cleared.
                    val sheet = binding!!
                    updateToggle((sheet.iconView as ImageView).isSelected, LocationListener2(this, 27))
                }
            }

            else -> {
                val deleteFragment = captured as DeleteAccountFragment
                GoogleDriveHelper.Builder().apply {
                    setFragmentActivity(
                        deleteFragment.getActivity()
                    )
                    val busc: BackUpStoreClass = App.getBackUpStore()
                    // With a backup account, the upload starts and deleteAccount is not called
                    // here; the upload gets a callback instead. Without an account, deletion
                    // starts at once.
                    if (busc.backUpAccount != null) {
                        deleteFragment.showLoader()
                        DriveUploadManager.getInstance().upload(
                            this,
                            busc.backUpAccount,
                            BuddyTripListener(deleteFragment, 1),
                            false,
                            true
                        )
                    } else {
                        deleteFragment.deleteAccount()
                    }
                }
            }
        }
    }

    /**
     * Kind 9 rebuilds speedLogManual.csv from speedLog.csv, adding a speed for each row. Every
     * other kind updates the buddy's trip status in the local trip database.
     */
    override fun run() {
        when (kind) {
            9 -> {
                val parentFilePath =
                    ContextWrapper(App.instance).filesDir.absolutePath + File.separator + "speedLog.csv"
                val backupFile = File(parentFilePath)
                // When speedLog.csv is missing, nothing is written and no callback is posted.
                if (backupFile.exists()) {
                    try {
                        val csvFileReader = com.opencsv.CSVReader(
                            FileReader(
                                backupFile.absolutePath
                            )
                        )
                        val csvAllRead = LinkedList<Array<String>>()
                        while (csvFileReader.peek() != null) {
                            csvFileReader.readNext()?.let { csvAllRead.add(it) }
                        }
                        var dataList = ArrayList<SpeedLogEntry>()
                        var lastLatitude = ""
                        var lastLongitude = ""
                        var lastDateTime = ""
                        // The first row is the CSV header.
                        for (i in 1 until csvAllRead.size) {

                            // Every data row needs at least seven columns. A shorter row, or a
                            // coordinate that does not parse, throws and is reported through
                            // ErrorNotifier.
                            var latitude = csvAllRead[i][0]
                            var longitude = csvAllRead[i][1]
                            var column2 = csvAllRead[i][2]
                            var column3 = csvAllRead[i][3]
                            var column4 = csvAllRead[i][4]
                            var column5 = csvAllRead[i][5]
                            var time = csvAllRead[i][6]

                            val addPosToList = SpeedLogEntry()
                            addPosToList.speed = ""
                            addPosToList.latitude = latitude
                            addPosToList.longitude = longitude
                            addPosToList.column2 = column2
                            addPosToList.column3 = column3
                            addPosToList.column4 = column4
                            addPosToList.column5 = column5
                            addPosToList.time = time

                            // The first data row has no earlier point, so its speed is "0".
                            if (lastLatitude.isEmpty()) {
                                addPosToList.speed = "0"
                            } else {
                                val oldLocation = Location("OldLocation")

                                oldLocation.latitude = lastLatitude.toDouble()
                                oldLocation.longitude = lastLongitude.toDouble()

                                val newLocation = Location("NewLocation")
                                newLocation.latitude = latitude.toDouble()
                                newLocation.longitude = longitude.toDouble()

                                val lastDate = AppUtils.parseDate(
                                    lastDateTime,
                                    "yyyy-MM-dd HH:mm:ss:SSS"
                                )
                                val latDate = AppUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss:SSS")

                                val meter = newLocation.distanceTo(oldLocation)

                                // abs() makes the result independent of which timestamp is later.
                                // Timestamps are parsed with a colon before the milliseconds.
                                val sec = Math.abs(lastDate.time - latDate.time) / 1000.0f

                                // Metres per second to km/h, rounded.
                                val speed = if (sec != 0f) {
                                    Math.round(meter / sec * 3.6).toDouble()
                                } else {
                                    0.0
                                }

                                addPosToList.speed = "" + speed
                            }
                            dataList.add(addPosToList)
                            // Each row's speed is measured against the row just before it in the
                            // file.
                            lastDateTime = time
                            lastLatitude = latitude
                            lastLongitude = longitude
                        }

                        val parentFilePathManual =
                            ContextWrapper(App.instance).filesDir.absolutePath + File.separator + "speedLogManual.csv"
                        val backupFileManual = File(parentFilePathManual)
                        // Deleting and then recreating the file makes each run start from an empty
                        // output file.
                        if (backupFileManual.exists()) {
                            backupFileManual.delete()
                        }
                        if (!backupFileManual.exists()) {
                            try {
                                backupFileManual.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        for (i in 0 until dataList.size) {
                            LocationListener2.writeLocationCsv(backupFileManual, dataList[i])
                        }
                        // The listener is told on the main thread. The failure path below also
                        // posts there.
                        Handler(Looper.getMainLooper()).post(SpeedLogRefreshTask(captured as LocationListener2, 22))
                    } catch (ex: Exception) {
                        Handler(Looper.getMainLooper()).post(ErrorNotifier(0, captured as LocationListener2, ex))
                    }
                }
            }

            else -> {
                val dao: MyTripOtoZenDao = App.instance.tripDatabase.getMyTripOtoZenDao()
                val data = ((captured as CheerActionHandler).current as EditBuddyFragment).buddyData
                dao.updateTripStatus(data.name, data.userBuddyId)
            }
        }
    }

}
