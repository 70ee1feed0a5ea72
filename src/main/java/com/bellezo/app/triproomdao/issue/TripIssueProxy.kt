/*
 * Keeps one shared proxy that forwards batches of trip-issue records to the Room DAO. The database
 * field starts null and must be assigned before insertBatch can write anything. Until then, every
 * call quietly does nothing because of the safe calls. insertBatch picks the DAO method from the
 * runtime class of one sample object, so the list is expected to hold items of that same class.
 */
package com.bellezo.app.triproomdao.issue

import com.bellezo.app.framework.dortelorLogData.DortelorLogData
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse

import java.io.Serializable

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

class TripIssueProxy {
    /**
     * Shared by every caller of the singleton; assigning it is not guarded by the lock in
     * getInstance.
     */
    var database: TripIssueDatabase?=null


    // Routes the batch to the DAO insert that matches the type of the sample model
    fun insertBatch(model : Serializable, list:List<Any>) {
        // Branches are tested top to bottom and the first match wins; a model matching no branch
        // is ignored, since there is no else. Example: an AlexaLog sample with a list of three
        // AlexaLog rows leads to one insertAlexaLogs call carrying all three.
        when( model) {
        is AlexaLog -> {
            // The insert runs synchronously on the calling thread. Room rejects database access on
            // the main thread unless the builder allows it.
            database?.getTripIssueDao()?.insertAlexaLogs(list = list)
        }
        is AppCrashLog -> {
            database?.getTripIssueDao()?.insertAppCrashLogs(list = list)
        }
        is AppULComsLog -> {
            database?.getTripIssueDao()?.insertAppUlComsLogs(list = list)
        }
        is EventsLog -> {
            database?.getTripIssueDao()?.insertEventsLogs(list = list)
        }
        is GoogleActivityLog -> {
            database?.getTripIssueDao()?.insertGoogleActivityLogs(list = list)
        }
        is LocationLog -> {
            database?.getTripIssueDao()?.insertLocationLogs(list = list)
        }
        is NoonLightLog -> {
            database?.getTripIssueDao()?.insertNoonLightLogs(list = list)
        }
        is PermissionLog -> {
            database?.getTripIssueDao()?.insertPermissionLogs(list = list)
        }
        is SentienceLog -> {
            database?.getTripIssueDao()?.insertSentienceLogs(list = list)
        }
        is SosLog -> {
            database?.getTripIssueDao()?.insertSosLogs(list = list)
        }
        is TripLog -> {
            database?.getTripIssueDao()?.insertTripLogs(list = list)
        }
        is MyTripOtozenResponse ->{
            database?.getTripIssueDao()?.insertMyTripOtozenResponses(list = list)
        }
        is MyTripLocationTriggerResponse ->{
            database?.getTripIssueDao()?.insertMyTripLocationTriggerResponses(list = list)
        }
        is TomTomSpeedLimitResponse ->{
            database?.getTripIssueDao()?.insertTomTomSpeedLimitResponses(list = list)
        }
        is TomTomSpeedLimitDB ->{
            database?.getTripIssueDao()?.insertTomTomSpeedLimitDbs(list = list)
        }
        is DortelorLogData ->{
            database?.getTripIssueDao()?.insertDortelorLogData(list = list)
        }
        }
    }

    companion object {
        /**
         * Created lazily on the first getInstance call and kept for the life of the process.
         */
        private var instance: TripIssueProxy? = null

        @JvmStatic
        fun getInstance(): TripIssueProxy? {

            // Locking on the class object stops two threads from both seeing null and creating
            // separate proxies with separate database fields.
            synchronized(TripIssueProxy::class.java) {
                if (instance == null) {
                    instance = TripIssueProxy()
                }
                // Never null at this point, because it was assigned just above if it was missing;
                // the nullable return type only makes callers use safe calls.
                return instance
            }
        }
    }
}
