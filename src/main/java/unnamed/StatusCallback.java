/*
 * Callback reporting integer status changes and a separate completion signal.
 */
package unnamed;

public interface StatusCallback {
    void onFinished();
    void onStatusChanged(int status);
}
