package unnamed

import android.app.Activity
import io.reactivex.disposables.Disposable

/**
 * The answer to a log upload (HelpshiftLogUploadTask subscribes it as kind 6; written from its
 * caller): once the server has answered, or the upload failed, the sending screen closes, as it
 * does when the upload cannot be started.
 */
class ObserverSync(@JvmField val target: Any, @JvmField val kind: Int) : SingleCallback {

    override fun onResult(rx2disposable: Disposable) { }

    override fun onSuccess(value: Any?) {
        (target as Activity).finish()
    }

    override fun onError(rx2exception: Throwable) {
        rx2exception.printStackTrace()
        (target as Activity).finish()
    }
}
