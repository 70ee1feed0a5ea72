/*
 * Call detector for the "mobile" source that turns call-state updates into call start and end
 * reports for the base class, treating state 2 as being in a call. Both reports are stamped with
 * the current system time. getInCallValue separately reads the audio manager's mode.
 */
package unnamed;

import android.media.AudioManager;

import com.dortelor.sdk.InjectUsing;

@InjectUsing(componentName = "MobileCallDetector")
public class MobileCallDetector extends BaseCallDetector {
    private final Clock clock;
    private final AudioManager audioManager;

    public MobileCallDetector(
            AudioManager audioManager,
            TaskScheduler deviceStateSource,
            PhoneStateSource phoneStateSource,
            Clock clock,
            TaggedFileLogger logger,
            ModeStore shoutFrequencyHelper) {
        super(audioManager, deviceStateSource, phoneStateSource, clock, logger, shoutFrequencyHelper);
        this.clock = clock;
        this.audioManager = audioManager;
    }

    @Override
    public final byte getDetectorType() {
        return 1;
    }

    @Override
    public final void onCallStateChanged(int callState) {
        boolean inCall = this.inCall;
        Clock clock = this.clock;
        // A report is made only when callState disagrees with inCall. A change into 2 while not in
        // a call reports a start, and any other value while in a call reports an end.
        if (inCall && callState != 2) {
            // getClass only null-checks the clock, and the time comes from
            // System.currentTimeMillis.
            clock.getClass();
            onCallEnded(System.currentTimeMillis());
        } else if (!inCall && callState == 2) {
            clock.getClass();
            onCallStarted(System.currentTimeMillis());
        }
    }

    @Override
    public final String getSourceName() {
        return "mobile";
    }

    @Override
    public final String getComponentName() {
        return "MobileCallDetector";
    }

    /**
     * Returns 1 when the audio mode is 2, and otherwise null rather than 0.
     */
    public final java.lang.Byte getInCallValue() {
        if (this.audioManager.getMode() == 2) {
            return (byte) 1;
        }

        return null;
    }
}
