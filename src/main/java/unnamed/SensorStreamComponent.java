/*
 * Routes sensor start and stop control messages to a SensorDelegate and is injected under the
 * component name SensorStreamLauncher. subscribe registers one ControlMessageHandler on the event
 * bus for both messages. The static start and stop helpers forward events to the delegate, and
 * activating the killswitch stops the delegate.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.ControlMessage;

import java.util.Map;

@InjectUsing(componentName = "SensorStreamLauncher")
public class SensorStreamComponent implements KillswitchModule {

    private final EventBus eventBus;
    private final TaskScheduler deviceStateSource;
    private final SensorDelegate sensorDelegate;

    public SensorStreamComponent(EventBus eventBus, TaskScheduler deviceStateSource, SensorDelegate sensorDelegate) {
        this.eventBus = eventBus;
        this.deviceStateSource = deviceStateSource;
        this.sensorDelegate = sensorDelegate;
    }

    public static void start(SensorStreamComponent component, KeyedParams event) {
        component.sensorDelegate.onStart(event);
    }

    public static void stop(SensorStreamComponent component, NamedHolder event) {
        component.sensorDelegate.onStop(event);
    }

    @Override // unnamed.SensorComponent
    public final void subscribe() {
        // A single handler instance serves both messages and is given this component and
        // deviceStateSource.
        ControlMessageHandler callback = new ControlMessageHandler(this, this.deviceStateSource);
        this.eventBus.register(ControlMessage.SENSORS_START, callback);
        this.eventBus.register(ControlMessage.SENSORS_STOP, callback);
    }

    @Override // unnamed.Component2
    public final Map<Class<? extends ValueObject>, Long> getRequiredEvents() {
        // Returns null, not an empty map, so callers must accept null here.
        return null;
    }

    @Override // unnamed.Component2
    public final void onKillswitchActivated() {
        // Calls the delegate's stop(), which differs from the onStop(event) used by the static
        // stop helper.
        this.sensorDelegate.stop();
    }
}
