package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Takes the drive time to a reminder's place: once it is within the reminder's lead time (minutes),
 * the reminder is added to [text] and spoken, and a one-time reminder is removed.
 */
class ArrivalCallback(
    @JvmField val helper: MediaHelper,
    @JvmField val reminder: LocationReminderClass,
    @JvmField val text: StringBuilder,
    @JvmField val kind: Int
) : SingleObserver<Any?> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(value: Any) {
        val response = value as ETADistanceTimeReponse
        val seconds = response.etaDistanceTimeClass.etaTime.toDoubleOrNull() ?: return
        if (!response.success || seconds / 60 > reminder.arrivingReminderTime) {
            return
        }
        val reminderText = MediaHelper.buildReminderText(reminder) ?: return
        text.append(reminderText)
        text.append("\n")
        if (reminder.timeReminderType == 1) {
            MediaHelper.removeLocationReminder(reminder.id)
        }
        TripTtsManager.getInstance(App.instance).dispatchTts(101, null, reminderText.replace("OtoZen", "Auto Zen"), "onSpeakLocationReminderTTS")
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
