/*
 * Reacts to the acknowledgement or failure of a socket "send-message" emit for one
 * OtoMessageResponse that the ActNewOtoTell activity keeps in its message list. On acknowledgement
 * it logs the emit, finds that response in the activity's list, sets its status to "0", saves the
 * whole list as JSON and posts an OtoTellRunnable to the main thread. Modes other than 0 also send
 * an analytics event. On failure, modes other than 0 set the status to "-1", save, and post a
 * runnable. The listener changes the activity's shared list in place, and the mode picks the
 * message type and the runnable code.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.socket.SocketHelper
import velretor.com.blellibrary.clever.CleverTapConstant

class OtoMessageAckListener : AckListener {
    val activity: ActNewOtoTell
    val response: OtoMessageResponse
    /**
     * 0 when built with the two-argument constructor; 1 reports an audio message; any other value
     * reports a text message.
     */
    val mode: Int

    constructor(response: OtoMessageResponse, activity: ActNewOtoTell) {
        this.activity = activity
        mode = 0
        this.response = response
    }

    constructor(activity: ActNewOtoTell, response: OtoMessageResponse, mode: Int) {
        this.activity = activity
        this.mode = mode
        this.response = response
    }

    /**
     * Expects at least one argument, because args[0] is read for the log in every branch; an empty
     * call throws before anything is saved.
     */
    override fun call(vararg args: Any?) {
        when (mode) {
            0 -> {
                SocketHelper.logSocketApi(
                    "Emit", "send-message",
                    JsonParser().toJson(response), args[0].toString()
                )
                // indexOf returns the first element equal to response, or -1 when it is no longer
                // in the list; in that case nothing is saved or posted.
                val index = activity.otoMessages.otoMessageResponseArrayList.indexOf(response)
                if (index != -1) {
                    activity.otoMessages.otoMessageResponseArrayList[index].status = "0"
                    // The whole list is saved under one key per buddy, e.g. buddy id 42 gives
                    // "OTO_MESSAGE_42"; a null buddy makes the key "OTO_MESSAGE_null" through
                    // string concatenation.
                    PrefsHelper.saveString(
                        "OTO_MESSAGE_" + activity.buddy?.userBuddyId,
                        JsonParser().toJson(activity.otoMessages)
                    )
                    // The ack may arrive off the main thread, so the activity update is posted to
                    // the main looper with code 2.
                    Handler(Looper.getMainLooper()).post(
                        OtoTellRunnable(
                            activity,
                            2
                        )
                    )
                }
            }

            1 -> {
                SocketHelper.logSocketApi(
                    "Emit", "send-message",
                    JsonParser().toJson(response), args[0].toString()
                )
                val index = activity.otoMessages.otoMessageResponseArrayList.indexOf(response)
                if (index != -1) {
                    activity.otoMessages.otoMessageResponseArrayList[index].status = "0"
                    PrefsHelper.saveString(
                        "OTO_MESSAGE_" + activity.buddy?.userBuddyId,
                        JsonParser().toJson(activity.otoMessages)
                    )

                    // The event fields are read from the stored list element at index, not from
                    // response itself.
                    val eventParams: MutableMap<String, Any> = HashMap()
                    eventParams["buddy_identity"] = activity.otoMessages.otoMessageResponseArrayList[index].userBuddyId
                    eventParams["trip_id"] = activity.otoMessages.otoMessageResponseArrayList[index].UUID
                    eventParams["message_type"] = CleverTapConstant.BuddyModule.AudioMessageTypeEnum.AUDIO.message
                    eventParams["source"] = ActNewOtoTell.resolveSourceMessage(activity)
                    // getInstance() can return null here, and the safe call then skips tracking
                    // while the status change and the post still happen.
                    CleverTapTracker.getInstance()
                        ?.trackEvent(
                            CleverTapConstant.CleverTapModule.BUDDIES,
                            eventParams,
                            CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_MESSAGE_SENT
                        )

                    // Audio sends post code 4 instead of the 2 used by mode 0.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(
                        OtoTellRunnable(activity, 4)
                    )
                }
            }

            else -> {
                // Covers every mode other than 0 and 1; apart from the TEXT type and code 6 it
                // repeats the audio branch.
                SocketHelper.logSocketApi(
                    "Emit", "send-message",
                    JsonParser().toJson(response), args[0].toString()
                )
                val index = activity.otoMessages.otoMessageResponseArrayList.indexOf(response)
                if (index != -1) {
                    activity.otoMessages.otoMessageResponseArrayList[index].status = "0"
                    PrefsHelper.saveString(
                        "OTO_MESSAGE_" + activity.buddy?.userBuddyId,
                        JsonParser().toJson(activity.otoMessages)
                    )
                    val eventParams: MutableMap<String, Any> = HashMap()
                    eventParams["buddy_identity"] = activity.otoMessages.otoMessageResponseArrayList[index].userBuddyId
                    eventParams["trip_id"] = activity.otoMessages.otoMessageResponseArrayList[index].UUID
                    eventParams["message_type"] = CleverTapConstant.BuddyModule.AudioMessageTypeEnum.TEXT.message
                    eventParams["source"] = ActNewOtoTell.resolveSourceMessage(activity)
                    CleverTapTracker.getInstance()
                        ?.trackEvent(
                            CleverTapConstant.CleverTapModule.BUDDIES,
                            eventParams,
                            CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_MESSAGE_SENT
                    )

                    val handler = Handler(Looper.getMainLooper())
                    handler.post(
                        OtoTellRunnable(activity, 6)
                    )
                }
            }
        }
    }

    /**
     * Mode 0 does nothing on failure, so the message keeps whatever status it had before the emit.
     */
    override fun onFailure() {

        when (mode) {
            0 -> {}
            1 -> {
                val buddyData: GetBuddyData? = activity.buddy
                val index =
                    activity.otoMessages.otoMessageResponseArrayList.indexOf(response)
                if (index != -1) {
                    // Sets the failed status and saves it under the same per-buddy key used on
                    // success, so the failure outlasts the screen.
                    activity.otoMessages.otoMessageResponseArrayList[index].status =
                        "-1" //Failed
                    PrefsHelper.saveString(
                        "OTO_MESSAGE_" + buddyData?.userBuddyId,
                        JsonParser().toJson(activity.otoMessages)
                    )
                    // Posts code 3 for audio failures, and the branch below posts 5 for the
                    // others.
                    Handler(Looper.getMainLooper()).post(
                        OtoTellRunnable(
                            activity,
                            3
                        )
                    )
                }
            }
            else -> {
                val buddyData: GetBuddyData? = activity.buddy
                val index =
                    activity.otoMessages.otoMessageResponseArrayList.indexOf(response)
                if (index != -1) {
                    activity.otoMessages.otoMessageResponseArrayList[index].status =
                        "-1" //Failed
                    PrefsHelper.saveString(
                        "OTO_MESSAGE_" + buddyData?.userBuddyId,
                        JsonParser().toJson(activity.otoMessages)
                    )
                    Handler(Looper.getMainLooper()).post(
                        OtoTellRunnable(
                            activity,
                            5
                        )
                    )
                }
            }
        }
    }

    private fun reset() {
    }
}
