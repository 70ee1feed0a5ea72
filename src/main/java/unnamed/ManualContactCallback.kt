package unnamed

import com.bellezo.app.framework.AddContactManuallyData

/**
 * Receives a contact typed in by hand in the add-contact dialog, or the dialog being cancelled.
 * The dialog reports through onManualContactAdded, which reaches onContactAdded.
 */
interface ManualContactCallback {
    fun onContactAdded(addContactManuallyData: AddContactManuallyData)

    fun onCancel() {}

    fun onManualContactAdded(addContactManuallyData: AddContactManuallyData) {
        onContactAdded(addContactManuallyData)
    }
}
