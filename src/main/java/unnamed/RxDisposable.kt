package unnamed

/**
 * A handle that cancels an Rx subscription (RxJava's Disposable).
 */
typealias RxDisposable = io.reactivex.disposables.Disposable
