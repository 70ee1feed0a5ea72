/*
 * Mirrors one DeviceAppComsLog row: the id plus log time, communication flow, command and remarks
 * text. All fields are read-only and non-null, with empty defaults.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class DeviceAppComsLog : Serializable {

    @AlternateNames("id")
    val id: Long = 0

    @AlternateNames("logTime")
    val logTime = ""

    @AlternateNames("communicationFlow")
    val communicationFlow = ""

    @AlternateNames("command")
    val command = ""

    @AlternateNames("remarks")
    val remarks = ""

}
