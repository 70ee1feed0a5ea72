package unnamed

/**
 * Told when the report chart's info window (its marker view) is shown or hidden.
 */
interface ChartInfoWindowListener {
    fun onShow(show: Boolean)
}
