/*
 * Receives one success value or an error, and reports whether it was disposed.
 */
package unnamed;

public interface SingleEmitter {
    boolean isDisposed();

    void onError(Throwable throwable);

    void onSuccess(Object object);
}
