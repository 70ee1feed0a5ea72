package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Subscribes to a result that nothing waits for: the value and any error are dropped
 * (CrashlyticsTaskHolder, after a saved place's type is processed).
 */
class EmptyObserver(val kind: Int) : SingleObserver<Any?> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
    }

    override fun onError(e: Throwable) {
    }
}
