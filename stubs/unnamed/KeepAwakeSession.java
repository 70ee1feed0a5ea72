// Stand-in for the driving-detection SDK's keep-awake session: the task that keeps the device awake; it is the current session while active.
package unnamed;

public class KeepAwakeSession {
    private boolean active;

    // This session while it is active, else null.
    public synchronized KeepAwakeSession getCurrent() {
        return active ? this : null;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }
}
