package unnamed

/**
 * Runs a query on the database it is given and returns the result.
 */
interface QueryFunction {
    fun apply(value: Any?): Any?
}
