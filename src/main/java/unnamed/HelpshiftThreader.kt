/*
 * Submits a runnable to the executor held in target and returns the flag that comes with the
 * submitted work. The runnable is wrapped in a HelpshiftSessionTask, and that wrapper is what the
 * executor runs. The wrapper's owner field is what the caller gets back. target is typed Any? and
 * is cast to ExecutorService only when submitTask runs, so a wrong object shows up only at
 * submission time. Exceptions from submission are logged under the tag HSThreader and are not
 * rethrown.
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

// Helpshift SDK threader (submits work to an executor): moved verbatim from CallbackHolder3 (a library kind; the library's own copy does this work at run time).
class HelpshiftThreader(@JvmField var target: Any?, @JvmField val type: Int) {

    fun submitTask(processorRunnable: Runnable): AtomicBoolean? {
        // If submission throws, for example because the executor was shut down, a fresh
        // AtomicBoolean(false) is returned instead of the session's own flag.
        return try {
            // The executor runs the session wrapper rather than processorRunnable itself, and the
            // flag returned below comes from this wrapper.
            val session = HelpshiftSessionTask(processorRunnable)
            (target as ExecutorService).submit(session)
            // owner is read after submit returns. The nullable cast means an owner of null comes
            // back as null, while an owner of another type throws ClassCastException and lands in
            // the catch.
            session.owner as AtomicBoolean?
        } catch (e: Exception) {
            LogUtils.error("HSThreader", "Error while submitting request.", e)
            // The catch also covers a ClassCastException when target is not an ExecutorService,
            // since that cast sits inside the try. From the return value alone, a failed
            // submission looks the same as a session whose flag still reads false.
            AtomicBoolean(false)
        }
    }

}
