/*
 * Reports an outcome through separate no-argument methods for success and failure.
 */
package unnamed;

public interface SuccessFailureCallback {
    void onFailure();

    void onSuccess();
}
