/*
 * Mirrors one DFULog row with five read-only fields. Each defaults to 0 or an empty string,
 * matching the table's NOT NULL columns.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class DFULog : Serializable {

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
