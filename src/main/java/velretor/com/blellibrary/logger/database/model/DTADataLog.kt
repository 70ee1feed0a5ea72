/*
 * Mirrors one DTADataLog row: battery level and rssi are Int fields for the INTEGER columns, and
 * type, MAC address and log time are text. Every field is read-only.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class DTADataLog : Serializable {

  @AlternateNames("id")
  val id: Long = 0

  @AlternateNames("phoneBatteryLevel")
  val phoneBatteryLevel = 0

  @AlternateNames("rssi")
  val rssi = 0

  @AlternateNames("logTime")
  val logTime = ""

  @AlternateNames("dtaType")
  val dtaType = ""

  @AlternateNames("macAddress")
  val macAddress = ""
}
