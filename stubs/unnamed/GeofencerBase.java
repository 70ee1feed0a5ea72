// Stand-in for the driving-detection SDK's geofencer base: a component that hears the SDK's events, resets its geofence machine on each one its subclass takes (shouldHandleEvent), and stops geofencing for good when the killswitch fires.
package unnamed;

import android.location.Location;

import com.dortelor.sdk.configuration.ConfigurationManager;
import com.dortelor.sdk.offthegrid.n;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class GeofencerBase implements KillswitchModule {
    // The geofence machine's own events never reset it.
    static final Set<Class<?>> EXCLUDED_EVENT_TYPES = Collections.<Class<?>>singleton(GeofenceEvent.class);

    protected final EventBus eventBus;
    protected final OwnerClass statusSource;
    protected final AppProperties geofenceSettings;
    protected final n stateTracker;
    private final TaskScheduler scheduler;
    private volatile boolean disabled;

    public GeofencerBase(EventBus eventBus, Clock clock, OwnerClass locationSupplier, ModeStore trackingState, TaggedFileLogger logger,
                         ConfigSource absoluteConfig, ConfigurationManager configManager, n locationUtils, StateHolder locationOperator,
                         TaskScheduler scheduler, AppProperties appProps) {
        this.eventBus = eventBus;
        this.statusSource = locationSupplier;
        this.geofenceSettings = appProps;
        this.stateTracker = locationUtils;
        this.scheduler = scheduler;
    }

    public abstract void onLocationReset(Location location);

    public abstract boolean shouldHandleEvent(ValueObject valueObject);

    public abstract void stopGeofencing();

    public final boolean isDisabled() {
        return disabled;
    }

    // Hears every event type the SDK posts; an event the geofencer takes resets the machine, which then looks for a location.
    @Override
    public void subscribe() {
        for (Field field : EventProperty.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !ValueObject.class.isAssignableFrom(field.getType())) {
                continue;
            }
            register((Class<?>) field.getType());
        }
    }

    private <T> void register(Class<T> eventType) {
        eventBus.register(eventType, new BaseLocationTask<T>(scheduler, getClass().getSimpleName()) {
            @Override
            public void onEvent(EventInfo<T> eventInfo) {
                if (shouldHandleEvent((ValueObject) eventInfo.getEvent())) {
                    onLocationReset(null);
                }
            }
        });
    }

    // The geofencer needs no stored events.
    @Override
    public Map<Class<? extends ValueObject>, Long> getRequiredEvents() {
        return new HashMap<>();
    }

    @Override
    public void onKillswitchActivated() {
        disabled = true;
        stopGeofencing();
    }
}
