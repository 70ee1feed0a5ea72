/*
 * Geofencer for the moving state: it decides which incoming value events to handle and posts
 * geofence reset and stop control messages on the event bus. All dependencies go to GeofencerBase,
 * which receives absoluteConfig ahead of configManager.
 */
package unnamed;

import android.location.Location;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.configuration.ConfigurationManager;
import com.dortelor.sdk.events.ControlMessage;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Handle geofence in moving state.
 */
@InjectUsing(componentName="MovingStateGeofencer")
public class MovingStateGeofencer extends GeofencerBase implements KillswitchModule {
    public MovingStateGeofencer(EventBus eventBus, Clock clock, OwnerClass locationSupplier, ModeStore trackingState, TaggedFileLogger logger,
                         ConfigurationManager configManager, com.dortelor.sdk.offthegrid.n locationUtils, ConfigSource absoluteConfig, StateHolder locationOperator,
                         TaskScheduler offTheGridCriteria, AppProperties appProps) {
        super(eventBus, clock, locationSupplier, trackingState, logger, absoluteConfig, configManager, locationUtils, locationOperator, offTheGridCriteria, appProps);
    }

    @Override
    public final void onLocationReset(final Location location) {
        eventBus.postControlMessage(ControlMessage.GEOFENCE_STATE_RESET, location);
    }

    @Override
    public final boolean shouldHandleEvent(final ValueObject valueObject) {
        // Checks run in order: disabled module, then null, blocked status or an excluded event
        // type, each rejecting the event.
        if (this.isDisabled()) {
            return false;
        }
        final boolean b = statusSource.current().isBlocked();
        if (valueObject == null || b || GeofencerBase.EXCLUDED_EVENT_TYPES.contains(valueObject.getClass())) {
            return false;
        }
        // Any event other than StoppedStateEvent is handled only while geofencing is active; with
        // it inactive such events fall through to false.
        if (valueObject.getClass() != StoppedStateEvent.class && geofenceSettings.isActive()) {
            return true;
        }
        if (valueObject.getClass() == StoppedStateEvent.class) {
            // Only handled when none of these states is currently present
            final HashSet states = stateTracker.getStates(null);
            // A tracked state of 1, 4, 5 or 3 rejects the stopped event; with none of them present
            // it is accepted whether or not geofencing is active.
            for (Byte state : Arrays.asList((byte) 1, (byte) 4, (byte) 5, (byte) 3)) {
                if (states.contains(state)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void stopGeofencing() {
        eventBus.postControlMessage(ControlMessage.GEOFENCE_STATE_STOP, null);
    }
}
