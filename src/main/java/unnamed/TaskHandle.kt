package unnamed

/**
 * The handle of a running subscription, kept so it can be disposed (RxJava Disposable).
 */
typealias TaskHandle = io.reactivex.disposables.Disposable
