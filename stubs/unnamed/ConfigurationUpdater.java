// Stand-in for the driving-detection SDK's configuration updater: on request it tells the bus the configuration was updated (the vendor's configuration server is not reached).
package unnamed;

import com.dortelor.sdk.events.ControlMessage;

public class ConfigurationUpdater {
    private final EventBus eventBus;
    private long updatedAt;

    public ConfigurationUpdater(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void update() {
        synchronized (this) {
            updatedAt = System.currentTimeMillis();
        }
        eventBus.postControlMessage(ControlMessage.CONFIGURATION_UPDATED, null);
    }
}
