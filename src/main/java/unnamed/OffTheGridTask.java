/*
 * Routes each location status event to one of two subclass hooks: onBlocked when the event is
 * marked blocked or when the manager's f(null) result is non-empty, and onAllowed otherwise.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class OffTheGridTask extends BaseLocationTask<LocationStatus> {

    private final com.dortelor.sdk.offthegrid.n offTheGridManager;

    public OffTheGridTask(@NonNull TaskScheduler taskScheduler, @NonNull String id,
                          com.dortelor.sdk.offthegrid.n offTheGridManager) {
        super(taskScheduler, id);
        this.offTheGridManager = offTheGridManager;
    }

    /**
     * Final, so subclasses cannot skip this check; the event's blocked flag is tested first, and
     * the manager is called only when that flag is false.
     */
    @Override
    public final void onEvent(EventInfo< LocationStatus > eventInfo) {
        if (eventInfo.getEvent().blocked || !offTheGridManager.f(null).isEmpty()) {
            onBlocked(eventInfo);
        } else {
            onAllowed(eventInfo);
        }
    }

    public abstract void onAllowed(EventInfo< LocationStatus > eventInfo);

    public abstract void onBlocked(EventInfo< LocationStatus > eventInfo);

}
