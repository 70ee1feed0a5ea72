package unnamed

import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.helper.getcontactlist.ContactListLoader

/**
 * The screen shown after the data sync (SyncFinishedCallback): once the sync has finished it loads
 * the phone contacts with contactFetcher.
 */
open class SyncScreen : ActBase() {

    @JvmField
    var contactFetcher: ContactListLoader? = null
}
