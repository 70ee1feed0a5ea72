/*
 * Mirrors one GoogleActivityLog row. data and logTime start as null because both of their columns
 * allow NULL.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class GoogleActivityLog : Serializable {
    @AlternateNames("id")
    var id: Long = 0

    @AlternateNames("data")
    var data: String?=null

    @AlternateNames("logTime")
    var logTime: String?=null
}
