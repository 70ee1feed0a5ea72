/*
 * Mirrors one DeviceRegistrationLog row. Its five read-only fields match the table's columns and
 * default to 0 or empty text.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class DeviceRegistrationLog : Serializable {

  @AlternateNames("id")
  val id: Long = 0

  @AlternateNames("logTime")
  val logTime = ""

  @AlternateNames("tagFunction")
  val tagFunction = ""

  @AlternateNames("data")
  val data = ""

  @AlternateNames("remarks")
  val remarks = ""
}
