package unnamed;

/**
 * Callback contract for a task's completion, error or result.
 */
public interface TaskListener {

    void onComplete();

    void onError(Throwable throwable);

    void onResult(Disposable taskDisposable);
}
