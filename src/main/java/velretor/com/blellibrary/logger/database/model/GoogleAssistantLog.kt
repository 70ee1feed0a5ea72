/*
 * Mirrors one GoogleAssistantLog row with read-only id, log time, tag function and data fields,
 * each defaulting to 0 or empty text.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class GoogleAssistantLog : Serializable {

    @AlternateNames("id")
    val id: Long = 0

    @AlternateNames("logTime")
    val logTime = ""

    @AlternateNames("tagFunction")
    val tagFunction = ""

    @AlternateNames("data")
    val data = ""

}
