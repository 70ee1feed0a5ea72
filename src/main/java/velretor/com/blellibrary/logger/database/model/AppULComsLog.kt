/*
 * Mirrors one AppULComsLog row, one field per column. Every field has a non-null default because
 * every column in that table is NOT NULL.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class AppULComsLog : Serializable {
  @AlternateNames("id")
  var id: Long = 0
  /**
   * A Boolean field kept in the table's INTEGER isNeedToPathEstimate column.
   */
  @AlternateNames("isNeedToPathEstimate")
  var isNeedToPathEstimate = false
  @AlternateNames("phoneBatteryLevel")
  var phoneBatteryLevel = 0
  @AlternateNames("logTime")
  var logTime = ""

  @AlternateNames("eventType")
  var eventType = ""

  @AlternateNames("tripType")
  var tripType = ""

  @AlternateNames("locationSamples")
  var locationSamples = ""

  @AlternateNames("driveScoreData")
  var driveScoreData = ""

  @AlternateNames("macAddress")
  var macAddress = ""
}
