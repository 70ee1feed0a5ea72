package unnamed

import android.app.Activity
import io.reactivex.disposables.Disposable

/**
 * Answer of a request that only has to reach the server (written from its callers): kind 6, the
 * log upload that HelpshiftLogUploadTask subscribes, closes the sending screen once the server has
 * answered or the upload failed, as it does when the upload cannot be started; kind 14, the
 * contact sync of BuddyContactsSyncListener, has nothing to show.
 */
class ObserverSync(@JvmField val target: Any?, @JvmField val kind: Int) : SingleCallback {

    override fun onResult(rx2disposable: Disposable) { }

    override fun onSuccess(value: Any?) {
        if (kind == 6) {
            (target as Activity).finish()
        }
    }

    override fun onError(rx2exception: Throwable) {
        rx2exception.printStackTrace()
        if (kind == 6) {
            (target as Activity).finish()
        }
    }
}
