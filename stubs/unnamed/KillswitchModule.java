// Stand-in for the driving-detection SDK's component contract: a module subscribes to the SDK's events, names the events it needs, and stops when the SDK's killswitch fires.
package unnamed;

import java.util.Map;

public interface KillswitchModule {
    void subscribe();

    Map<Class<? extends ValueObject>, Long> getRequiredEvents();

    void onKillswitchActivated();
}
