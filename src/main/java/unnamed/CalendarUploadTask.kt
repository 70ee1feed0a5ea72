package unnamed

import io.reactivex.functions.Action

/**
 * Hands the calendar meetings JSON to the calendar callback, off the caller's thread (kind 1:
 * CalendarMeetingsUploader, as CalendarReader hands it the meetings it read).
 */
class CalendarUploadTask(@JvmField val kind: Int, @JvmField val callback: CalendarResponseCallback, @JvmField val json: String) : Action {
    override fun run() {
        callback.onResponse(json)
    }
}
