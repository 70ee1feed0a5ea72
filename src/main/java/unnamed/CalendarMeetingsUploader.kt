/*
 * Tags each loaded calendar meeting with a call bridge and a dialing type, then turns the list
 * into JSON. Only when current holds the five-hour duration are the JSON and the syncer handed to
 * a CalendarUploadTask that runs on the IO scheduler.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.schedulereminder.MeetingModel
import velretor.com.blellibrary.proxy.BleProxy
import unnamed.CalendarResponseCallback as CalendarSyncer

/**
 * Kind 12 of CheerActionHandler, moved out: nothing in this build constructs it.
 */
class CalendarMeetingsUploader(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) : MeetingsCallback {

    /**
     * The syncer is stored in value and the duration in current, under kind 12.
     */
    constructor(syncer: CalendarSyncer, duration: BleProxy.CalendarDataDuration, flag: Boolean) : this(12, syncer, duration)

    override fun onMeetingSelected(model: MeetingModel) {}

    override fun onMeetingsLoaded(list: ArrayList<*>) {
        val size = list.size
        var i = 0
        while (i < size) {
            val item = list[i]
            i++
            val model = item as MeetingModel
            // All-day events get bridge GENERAL and dialing type 0. Any other event's bridge is
            // detected from its virtual location.
            if (model.isAllDay) {
                model.bridge = "GENERAL"
            } else {
                model.bridge = AppUtils.detectBridge(model.strVirtualLocation)
            }
            if (model.isAllDay) {
                model.dialingType = 0
                continue
            }
            // A dial number with a virtual location gives type 3, and a virtual location alone
            // reaches type 2 below. A dial number alone gets bridge GENERAL and keeps its existing
            // type, and a meeting with neither keeps its detected bridge and type.
            if (!model.strDialNumber.isNullOrEmpty() && !model.strVirtualLocation.isNullOrEmpty()) {
                model.dialingType = 3
                continue
            }
            if (!model.strDialNumber.isNullOrEmpty() || model.strVirtualLocation.isNullOrEmpty()) {
                if (!model.strDialNumber.isNullOrEmpty() && model.strVirtualLocation.isNullOrEmpty()) {
                    model.bridge = "GENERAL"
                }
                continue
            }
            model.dialingType = 2
        }
        val gson = App.gson
        gson.toJson(list)
        val json = gson.toJson(list)
        val syncer = value as CalendarSyncer
        val duration = BleProxy.CalendarDataDuration.CALENDAR_FIVE_HOURS
        // Every other duration skips the upload, though the list has still been tagged in place.
        if (current as BleProxy.CalendarDataDuration == duration) {
            val task = CalendarUploadTask(1, syncer, json)
            ActionCompletable(task, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
        }
    }
}
