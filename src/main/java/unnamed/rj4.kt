package unnamed

import android.content.Intent
import android.view.Display
import androidx.fragment.app.b0
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.InsightTripsFragment
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper.TripDriveScoreEnum
import com.bellezo.app.triproomdao.MyTripDatabase
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.dortelor.sdk.UserLinkerAsync
import com.dortelor.sdk.UserLinkerCallback
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import velretor.com.blellibrary.ble.model.TripModel
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

/**
 * One instance serves many callback interfaces. kind selects the branch, and target is cast to the
 * type that branch needs, so a mismatched pair throws ClassCastException.
 */
class CallbackDispatcher4(val target: Any?, val kind: Int) : h72, OnCompleteListener<Any?>, xf0, db, uw4, EventListener.Factory, Continuation<Any?, Any?>, ww5, UserLinkerAsync {
    override fun execute(): Any? {
        when (kind) {
            9 -> {
                val receiver = target as SerialExecutor
                pl0.e
                val builder = z55(4)
                builder.c = null
                builder.d = ArrayList<Any?>()
                builder.e = null
                builder.b = ""
                val map = HashMap<Any, Any>()
                val database = receiver.h()
                database.beginTransaction()
                try {
                    // The read and its mapping run in one transaction. It is marked successful
                    // only when the mapping returns, and endTransaction in finally always closes
                    // it.
                    val result = SerialExecutor.s(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()), d5(receiver, map, builder, 24)) as pl0
                    database.setTransactionSuccessful()
                    return result
                } finally {
                    database.endTransaction()
                }
            }
            10 -> {
                val receiver = target as SerialExecutor
                // Events with timestamp_ms below this cutoff expire; for example 1,000,000 minus
                // 600,000 gives 400,000.
                val cutoff = receiver.b.c() - receiver.d.d
                val database = receiver.h()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counting per transport before deleting lets each expired batch be recorded
                    // as MESSAGE_TOO_OLD under its own transport name.
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            receiver.m(count, Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed before the delete, even if recording a count
                        // throws.
                        cursor.close()
                    }
                    // This uses the same predicate and argument as the count query, in the same
                    // transaction, so recorded drops match the removed rows. It returns the number
                    // of deleted rows.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            11 -> {

                val receiver = (target as kb5).i as SerialExecutor
                val database = receiver.h()
                database.beginTransaction()
                try {

                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so both apply or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + receiver.b.c())
                            .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val scheduler = target as km5
                for (context in (scheduler.b as SerialExecutor).j(uz2(22)) as Iterable<e00>) {
                    scheduler.c.a(context, 1, false)
                }
                return null
            }
        }
    }

    override fun run() {
        when (kind) {
            4 -> {
                val fragment = target as InsightTripsFragment
                val userId = App.userId
                val appDatabase: MyTripDatabase = App.instance.tripDatabase
                val isWeeklyReport = fragment.isWeeklyReport
                val tripList = fragment.tripList
                val buddyData: GetBuddyData? = fragment.buddyData
                val weeklyReport: TripWeeklyReportsInsightModel? = fragment.weeklyReport
                if (isWeeklyReport) {
                    // A null buddyData loads the user's own trips; otherwise the buddy's alerts
                    // are loaded instead.
                    if (buddyData == null) {
                        // The list is cleared and refilled in place, so anything holding this list
                        // sees the new trips.
                        tripList.clear()
                        // A null weeklyReport passes null for both range bounds.
                        tripList.addAll(appDatabase.myTripDao().getTripsBetween(userId, weeklyReport?.startDate, weeklyReport?.endDate))
                    } else {
                        fragment.buddyAlertList.clear()
                        val alerts = App.instance.tripDatabase.buddyDriveAlertDao()
                                .getAlertsBetween(App.userId, buddyData.userBuddyId, weeklyReport?.startDate, weeklyReport?.endDate)
                        val converted = fragment.buddyAlertList
                        val size = alerts.size
                        var i = 0
                        while (i < size) {
                            val item = alerts[i]
                            i++
                            converted.add(TripUtils.toPastTripNotification(item as BuddyDriveAlertData))
                        }
                        // Filtering builds a new list and assigns it at the end, so references to
                        // the earlier buddyAlertList keep the unfiltered alerts.
                        val allAlerts = fragment.buddyAlertList
                        val filtered = ArrayList<PastTripNotificationClass>()
                        val alertCount = allAlerts.size
                        var j = 0
                        while (j < alertCount) {
                            val pastTripNotificationClass = allAlerts[j] as PastTripNotificationClass
                            j++
                            // keep only alerts whose notification of type "34" belongs to an accepted user type
                            var match: NotificationTripData? = null
                            for (notification in pastTripNotificationClass.tripNotificationDataList) {
                                if (notification.type == "34") {
                                    match = notification
                                    break
                                }
                            }
                            // Alerts with no type "34" notification are dropped.
                            if (match != null) {
                                val userType = match.tripRelatedInfoClass.userType
                                if (App.isBuddyUserType(userType)) {
                                    filtered.add(pastTripNotificationClass)
                                }
                            }
                        }
                        fragment.buddyAlertList = filtered
                    }
                } else {
                    val streak: StreakModel? = fragment.streak
                    if (buddyData == null) {
                        tripList.clear()
                        tripList.addAll(appDatabase.myTripDao().getTripsByIds(userId, streak?.trips))
                    } else {
                        fragment.buddyAlertList.clear()
                        // A weekly range with a report present takes priority over the streak's
                        // trip ids.
                        val alerts = if (fragment.hasWeeklyRange && weeklyReport != null) {
                            App.instance.tripDatabase.buddyDriveAlertDao()
                                    .getAlertsBetween(App.userId, buddyData.userBuddyId, weeklyReport.startDate, weeklyReport.endDate)
                        } else {
                            appDatabase.buddyDriveAlertDao().getAlertsForTrips(userId, streak?.trips)
                        }
                        val newList = fragment.buddyAlertList
                        val size = alerts.size
                        var i = 0
                        while (i < size) {
                            val item = alerts[i]
                            i++
                            newList.add(TripUtils.toPastTripNotification(item as BuddyDriveAlertData))
                        }
                    }
                }
            }

            5 -> {
                val eventData = target as OtoMessageResponse
                val dispatcher = OtoMessageDispatcher.instance
                // The listener is called while holding the dispatcher's monitor. wait releases
                // that monitor until another thread notifies the dispatcher.
                synchronized(dispatcher) {
                    try {
                        if (!dispatcher.isReady) {
                            (dispatcher as java.lang.Object).wait()
                        }
                        OtoMessageDispatcher.listener?.onMessage(dispatcher, eventData)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }

            6 -> {
                target as WaitMonitor
                val monitor = WaitMonitor.instance
                // This wakes every thread waiting on the shared instance. target is only cast and
                // is not used further.
                synchronized(monitor) {
                    (monitor as java.lang.Object).notifyAll()
                }
            }

            7 -> {
                val processor = target as DriveScoreProcessor
                // scoreLock is held for the whole pass. If scoreQueue is not empty, nothing is
                // scored or deleted.
                synchronized(TripLocks.scoreLock) {
                    if (processor.scoreQueue.isEmpty()) {
                        val calendar = Calendar.getInstance()
                        // Only trips dated on or after 90 days back, formatted as yyyy-MM-dd, are
                        // examined.
                        calendar.add(Calendar.DATE, -90)
                        val allTrip = App.instance.tripDatabase.myTripDao().getTripsSince(App.userId, AppUtils.formatDate(calendar.timeInMillis, "yyyy-MM-dd"))
                        for (trip in allTrip) {
                            val getOtozenDriveScoreResponse = trip as MyTripOtozenResponse
                            val distance = TripUtils.parseDistance(getOtozenDriveScoreResponse.distance)
                            var duration = TripUtils.parseDuration(getOtozenDriveScoreResponse.duration)
                            // A zero duration becomes 1 so the division below is never by zero.
                            if (duration == 0L) {
                                duration = 1L
                            }
                            // Speed is distance divided by duration/60; for example 30 over 45/60
                            // gives 40.
                            val speed = Math.round(distance / ((duration) / 60.0f))
                            val isProtected = TripUtils.isProtectedTrip(getOtozenDriveScoreResponse)
                            // implausible trips that are not protected are deleted, all others are scored
                            if (isProtected || (speed <= 150 && (duration < 2 * 60 || speed >= 10)) || duration <= 3) {
                                processor.calculateScore(TripDriveScoreEnum.MY_TRIP, getOtozenDriveScoreResponse)
                                continue
                            }
                            // The trip row and its detail rows are both removed by the same uuId.
                            App.instance.tripDatabase.myTripDao().deleteTrip(getOtozenDriveScoreResponse.uuId)
                            App.instance.tripDatabase.tripDetailDao().deleteByTripId(getOtozenDriveScoreResponse.uuId)
                        }
                    } else return
                }
            }

            else -> {
                val trip = target as TripModel
                BleConnectionManager.getInstance().tripHandler.onTripReceived(trip)
            }
        }
    }

    override fun link(linkId: String?, callback: UserLinkerCallback?) {
        dm6.a(target as dm6, linkId, callback)
    }


    override fun a() {
        (target as j96).d(false)
    }

    override fun a(list: ArrayList<Any>) {
        val contactPickerBinding: ContactPickerBinding = (target as MeTripListener).target as ContactPickerBinding
        contactPickerBinding.contactList.clear()
        contactPickerBinding.contactList.addAll(list as ArrayList<GetBuddyContactListResponse>)


        // When no request may be sent, the skip callback runs and no request is made. The contact
        // list has still been replaced.
        if (!contactPickerBinding.canSendRequest()) {
            contactPickerBinding.onRequestSkipped()
            return
        }
        val userProviderCommonRequest = CommonRequest()
        userProviderCommonRequest.userId = App.userId
        val otoZenContactListArrayList = ArrayList<String>()
        // Only contact numbers are sent, in list order.
        for (i in 0 until contactPickerBinding.contactList.size) {
            otoZenContactListArrayList.add((contactPickerBinding.contactList[i] as GetBuddyContactListResponse).contactNumber)
        }
        userProviderCommonRequest.contactList = otoZenContactListArrayList
        contactPickerBinding.activity
        ApiClient.getInstance().getApiService().checkContacts(userProviderCommonRequest).g(nd4.c).c(wk.a()).e(ResponseHandler(contactPickerBinding, 22))
    }

    /**
     * The latch counts down whether the task succeeded or failed, so a waiter is released either
     * way.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {

            15 -> gj5.a(target as Intent)

            2 -> {
                val socketHelper = target as SocketHelper
                // The token and its save time in milliseconds are stored only when the task
                // succeeded.
                if (task.isSuccessful) {
                    PreferenceHelper.saveString("ACCESS_TOKEN", (task.result as o72).a)
                    PreferenceHelper.saveLong(Calendar.getInstance().timeInMillis, "ACCESS_TOKEN_TIME")
                }
                // Disconnect failures are printed and ignored, so the reconnect below always runs.
                try {
                    socketHelper.disconnect()
                    socketHelper.socket = null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This reconnects even when the token request failed.
                socketHelper.connect()
            }

            16 -> {
                (target as zl5).b.trySetResult(null)
            }

            else -> {
                val future = target as ScheduledFuture<*>
                // Passing false lets an already running task finish instead of interrupting it.
                future.cancel(false)
            }
        }
    }

    override fun create(call: Call): EventListener {
        Util.a
        // Every call gets the same listener instance.
        return target as EventListener
    }

    fun d(display: Display?) {
        val exoPlayerImpldataSource = target as xe5
        if (display != null) {
            // At 60 Hz this is 16,666,666 ns, and the second value is 13,333,332 ns.
            val refreshIntervalNs = (1E9 / display.refreshRate).toLong()
            exoPlayerImpldataSource.k = refreshIntervalNs
            // This is 80 percent of the interval. Multiplying before dividing loses less to
            // integer truncation.
            exoPlayerImpldataSource.l = (refreshIntervalNs * 80) / 100
            return
        }
        CommonUtils.resumeLock()
        // This equals Long.MIN_VALUE + 1 and is assigned to both fields when no display is given.
        val unset = -9223372036854775807L
        exoPlayerImpldataSource.k = unset
        exoPlayerImpldataSource.l = unset
    }

    override fun c() {
        val owner = target as b0
        owner.a()
    }
}
