/*
 * Mirrors one LocationLog row: position, speed, accuracy, course and battery readings, along with
 * the log and location times.
 */
package velretor.com.blellibrary.logger.database.model

import java.io.Serializable
import unnamed.AlternateNames

class LocationLog : Serializable {
    @AlternateNames("id")
    var id: Long = 0

    @AlternateNames("accuracy")
    var accuracy = 0f

    @AlternateNames("course")
    var course = 0f

    @AlternateNames("hasSpeed")
    var hasSpeed = false

    @AlternateNames("latitude")
    var latitude = 0.0

    /**
     * locationTime and logTime are nullable, as are their TEXT columns.
     */
    @AlternateNames("locationTime")
    var locationTime: String? = null

    @AlternateNames("logTime")
    var logTime: String? = null

    @AlternateNames("longitude")
    var longitude = 0.0

    @AlternateNames("maxBearingChange")
    var maxBearingChange = 0

    @AlternateNames("phoneBatteryLevel")
    var phoneBatteryLevel = 0

    @AlternateNames("speed")
    var speed = 0f

    @AlternateNames("validSpeedCheckTest")
    var validSpeedCheckTest = 0

    /**
     * Nullable to match the table's only nullable INTEGER column, though the default here is false
     * rather than null.
     */
    @AlternateNames("hasAccuracy")
    var hasAccuracy: Boolean? = false

    /**
     * Stored as text. The "0.0" default matches the column's DEFAULT '0.0', so rows inserted
     * without this column read the same value.
     */
    @AlternateNames("kFilterLatitude")
    var kFilterLatitude = "0.0"

    @AlternateNames("kFilterLongitude")
    var kFilterLongitude = "0.0"
}
