/*
 * Builds on BaseCallDetector, reporting detector type 2 and source name VoIP. onCallStateChanged
 * turns state codes into call start and end events timed with System.currentTimeMillis. start()
 * and stop() register or unregister the VoipCallDetector listener for CallEvent on the bus, but
 * only when the base class accepts the change. getCallType reads the current audio mode.
 */
package unnamed;

import android.media.AudioManager;

import com.dortelor.sdk.InjectUsing;

@InjectUsing(componentName="VoipCallDetector")
public class VoipDetector
extends BaseCallDetector {
    private final EventBus bus;
    private final Clock clock;
    private final AudioManager audioManager;
    private final VoipCallDetector callListener;

    public VoipDetector(AudioManager audioManager, TaskScheduler deviceStateSource, PhoneStateSource phoneStateSource, Clock clock, TaggedFileLogger logger, ModeStore modeStore, EventBus eventBus) {
        super(audioManager, deviceStateSource, phoneStateSource, clock, logger, modeStore);
        this.bus = eventBus;
        this.clock = clock;
        this.audioManager = audioManager;
        this.callListener = new VoipCallDetector(this, deviceStateSource);
    }

    @Override
    public final byte getDetectorType() {
        return 2;
    }

    @Override
    public final void onCallStateChanged(int state) {
        // Only transitions count: during a call, state 0 or 2 ends it, and outside a call, state 3
        // starts it; state 3 during a call is ignored.
        if (this.inCall && (state == 0 || state == 2)) {
            long now = System.currentTimeMillis();
            this.onCallEnded(now);
        } else if (!this.inCall && state == 3) {
            long now = System.currentTimeMillis();
            this.onCallStarted(now);
        }
    }

    @Override
    public final synchronized boolean start() {
        // Both start and stop are synchronized, so bus registration follows the base result
        // without interleaving, and a failed start leaves the listener unregistered.
        if (super.start()) {
            this.bus.register(CallEvent.class, this.callListener);
            return true;
        }
        return false;
    }

    @Override
    public final String getSourceName() {
        return "VoIP";
    }

    @Override
    public final String getComponentName() {
        return "VoipCallDetector";
    }

    @Override
    public final synchronized boolean stop() {
        if (super.stop()) {
            this.bus.unregister(this.callListener);
            return true;
        }
        return false;
    }

    public final Byte getCallType() {
        // Any other mode gives null.
        if (this.audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            return 2;
        }
        return null;
    }
}
