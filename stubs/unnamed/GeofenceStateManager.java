// Stand-in for the driving-detection SDK's geofence state manager: holds the moving-state geofence machine's current state, its context (the placed fences), the event bus it posts geofence events on and the Thrift helper that builds them.
package unnamed;

import android.location.Location;
import android.util.Log;

import com.dortelor.sdk.geofence.states.Type;
import com.dortelor.sdk.util.Optional;

public class GeofenceStateManager {
    private final EventBus eventBus;
    private final ModeStore modeStore;
    private final GeofenceContext context;
    private GeofenceState state;
    private final StateSource stateSource = new StateSource();
    private final ManagerLog logger = new ManagerLog();
    private final FenceStore geofenceStore = new FenceStore();

    public GeofenceStateManager(EventBus eventBus, ModeStore modeStore, GeofenceContext context) {
        this.eventBus = eventBus;
        this.modeStore = modeStore;
        this.context = context;
    }

    // Before its first state the machine is stopped.
    public static synchronized boolean isInState(GeofenceStateManager manager, Type type) {
        Type current = manager.state != null ? manager.state.getType() : Type.STOPPED;
        return current == type;
    }

    // Enters the state: it is told of the context and updated.
    public static void transition(GeofenceStateManager manager, GeofenceState state) {
        synchronized (GeofenceStateManager.class) {
            manager.state = state;
        }
        state.notifyContext(manager.context);
        state.onUpdate();
    }

    public static ModeStore getModeStore(GeofenceStateManager manager) {
        return manager.modeStore;
    }

    // The placed fences, by id.
    public static GeofenceContext getStateCache(GeofenceStateManager manager) {
        return manager.context;
    }

    public static EventBus getEventBus(GeofenceStateManager manager) {
        return manager.eventBus;
    }

    // Whether the location lies within the fence's radius.
    public static boolean isInsideFence(GeofenceStateManager manager, Optional<LocationPoint> fence, Location location) {
        return fence.f() && location != null && GeofenceContext.distanceTo(fence.d(), location) <= fence.d().radius;
    }

    public static void log(GeofenceStateManager manager, String format, Object[] args) {
        manager.logger.debug(String.format(format, args));
    }

    public static ManagerLog getLogger(GeofenceStateManager manager) {
        return manager.logger;
    }

    public static GeofenceContext getContext(GeofenceStateManager manager) {
        return manager.context;
    }

    public static StateSource getStateSource(GeofenceStateManager manager) {
        return manager.stateSource;
    }

    public static FenceStore getGeofenceStore(GeofenceStateManager manager) {
        return manager.geofenceStore;
    }

    // The machine's current state, and its type (the type the next state comes from).
    public final class StateSource {
        public GeofenceState getCurrentState() {
            synchronized (GeofenceStateManager.class) {
                return state;
            }
        }

        public Type getConfig() {
            GeofenceState current = getCurrentState();
            return current != null ? current.getType() : Type.STOPPED;
        }
    }

    // The placed fences of the context, by id.
    public final class FenceStore {
        public FenceLookup find(String id) {
            return new FenceLookup(context.findById(id).f());
        }
    }

    public static final class FenceLookup {
        private final boolean exists;

        FenceLookup(boolean exists) {
            this.exists = exists;
        }

        public boolean exists() {
            return exists;
        }
    }

    public static final class ManagerLog {
        public void debug(String msg) {
            Log.d("GeofenceStateManager", msg);
        }

        public void warn(String msg) {
            Log.w("GeofenceStateManager", msg);
        }
    }
}
