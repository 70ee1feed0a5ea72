// Stand-in for the driving-detection SDK's call state detector: keeps whether it runs and whether it reports call details (the device's telephony is not watched).
package unnamed;

public class CallStateDetector {
    private boolean running;
    private boolean detailed;

    public static void start(CallStateDetector detector, boolean detailed) {
        synchronized (detector) {
            detector.running = true;
            detector.detailed = detailed;
        }
    }

    public static void stop(CallStateDetector detector) {
        synchronized (detector) {
            detector.running = false;
        }
    }
}
