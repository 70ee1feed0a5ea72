package unnamed;

/**
 * Written from callers: runs one posted task chosen by kind. Kind 12 (TripTtsManager, 1 s after
 * a call ends and after a driver start) logs the step named by the caller's tag.
 */
public final class ChildrenDisplayRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ChildrenDisplayRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                TripTtsManager manager = (TripTtsManager) this.target;
                AppLogger2.logEvent(manager.logTagName, (String) this.arg + ": ", TripState2.tripType.toString(), "");
                return;
            }
            default:
                return;
        }
    }
}
