/*
 * Mirrors one BluetoothAclLog row. id and logTime are read-only vals, while tagFunction and data
 * can be set.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class BluetoothAclLog : Serializable {

    @AlternateNames("id")
    val id: Long = 0

    @AlternateNames("logTime")
    val logTime = ""

    @AlternateNames("tagFunction")
    var tagFunction = ""

    @AlternateNames("data")
    var data = ""
}
