// Stand-in for the driving-detection SDK's activity transition detector service: keeps the transition requests it runs, by id (Play services' activity recognition is not used, so the device reports no support).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ActivityTransitionDetector {
    private final SupportChecker supportChecker = new SupportChecker();
    private final TaggedFileLogger logger;
    private final Set<String> requests = new HashSet<>();

    public ActivityTransitionDetector(TaggedFileLogger logger) {
        this.logger = logger;
    }

    public static SupportChecker getSupportChecker(ActivityTransitionDetector detector) {
        return detector.supportChecker;
    }

    public static TaggedFileLogger getLogger(ActivityTransitionDetector detector) {
        return detector.logger;
    }

    public static void startTransitions(ActivityTransitionDetector detector, String id) {
        synchronized (detector) {
            detector.requests.add(id);
        }
    }

    public static void stopTransitions(ActivityTransitionDetector detector, String id) {
        synchronized (detector) {
            detector.requests.remove(id);
        }
    }

    public static final class SupportChecker {
        public boolean isSupported() {
            return false;
        }
    }
}
