/*
 * Completion callback for an asynchronous fetch: onSuccess receives the resulting value, and
 * onFailure receives the exception.
 */
package unnamed;

public interface DataFetcherCallback {

    void onSuccess(Object obj);

    void onFailure(Exception exc);
}
