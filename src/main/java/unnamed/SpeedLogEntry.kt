package unnamed

/**
 * One row of the speed log: the columns read from speedLog.csv and the speed worked out for it.
 */
class SpeedLogEntry {
    var speed: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var column2: String? = null
    var column3: String? = null
    var column4: String? = null
    var column5: String? = null
    var time: String? = null
}
