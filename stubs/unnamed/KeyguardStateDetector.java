// Stand-in for the driving-detection SDK's keyguard state detector: keeps whether it runs (the device's keyguard is not watched).
package unnamed;

public class KeyguardStateDetector {
    private boolean running;

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }
}
