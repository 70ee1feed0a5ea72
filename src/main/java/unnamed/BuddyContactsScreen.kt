package unnamed

import com.bellezo.app.activities.baseclass.ActBase

/** The list of the user's contacts that is synced with the server as buddy contacts. */
open class BuddyContactsScreen : BaseFragment() {
    @JvmField
    val contactList = ArrayList<Any>()

    fun isConnected(): Boolean = isActivityReady()

    fun showNoConnection() {
        (baseActivity as ActBase).showInternetOffDialog()
    }
}
