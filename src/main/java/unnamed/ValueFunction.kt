package unnamed

/**
 * Maps one value to another.
 */
interface ValueFunction {
    fun apply(value: Any?): Any?
}
