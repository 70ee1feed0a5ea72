/*
 * The constructor used sets kind. As an upload callback for ActNewOtoTell, the instance adds its
 * disposable to the activity. On success it saves a new audio message to preferences, emits it
 * over the socket and refreshes the screen. Whether the upload succeeds or fails, it deletes the
 * temporary audio file and hides loading. The descriptor constructor instead prepares a bit mask
 * sized to the descriptor's element count, split between timestamp and a LongArray held in extra.
 * The callback methods assume kind 1 and would fail their casts on a kind 0 instance.
 */
package unnamed

import io.reactivex.disposables.Disposable

import android.os.Bundle
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.framework.UploadAudioData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.socket.SocketHelper
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.Calendar
import kotlin.jvm.functions.Function2

/**
 * One class with two uses picked by kind: upload callback (1) and element presence mask (0); the
 * event parcel copy is MeasurementEventRecord.
 */
class OtoMessageCallback : SingleCallback {

    private val kind: Int
    private var owner: Any? = null
    /**
     * Holds the audio file path for kind 1 and the LongArray of high mask words for kind 0.
     */
    private var extra: Any? = null
    private var payload: Any? = null
    /**
     * Holds the audio duration for kind 1 and the first 64 mask bits for kind 0.
     */
    private var timestamp: Long = 0L

    companion object {
        @JvmField
        val EMPTY_LONG_ARRAY: LongArray = longArrayOf()

    }

    constructor(activity: ActNewOtoTell, audioData: UploadAudioData, duration: Long, filePath: String) {
        kind = 1
        owner = activity
        payload = audioData
        timestamp = duration
        extra = filePath
    }

    constructor(descriptor: SerialDescriptor, readIfAbsent: Function2<*, *, *>) {
        kind = 0
        owner = descriptor
        payload = readIfAbsent
        val g: Int = descriptor.elementsCount
        // bits above the element count start out set
        if (g <= 64) {
            // For example, g=3 gives -1L shl 3, with bits 3 to 63 set and bits 0 to 2 clear; g=64
            // leaves no unused bits, so the mask is 0.
            timestamp = if (g != 64) (-1L shl g) else 0L
            extra = EMPTY_LONG_ARRAY
        } else {
            timestamp = 0L
            // Beyond 64 elements, (g-1)/64 extra longs hold the rest. For example, g=70 gives one
            // long, and because shl uses the count modulo 64, -1L shl 70 sets bits 6 and up, which
            // are the unused ones.
            var i = (g - 1) ushr 6
            val ls = LongArray(i)
            if ((g and 0x3f) != 0) {
                i--
                ls[i] = -1L shl g
            }
            extra = ls
        }
    }

    /**
     * Adds the subscription to the activity's disposables.
     */
    override fun onResult(d: Disposable) {
        (owner as ActNewOtoTell).disposables.add(d)
    }

    override fun onError(e: Throwable) {
        val activity: ActBase = owner as ActNewOtoTell
        // The temporary recording is deleted before the loading indicator is hidden.
        ActNewOtoTell.deleteFile(extra as String)
        activity.hideLoading()
    }

    override fun onSuccess(response: Any?) {
        val result = response as retrofit2.Response<*>
        val activity: ActNewOtoTell = owner as ActNewOtoTell
        if (result.isSuccessful) {
            val response = OtoMessageResponse()
            response.userId = App.getUserId()
            response.userBuddyId = activity.buddy?.userBuddyId
            response.UUID = activity.buddy?.UUID
            response.message = (payload as UploadAudioData).recordAudio
            response.messageId = AppUtils.generateUuid()
            response.status = "0"
            response.messageTime = Calendar.getInstance().getTimeInMillis()
            response.messageType = "1"
            response.audioDuration = timestamp
            response.name = App.getUserName()
            response.profilePic = App.getProfilePic()
            // The stored list is cleared first, so only the message just sent is saved under
            // "OTO_MESSAGE_" plus the buddy id.
            activity.otoMessages.otoMessageResponseArrayList.clear()
            activity.otoMessages.otoMessageResponseArrayList.add(response)
            PrefsHelper.save(
                StringUtils2.join(
                    "OTO_MESSAGE_",
                    activity.buddy?.userBuddyId
                ), JsonParser().toJson(activity.otoMessages)
            )
            // The same message is emitted as JSON on "send-message", with an ack listener holding
            // the activity and the response.
            SocketHelper.getInstance().emit(
                "send-message",
                JsonParser().toJson(response),
                OtoMessageAckListener(activity, response, 1)
            )
            activity.updateEmptyState()
        } else {
            AppUtils.showToastOnMain(
                activity,
                result.message()
            )
        }
        // Both outcomes hide loading and delete the recorded file.
        activity.hideLoading()
        ActNewOtoTell.deleteFile(extra as String)
    }

    override fun toString(): String {
        when (kind) {
            else -> {
                return super.toString()
            }
        }
    }
}
