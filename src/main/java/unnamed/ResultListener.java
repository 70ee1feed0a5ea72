/*
 * Callback contract with four notifications: start, a success value, a Subscription result and an
 * error.
 */
package unnamed;

public interface ResultListener {

    void onStart();

    void onSuccess(Object t);

    void onResult(Subscription subscription);

    void onError(Throwable throwable);
}
