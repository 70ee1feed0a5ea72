package unnamed

import android.app.Activity
import com.bellezo.app.framework.commonclass.CommonClass
import io.reactivex.observers.DisposableSingleObserver

/**
 * Answer of a request that only has to reach the server: kind 6 (the Helpshift log upload) closes
 * its screen either way; kind 14 (the contact sync) has nothing to show.
 */
class ObserverSync(@JvmField val target: Any?, @JvmField val kind: Int) : DisposableSingleObserver<CommonClass>() {

    override fun onSuccess(response: CommonClass) {
        if (kind == 6) {
            (target as Activity).finish()
        }
    }

    override fun onError(e: Throwable) {
        if (kind == 6) {
            (target as Activity).finish()
        }
    }
}
