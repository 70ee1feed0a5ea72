package unnamed

/**
 * Holds the Boolean result that a single request delivers to DashboardConsumer.
 */
class BooleanHolder {
    @JvmField
    var value: Boolean? = null
}
