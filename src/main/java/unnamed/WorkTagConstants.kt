/*
 * Calls tagWithPrefix with StorageNotLowTracker when the companion object is first initialized.
 */
package unnamed

internal abstract class WorkTagConstants {

    companion object {
        const val DEFAULT_ID = 0

        init {
            tagWithPrefix("StorageNotLowTracker")
        }
    }
}
