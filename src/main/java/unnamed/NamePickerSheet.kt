package unnamed

/**
 * The name picker sheet: closed once a picked name comes back, which goes to its name callback.
 */
interface NamePickerSheet {
    val nameCallback: NameResultCallback?

    fun dismissSheet()
}
