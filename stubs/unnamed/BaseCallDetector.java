// Stand-in for the driving-detection SDK's call-detector base: keeps whether the detector runs and whether a call is on (and since when); its subclasses read the phone or audio state.
package unnamed;

import android.media.AudioManager;

public abstract class BaseCallDetector {
    private final TaggedFileLogger logger;
    protected boolean inCall;
    public boolean isRunning;
    private long callStartedAt;

    public BaseCallDetector(AudioManager audioManager, TaskScheduler scheduler, PhoneStateSource phoneStateSource,
                            Clock clock, TaggedFileLogger logger, ModeStore modeStore) {
        this.logger = logger;
    }

    public abstract byte getDetectorType();

    public abstract void onCallStateChanged(int callState);

    public abstract String getSourceName();

    public abstract String getComponentName();

    public synchronized boolean start() {
        if (isRunning) {
            return false;
        }
        isRunning = true;
        return true;
    }

    public synchronized boolean stop() {
        if (!isRunning) {
            return false;
        }
        isRunning = false;
        inCall = false;
        return true;
    }

    public synchronized void onCallStarted(long time) {
        if (!inCall) {
            inCall = true;
            callStartedAt = time;
        }
    }

    public synchronized void onCallEnded(long time) {
        if (inCall) {
            inCall = false;
            logger.debug("%s call ended after %d ms", getSourceName(), time - callStartedAt);
        }
    }
}
