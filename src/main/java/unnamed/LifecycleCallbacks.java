/*
 * Two-method contract for being told when something starts and when it stops.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStarted();

    void onStopped();
}
