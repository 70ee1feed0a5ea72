/*
 * Callback contract reporting only whether a request succeeded or failed, with no result or error
 * details.
 */
package unnamed;

public interface RequestCallback {
    void onSuccess();
    void onFailure();
}
