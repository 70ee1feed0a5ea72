// Stand-in for the driving-detection SDK's killswitch interceptor: keeps whether the vendor's server has switched the SDK off (no server is asked here, so it is set only by a call).
package unnamed;

public class KillswitchInterceptor {
    private final KillswitchState state = new KillswitchState();

    public static KillswitchState getState(KillswitchInterceptor interceptor) {
        return interceptor.state;
    }

    public static final class KillswitchState {
        private volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
