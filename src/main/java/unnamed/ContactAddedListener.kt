package unnamed

import com.bellezo.app.framework.AddContactManuallyData

/**
 * Told of a contact entered by hand (CallbackAdapter3 on ActAddFamilyConnections).
 */
interface ContactAddedListener {
    fun onContactAdded(addContactManuallyData: AddContactManuallyData)
}
