/*
 * Callback contract with three lifecycle notifications: start, stop and cancel.
 */
package unnamed;

public interface LifecycleCallbacks2 {

    void onStart();

    void onStop();

    void onCancel();
}
