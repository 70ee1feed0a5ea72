/*
 * Mirrors one TripLog row with the same id, log time, request and log fields as PermissionLog and
 * AppCrashLog.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class TripLog : Serializable {

    @AlternateNames("id")
    var id: Long = 0

    @AlternateNames("logTime")
    var logTime = ""

    @AlternateNames("request")
    var request = ""

    @AlternateNames("log")
    var log = ""
}
