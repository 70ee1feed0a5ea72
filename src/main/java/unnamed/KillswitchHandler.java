/*
 * Switches crash handling on and off as a pair. enableHandling starts the crash monitor and
 * installs the native exception handler, and disableHandling stops and removes both. A killswitch
 * activation simply calls disableHandling.
 */
package unnamed;

import com.dortelor.sdk.exception.NativeExceptionHandler;

import java.util.Map;

public class KillswitchHandler implements KillswitchModule {
    private final CrashMonitor subscriber;
    private final NativeExceptionHandler exceptionHandler;

    public KillswitchHandler(CrashMonitor subscriber, NativeExceptionHandler exceptionHandler) {
        this.subscriber = subscriber;
        this.exceptionHandler = exceptionHandler;
    }

    public final void enableHandling() {
        subscriber.start();
        exceptionHandler.setExceptionHandler();
    }

    public final void disableHandling() {
        subscriber.stop();
        exceptionHandler.unsetExceptionHandler();
    }

    @Override
    public final void subscribe() {
    }

    @Override
    public final Map<Class<? extends ValueObject>, Long> getRequiredEvents() {
        // Callers of this module receive null here, not an empty map.
        return null;
    }

    @Override
    public final void onKillswitchActivated() {
        disableHandling();
    }
}
