package unnamed

/**
 * Wraps a value that is passed to the measurement log as an argument.
 */
object MeasurementLog {
    @JvmStatic
    fun wrap(value: String?): Any? = value
}
