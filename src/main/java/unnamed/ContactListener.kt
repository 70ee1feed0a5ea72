package unnamed

import com.bellezo.app.framework.AddContactManuallyData

/**
 * A contact entered by hand.
 */
interface ContactListener {
    fun onContactAdded(data: AddContactManuallyData)
}
