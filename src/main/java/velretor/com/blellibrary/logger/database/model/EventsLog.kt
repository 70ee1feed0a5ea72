/*
 * Mirrors one EventsLog row with six mutable fields. id starts at 0, and the five text fields
 * default to empty strings because each matching column is NOT NULL.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class EventsLog : Serializable {

    @AlternateNames("id")
    var id: Long = 0

    @AlternateNames("logTime")
    var logTime = ""

    @AlternateNames("tagFunction")
    var tagFunction = ""

    @AlternateNames("info")
    var info = ""

    @AlternateNames("subInfo")
    var subInfo = ""

    @AlternateNames("remarks")
    var remarks = ""
}
