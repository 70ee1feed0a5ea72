package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/**
 * A Completable that runs its task (an Action, Runnable or Callable) once per subscription and then
 * completes, or reports the task's exception. [kind] only tells the merged forms apart; callers pass 0.
 */
class ActionCompletable(@JvmField val task: Any, @JvmField val kind: Int) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        val disposable = Disposables.empty()
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) {
            return
        }
        try {
            when (task) {
                is Action -> task.run()
                is Runnable -> task.run()
                is Callable<*> -> task.call()
            }
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            if (!disposable.isDisposed) {
                observer.onError(e)
            }
            return
        }
        if (!disposable.isDisposed) {
            observer.onComplete()
        }
    }
}
