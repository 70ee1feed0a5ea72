/*
 * Routes the result of a buddy history request by type, and only type 2 does anything. On success,
 * the PerBuddyNotificationHistoryData goes into a TaggedCallable that runs on TAKEN_SCHEDULER,
 * away from the caller's thread. On failure, the target BuddyTripFragment loads its trip list
 * again from position 0. Any other type drops both the data and the error.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import io.reactivex.disposables.Disposable
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.UpdateBuddyDriveView
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.socket.client.SocketIOException
import java.io.FileInputStream
import java.io.InputStream
import java.util.Arrays
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros.MEETING_GROUP_TYPE
import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros.TIME_DIFFERENCE
import velretor.com.blellibrary.ble.model.BleGroupMeetingModel
import velretor.com.blellibrary.ble.model.BleMeetingModel
import velretor.com.blellibrary.ble.model.TTSModel
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.DefaultModeEnum
import velretor.com.blellibrary.common.constant.Protocol.TTS_ENUM

/** Hands a buddy's trip history on, or resets the trip list on failure (kind 2 of CallbackHolder3, which nothing of the app builds). */
class BuddyTripHistoryCallback(@JvmField var target: Any?, @JvmField val type: Int) {
    /**
     * bmc is cast without a check, so a payload other than PerBuddyNotificationHistoryData throws
     * before any work is queued.
     */
    fun onSuccess(bmc: Any) {
        when (type) {
            2 -> {
                val data = bmc as PerBuddyNotificationHistoryData
                // Hands the history data to a TaggedCallable and runs it on TAKEN_SCHEDULER, so
                // the work leaves the callback thread.
                val notificationHistoryResponse = TaggedCallable(16, this, data)
                // runOn is applied before start, so the scheduler is already set when the task is
                // launched.
                val task = CompletableFromTask(notificationHistoryResponse, 0)
                task.runOn(SemaphoreConstants.TAKEN_SCHEDULER).start()
            }
        }
    }

    /**
     * A type 2 error is neither rethrown nor logged here; the list reload takes its place.
     */
    fun onError(e: Throwable) {
        when (type) {
            // Position 0 loads from the first trip, the same call BuddyTripUpdateTask makes with
            // scrollPosition for later pages. The target must be a BuddyTripFragment.
            2 -> {
                (target as BuddyTripFragment).loadTripData(0)
            }
        }
    }
}
