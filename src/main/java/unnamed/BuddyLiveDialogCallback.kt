/*
 * Turns a material dialog button press into one buddy action chosen by kind: 10 sends a
 * low-battery alert, 11 shows a Builder dialog, 12 records an analytics event and requests a
 * check-in, and 13 dials the buddy. captured is cast to BuddyActionListener, whose fragment
 * supplies buddyData, the loader and the activity. Both network paths run on
 * SemaphoreConstants.TAKEN_SCHEDULER and hand the main-thread result to a callback given the
 * fragment. A kind outside 10 to 13 does nothing.
 */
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
 * Dialog buttons of the buddy live screen: kinds 10 to 13 act on the buddy shown by the listener's fragment.
 * Moved out of PermissionHolder2 (nothing constructs these kinds; BuddyLiveFragment is lost).
 */
class BuddyLiveDialogCallback : DialogButtonCallback {
    val kind: Int
    /**
     * Untyped, but every branch casts it to BuddyActionListener, so any other value throws
     * ClassCastException.
     */
    val captured: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    override fun onDialogAction(dialog: com.afollestad.materialdialogs.MaterialDialog, action: DialogAction) {
        when (kind) {
            10 -> {
                (captured as BuddyActionListener).fragment.apply {
                    // If the fragment's activity is not ready, the press is ignored and no loader
                    // is shown.
                    if (isActivityReady()) {
                        // Battery alerts go either through the API or as a chat message over the
                        // socket. Both paths show the loader first.
                        if (AppUtils.isLiveLocationActive(buddyData)) {
                            showLoader()
                            var commonRequest = CommonRequest()
                            commonRequest.userId = App.getUserId()
                            // buddyData!! throws NullPointerException when no buddy is set.
                            commonRequest.userBuddyId = buddyData!!.userBuddyId
                            getBaseActivity()
                            // The result is handed to PermissionDialogCallback with this fragment.
                            ApiClient.forOtozen()
                                .api()
                                .sendBatteryAlert(commonRequest)
                                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(PermissionDialogCallback(this))
                        } else {
                            showLoader()
                            // The chat message carries the sender's id, name and picture and the
                            // buddy's userBuddyId and UUID.
                            var obj = OtoMessageResponse()
                            obj.userId = getUserId()
                            val data: GetBuddyData = buddyData!!
                            obj.userBuddyId = data.userBuddyId
                            obj.UUID = data.UUID
                            obj.message = "Battery low. Charge when safe"
                            // Each send gets a new messageId, so two presses give two distinct
                            // messages.
                            obj.messageId = AppUtils.generateUuid()
                            obj.status = "0"
                            // Time in milliseconds since the epoch, taken when the button is
                            // pressed.
                            obj.messageTime = Calendar.getInstance().timeInMillis
                            obj.messageType = "0"
                            obj.name = App.getUserName()
                            obj.profilePic = App.getProfilePic()

                            // The message is sent as JSON on the "send-message" event, with
                            // ActionCallback(this, 0) as its callback.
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
                        // The context must be set before show(), so a detached fragment shows
                        // nothing.
                        context = activity
                        show()
                    }
                }
            }

            12 -> {
                (captured as BuddyActionListener).apply {
                    // The dialog is dismissed before the readiness check, so it closes even when
                    // no request is sent.
                    dialog.dismiss()
                    fragment.apply {
                        if (isActivityReady()) {
                            showLoader()

                            val map = HashMap<String, Any?>()
                            // The analytics event carries the buddy id under "buddy_identity".
                            map["buddy_identity"] = buddyData!!.userBuddyId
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

                            // The request takes a list of buddy ids; here it holds just this one
                            // buddy.
                            var list = ArrayList<String>()
                            list.add(buddyData!!.userBuddyId)

                            var obj = CommonRequest()
                            obj.userId = App.getUserId()
                            // A fresh list is assigned first so that the addAll on the next line
                            // has a list to fill.
                            obj.userBuddyIdList = ArrayList()
                            (obj.userBuddyIdList as ArrayList<String>?)?.addAll(list)
                            getActivity()
                            // The result is handed to CheckInCallback(this, 0) on the main thread.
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

            // Unlike kinds 10 and 12, this branch does not check isActivityReady.
            13 -> {
                (captured as BuddyActionListener).fragment.apply {
                    // The country code and the number are joined with no separator.
                    AppUtils.dialPhone(
                        getBaseActivity(),
                        buddyData!!.countryCode + buddyData!!.contact
                    )
                    // The dialog closes after dialing; for example, country code "+1" and contact
                    // "5550100" dial "+15550100".
                    dialog.dismiss()
                }
            }
        }
    }
}
