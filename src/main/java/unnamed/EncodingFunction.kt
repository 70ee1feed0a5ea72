package unnamed

/**
 * Encodes the value it is given and returns the encoded form.
 */
interface EncodingFunction {
    fun apply(value: Any?): Any?
}
