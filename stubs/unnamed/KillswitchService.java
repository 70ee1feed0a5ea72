// Stand-in for the driving-detection SDK's killswitch service: stops the SDK's components (those the service locator holds) when the killswitch fires.
package unnamed;

public class KillswitchService {
    private volatile boolean stopped;

    // Tells each component the locator holds that the killswitch fired.
    public void stop() {
        stopped = true;
        for (Object component : ServiceLocator.all()) {
            if (component instanceof KillswitchModule) {
                ((KillswitchModule) component).onKillswitchActivated();
            }
        }
    }
}
