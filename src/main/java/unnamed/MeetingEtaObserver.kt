package unnamed

import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.Constant.ETAType
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Takes the drive-time reply for one meeting of the calendar reminders screen: a reply with both
 * time and distance fills the meeting's ETA, anything else marks it failed; the row is redrawn.
 */
class MeetingEtaObserver(
    @JvmField val kind: Int,
    @JvmField val fragment: CalendarReminderFragment,
    @JvmField val meeting: MeetingModel,
) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onSuccess(value: Any) {
        val response = value as ETADistanceTimeReponse?
        val eta = response?.etaDistanceTimeClass
        if (response != null && response.success && eta != null && eta.etaTime.isNotEmpty() && eta.etaDistance.isNotEmpty()) {
            meeting.etaTimeInSeconds = eta.etaTime
            meeting.etaDistance = eta.etaDistance
            meeting.etaType = ETAType.SUCCESS
        } else {
            meeting.etaType = ETAType.FAIL
        }
        fragment.replaceMeeting(meeting)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        meeting.etaType = ETAType.FAIL
        fragment.replaceMeeting(meeting)
    }
}
