/*
 * Handles the success or failure callback of a socket emit, with the branch chosen by type. Types
 * 0 and 1 merge returned message statuses into an open chat screen's list, type 2 resets a sent
 * message's status and saves it, and type 3 only logs an account-deletion emit. Any other value
 * marks which pickup geofences were sent and wakes a thread waiting on AppLocationHelper.lock.
 * Every branch of call() reads args[0] as the JSON reply. target and data must hold the types each
 * branch casts to, or a ClassCastException is thrown.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.framework.SocketRequestClass
import com.bellezo.app.framework.geofenceclassresponse.PickUpGeofenceLocalResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.otomessage.OtoMessageStatusRequest
import com.bellezo.app.helper.socket.SocketHelper

// The type selects which emitted socket event this acknowledgement belongs to.
class SocketEmitAckListener : AckListener {
    /**
     * Branch selector for both call() and onFailure(); 3 means account deletion, and any value
     * outside 0..3 means geofence upload.
     */
    val type: Int
    /**
     * Object the reply is applied to: a chat screen, a SaveClickListener wrapping one, or the
     * deletion request.
     */
    val target: Any?
    val data: Any?

    constructor(fragment: DeleteAccountFragment, request: SocketRequestClass) {
        // In the deletion case the request goes into target, which call() logs, and the fragment
        // goes into data, which onFailure() notifies.
        type = 3
        target = request
        data = fragment
    }

    constructor(type: Int, target: Any?, data: Any?) {
        this.type = type
        this.target = target
        this.data = data
    }

    /**
     * UI refreshes are posted to the main looper rather than run here directly.
     */
    override fun call(vararg args: Any?) {
        when (type) {
            0 -> {
                val activity = target as ActOtoMessage
                // A finishing screen is skipped entirely, including the log.
                if (!activity.isFinishing) {
                    SocketHelper
                        .logSocketApi(
                            "Emit",
                            "get-oto-message-status",
                            App.gson.toJson(data as OtoMessageStatusRequest),
                            args[0].toString()
                        )
                    // The reply is parsed as a list of statuses; a null or empty list leaves the
                    // screen untouched and posts no refresh.
                    val list = App.gson
                        .fromJson<ArrayList<OtoMessageResponse>>(
                            args[0].toString(),
                            OtoMessageListType().type
                        )
                    if (list != null && !list.isEmpty()) {
                        // Every stored message is compared with every returned status. A match
                        // needs messageId and UUID both equal ignoring case, e.g. "AB1" matches
                        // "ab1". If several statuses match, the last one wins.
                        for (i in activity.messageList.otoMessageResponseArrayList!!.indices) {
                            val otoMessageResponse =
                                activity.messageList.otoMessageResponseArrayList!!.get(i)
                            for (j in list.indices) {
                                val responseNew = list.get(j)
                                if (otoMessageResponse.messageId
                                        .equals(responseNew.messageId, ignoreCase = true) && otoMessageResponse.UUID
                                        .equals(responseNew.UUID, ignoreCase = true)
                                ) {
                                    otoMessageResponse.status = responseNew.status
                                }
                            }
                        }
                        // The refresh is posted only after all statuses are merged, so the screen
                        // redraws once with the full update.
                        Handler(Looper.getMainLooper())
                            .post(
                                TaskDispatcher2(
                                    this,
                                    14
                                )
                            )
                    }
                }
            }

            1 -> {
                // Same merge as type 0, but against ActNewOtoTell's otoMessages and with a new
                // JsonParser instead of App.gson.
                val activity = target as ActNewOtoTell
                if (!activity.isFinishing()) {
                    SocketHelper
                        .logSocketApi(
                            "Emit",
                            "get-oto-message-status",
                            JsonParser().toJson(data as OtoMessageStatusRequest),
                            args[0].toString()
                        )

                    val list = JsonParser()
                        .fromJson<ArrayList<OtoMessageResponse>>(
                            args[0].toString(),
                            OtoMessageListType().type
                        )
                    if (list != null && !list.isEmpty()) {
                        for (i in activity.otoMessages!!.otoMessageResponseArrayList!!.indices) {
                            val otoMessageResponse =
                                activity.otoMessages!!.otoMessageResponseArrayList!!.get(i)
                            for (j in list.indices) {
                                val responseNew = list.get(j)
                                if (otoMessageResponse.messageId
                                        .equals(responseNew.messageId, ignoreCase = true) && otoMessageResponse.UUID
                                        .equals(responseNew.UUID, ignoreCase = true)
                                ) {
                                    otoMessageResponse.status = responseNew.status
                                }
                            }
                        }
                        Handler(Looper.getMainLooper())
                            .post(
                                NewOtoTellRefreshTask(
                                    activity,
                                    1
                                )
                            )
                    }
                }
            }

            2 -> {
                SocketHelper
                    .logSocketApi(
                        "Emit",
                        "send-message",
                        App.gson.toJson(data as OtoMessageResponse),
                        args[0].toString()
                    )
                // Here target is a SaveClickListener whose own target is the chat screen.
                val activity = (target as SaveClickListener).target as ActOtoMessage
                val otoMessageResponse = data as OtoMessageResponse
                // The sent message is found with indexOf, i.e. by equals; if it is not in the
                // list, nothing is changed, saved or refreshed.
                val index =
                    activity.messageList.otoMessageResponseArrayList!!.indexOf(
                        otoMessageResponse)
                if (index != -1) {
                    activity.messageList.otoMessageResponseArrayList!!.get(index).status =
                        "0"
                    // The whole list is stored per buddy, e.g. buddy id 42 goes under
                    // OTO_MESSAGE_42, so the status change is kept in preferences.
                    PrefsHelper.putString(
                        "OTO_MESSAGE_" + activity.buddy!!.userBuddyId,
                        App.gson.toJson(activity.messageList)
                    )
                    Handler(Looper.getMainLooper())
                        .post(
                            OtoChatRefreshTask(
                                activity,
                                2
                            )
                        )
                }
            }

            // Only logs here; the deletion flow reacts to failure in onFailure.
            3 -> {
                SocketHelper
                    .logSocketApi(
                        "Emit",
                        "delete-account",
                        JsonParser().toJson(target as SocketRequestClass),
                        args[0].toString()
                    )
            }

            else -> {
                // data must be the ArrayList of geofences that was emitted.
                SocketHelper
                    .logSocketApi(
                        "Emit",
                        "send-pickup-geofence",
                        App.gson.toJson(data as ArrayList<*>),
                        args[0].toString()
                    )
                AppLogger.log(
                    "send_geofence_to_socket_success",
                    "Success Send to Socket " + App.gson.toJson(data as ArrayList<*>)
                )
                // notify() must be called while holding the lock's monitor, or it throws
                // IllegalMonitorStateException. It wakes one thread waiting on
                // AppLocationHelper.lock, and onFailure does the same, so a waiter is released on
                // either outcome.
                synchronized(AppLocationHelper.lock) {
                    (AppLocationHelper.lock as java.lang.Object).notify()
                }
                // Reloads the locally saved geofences; when localResponse is null, no flags are
                // set and nothing is saved.
                val localResponse =
                    App.gson.fromJson(
                        PickUpGeofenceLocalResponse::class.java,
                        PrefsHelper.getString(
                            "PICK_UP_GEOFENCE_LOCAL_DATA",
                            ""
                        )
                    )
                if (localResponse != null) {
                    val geofenceArrayList =
                        localResponse.pickupLocationGeofenceArrayList!!
                    // Each sent geofence is matched in the stored list by equals and flagged as
                    // fired from the socket; sent entries with no match are ignored.
                    for (i in (data as ArrayList<*>).indices) {
                        val index =
                            geofenceArrayList.indexOf(
                                (data as ArrayList<*>).get(i))
                        if (index != -1) {
                            geofenceArrayList.get(index).isGeofenceFireFromSocket =
                                true
                        }
                    }
                    // Writes the flagged list back so the flags are kept.
                    App.Companion.savePickUpGeofences(
                        localResponse.pickupLocationGeofenceArrayList
                    )
                }
            }
        }
    }

    /**
     * Uses the same type mapping as call(); only the deletion and geofence emits react to failure.
     */
    override fun onFailure() {
        when (type) {
            3 -> {
                (data as DeleteAccountFragment).onDeleteFailed()
            }
            // Failed message-status and send emits are ignored, so the stored statuses stay
            // unchanged.
            2, 1, 0 -> {}
            else -> {
                AppLogger.log(
                    "send_geofence_to_socket_fail",
                    "Fail to send Socket " + App.gson.toJson(data as ArrayList<*>)
                )
                synchronized(AppLocationHelper.lock) {
                    (AppLocationHelper.lock as java.lang.Object).notify()
                }
            }
        }
    }
}
