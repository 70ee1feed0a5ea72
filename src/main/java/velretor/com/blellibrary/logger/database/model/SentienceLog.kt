/*
 * Mirrors one SentienceLog row: id, log time and log text, all mutable and non-null.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class SentienceLog : Serializable {

    @AlternateNames("id")
    var id: Long = 0

    @AlternateNames("logTime")
    var logTime = ""

    @AlternateNames("log")
    var log = ""

}
