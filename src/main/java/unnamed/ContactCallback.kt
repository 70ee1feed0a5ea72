package unnamed

import com.bellezo.app.framework.AddContactManuallyData

/**
 * Told the contact that was just added.
 */
fun interface ContactCallback {
    fun onContactAdded(contactData: AddContactManuallyData)
}
