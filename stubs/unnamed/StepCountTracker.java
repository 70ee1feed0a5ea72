// Stand-in for the driving-detection SDK's step counter: keeps whether it runs, whether it listens and its count (no step sensor is read here).
package unnamed;

public class StepCountTracker {
    private boolean running;
    private boolean listening;
    private long steps;

    public synchronized boolean isRunning() {
        return running;
    }

    static void start(StepCountTracker tracker) {
        synchronized (tracker) {
            tracker.running = true;
            tracker.listening = true;
        }
    }

    static void unregisterListeners(StepCountTracker tracker) {
        synchronized (tracker) {
            tracker.listening = false;
        }
    }

    static void reset(StepCountTracker tracker) {
        synchronized (tracker) {
            tracker.running = false;
            tracker.steps = 0;
        }
    }

    // Whether the device counts steps (no step sensor is read here).
    public boolean isAvailable() {
        return false;
    }

    static void pause(StepCountTracker tracker) {
        synchronized (tracker) {
            tracker.listening = false;
        }
    }
}
