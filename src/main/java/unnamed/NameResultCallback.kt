package unnamed

/**
 * Receives the name picked in the name picker sheet, or an empty string when none came back.
 */
fun interface NameResultCallback {
    fun onNameResult(name: String?)
}
