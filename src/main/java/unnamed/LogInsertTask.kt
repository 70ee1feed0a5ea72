/*
 * Runnable that takes the logger's database when it runs, gets its DAO through loggerDao(), and
 * hands log to the one add method that kind selects. The task keeps no state of its own beyond the
 * three constructor values. Each run performs at most one insert and returns nothing, so a failure
 * in the DAO reaches whoever runs the task.
 */
package unnamed

import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog
import java.io.Serializable

/**
 * Writes one log row into the logger database; kind names the log table. Nothing is written while
 * the logger holds no database.
 */
class LogInsertTask(
    @JvmField val kind: Int,
    @JvmField val log: Serializable,
    @JvmField val logger: DeleteAccountBinding
) : Runnable {

    override fun run() {
        // The database is read when run executes, not when the task is built, so a task queued
        // early writes nothing if first is still null at that moment.
        val database = logger.first as LoggerDatabase? ?: return
        val dao = database.loggerDao()
        // Kinds 6 to 16 each name one table, and log must be that table's class or the cast throws
        // ClassCastException; any other kind falls through and writes nothing.
        when (kind) {
            6 -> dao.addSentienceLog(log as SentienceLog)
            7 -> dao.addPermissionLogLog(log as PermissionLog)
            8 -> dao.addNoonLightLog(log as NoonLightLog)
            9 -> dao.addAlexaLog(log as AlexaLog)
            10 -> dao.addLocationLog(log as LocationLog)
            11 -> dao.addEventsLog(log as EventsLog)
            12 -> dao.addSosLog(log as SosLog)
            13 -> dao.addAppULComsLog(log as AppULComsLog)
            14 -> dao.addTripLog(log as TripLog)
            15 -> dao.addGoogleActivityLog(log as GoogleActivityLog)
            16 -> dao.addAppCrashLog(log as AppCrashLog)
        }
    }
}
