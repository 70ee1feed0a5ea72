package unnamed;

/**
 * Moved from ActionTask, where it was a second meaning of that name: the transport runtime's
 * retry step (a guarded section that reschedules an upload attempt).
 */
public final class TransportRetryAction implements GuardedAction {
    public final Object target;
    public final Object payload;
    public final int userType;

    public TransportRetryAction(Object target, Object payload, int userType) {
        this.target = target;
        this.payload = payload;
        this.userType = userType;
    }

    /**
     * Reschedules with the next attempt number: userType 2 schedules attempt 3. The false argument
     * is passed as is. This always returns null.
     */
    @Override
    public Object execute() {
        int j = userType + 1;
        ((WorkRetryHandler) target).scheduler.schedule((TransportContext) payload, j, false);
        return null;
    }
}
