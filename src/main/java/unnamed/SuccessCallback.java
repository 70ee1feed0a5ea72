/*
 * Declares a no-argument callback invoked when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess();
}
