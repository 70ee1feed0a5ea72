/*
 * Wires keep-awake handling into an event bus. On subscribe it registers an ActivityEvent listener
 * and a session runnable, both sharing this module and its settings store, but only when the
 * reported version is 29 or lower. The static helpers let those collaborators reach the module's
 * session and pass it to the task manager. Killswitch activation does nothing, and
 * getRequiredEvents returns null.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.task.TaskManager;

import java.util.Map;

@InjectUsing(cacheName = "KeepAwake", componentName = "KeepAwake")
public class KeepAwakeModule implements KillswitchModule {
    private final EventBus eventBus;
    private final TaskManager taskManager;
    private final KeepAwakeSession session;
    private final TaskScheduler settingsStore;
    private final VersionProvider deviceInfo;

    public KeepAwakeModule(EventBus eventBus, TaskManager taskManager, KeepAwakeSession session, TaskScheduler settingsStore, VersionProvider deviceInfo) {
        this.eventBus = eventBus;
        this.taskManager = taskManager;
        this.session = session;
        this.settingsStore = settingsStore;
        this.deviceInfo = deviceInfo;
    }

    public static void stopSession(KeepAwakeModule module) {
        KeepAwakeSession session = module.session;
        // Acts only while the session has a current value, so a call with nothing current does
        // nothing.
        if (session.getCurrent() != null) {
            module.taskManager.A(session, false);
        }
    }

    public static KeepAwakeSession getSession(KeepAwakeModule module) {
        return module.session;
    }

    @Override
    public final void onKillswitchActivated() {
    }

    @Override
    public final void subscribe() {
        // On reported versions above 29 nothing is registered, so the module never receives these
        // events.
        if (deviceInfo.getSdkVersion(null) <= 29) {
            this.eventBus.register(ActivityEvent.class, 
                new KeepAwakeListener(this, this.settingsStore));
            this.eventBus.registerListener(
                new SessionRunnable(this, this.settingsStore));
        }
    }

    @Override
    public final Map<Class<? extends ValueObject>, Long> getRequiredEvents() {
        return null;
    }
}
