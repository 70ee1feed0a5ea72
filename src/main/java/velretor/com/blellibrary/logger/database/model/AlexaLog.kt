/*
 * Holds one AlexaLog row: the id, log time, tag function and data text, each with a non-null
 * default.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class AlexaLog : Serializable {

    @AlternateNames("id")
    var id: Long = 0

    @AlternateNames("logTime")
    var logTime = ""

    @AlternateNames("tagFunction")
    var tagFunction = ""

    @AlternateNames("data")
    var data = ""

}
