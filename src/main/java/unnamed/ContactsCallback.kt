package unnamed

import java.util.ArrayList

/**
 * Answer of a contact load (ContactListLoader). Kind 17: the contacts of the after-sync screen are
 * loaded (SyncFinishedCallback), so its loading view is hidden.
 */
class ContactsCallback(val target: Any?, val kind: Int) : ContactSource {

    override fun onContactsLoaded(list: ArrayList<Any?>) {
        when (kind) {
            17 -> ((target as SyncFinishedCallback).target as SyncScreen).hideLoading()
        }
    }
}
