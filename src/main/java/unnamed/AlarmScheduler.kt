/*
 * Schedules and cancels exact alarms that send an ACTION_DELAY_MET intent to SystemAlarmService
 * for work identified by a WorkGenerationalId. Both methods build the same intent and use a stored
 * system id as the PendingIntent request code, which is how cancelAlarm finds what setAlarm
 * registered. setAlarm looks up that id in the WorkDatabase system id table. If an id exists, it
 * cancels the old alarm and reuses the id. If none exists, it allocates a new id and stores it
 * before setting the alarm.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService

object AlarmScheduler {

    const val ALARM_KEY = 0

    init {
        Analytics.debug("Alarms")
    }

    @JvmStatic
    fun cancelAlarm(
        context: Context,
        workContext: androidx.work.impl.model.WorkGenerationalId,
        alarmId: Int
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val alarmIdKey = AlarmIntentExtras.ALARM_ID_KEY
        val intent = Intent(context, SystemAlarmService::class.java)
        intent.action = "ACTION_DELAY_MET"
        AlarmIntentExtras.addWorkContext(intent, workContext)
        // The lookup matches only a PendingIntent built with the same request code and the same
        // service component and action that setAlarm uses.
        val pendingIntent = PendingIntent.getService(
            context,
            alarmId,
            intent,
            603979776
        )
        // Nothing is cancelled when the lookup returns null or no AlarmManager is available.
        if (pendingIntent != null && alarmManager != null) {
            Analytics.get()
            workContext.toString()
            alarmManager.cancel(pendingIntent)
        }
    }

    @JvmStatic
    fun setAlarm(
        context: Context,
        workDatabase: WorkDatabase,
        workContext: androidx.work.impl.model.WorkGenerationalId,
        triggerAt: Long
    ) {
        val segmentsBuilder = workDatabase.systemIdInfoDao()
        val systemIdInfo: SystemIdInfo? = segmentsBuilder.getSystemIdInfo(workContext)
        if (systemIdInfo != null) {
            val systemId = systemIdInfo.systemId
            // Cancelling first replaces any earlier alarm under this id, so rescheduling leaves
            // one wake-up at the new triggerAt.
            cancelAlarm(context, workContext, systemId)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val alarmIdKey = AlarmIntentExtras.ALARM_ID_KEY
            val intent = Intent(context, SystemAlarmService::class.java)
            intent.action = "ACTION_DELAY_MET"
            AlarmIntentExtras.addWorkContext(intent, workContext)
            val service  = PendingIntent.getService(
                context,
                systemId,
                intent,
                201326592
            )
            // Without an AlarmManager the id stays recorded but no alarm is set.
            if(alarmManager != null){
                AlarmManagerCompat.setExact(
                    alarmManager,
                    ALARM_KEY,
                    triggerAt,
                    service
                )
            }
        } else {
            val holder = MultiTypeHolder(workDatabase)
            // The new id comes from a callable run inside a database transaction, and its result
            // is read as a Number and narrowed to Int for use as the request code.
            val systemId  = (workDatabase.runInTransaction(TripResponseCallable(holder, 8)) as Number).toInt()
            val id = workContext.generation
            val workSpecId = workContext.workSpecId
            // Recording the workSpecId, generation and id mapping sends the next setAlarm for this
            // work down the reuse branch, where it cancels the alarm registered here.
            segmentsBuilder.insertSystemIdInfo(SystemIdInfo(workSpecId, id, systemId))
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val alarmIdKey = AlarmIntentExtras.ALARM_ID_KEY
            val intent = Intent(context, SystemAlarmService::class.java)
            intent.action = "ACTION_DELAY_MET"
            AlarmIntentExtras.addWorkContext(intent, workContext)
            val service  = PendingIntent.getService(
                context,
                systemId,
                intent,
                201326592
            )
            if (alarmManager != null) {
                AlarmManagerCompat.setExact(
                    alarmManager,
                    ALARM_KEY,
                    triggerAt,
                    service
                )
            }
        }
    }

}
