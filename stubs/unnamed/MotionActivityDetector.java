// Stand-in for the driving-detection SDK's motion activity detector: keeps whether a single and a continuous detection run (no activity sensor is read).
package unnamed;

public class MotionActivityDetector {
    private boolean single;
    private boolean continuous;

    public static synchronized void startSingle(MotionActivityDetector detector) {
        detector.single = true;
    }

    public static synchronized void stopSingle(MotionActivityDetector detector) {
        detector.single = false;
    }

    public static synchronized void startContinuous(MotionActivityDetector detector) {
        detector.continuous = true;
    }

    public static synchronized void stopContinuous(MotionActivityDetector detector) {
        detector.continuous = false;
    }
}
