/*
 * Mirrors one SosLog row: the id plus log time, tag function, data and remarks text, each mutable
 * and defaulting to an empty string.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class SosLog : Serializable {
  @AlternateNames("id")
  var id: Long = 0

  @AlternateNames("logTime")
  var logTime = ""

  @AlternateNames("tagFunction")
  var tagFunction = ""

  @AlternateNames("data")
  var data = ""

  @AlternateNames("remarks")
  var remarks = ""
}
