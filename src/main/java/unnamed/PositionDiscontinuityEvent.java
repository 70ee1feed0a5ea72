package unnamed;

/**
 * Moved from ActionTask, where it was a second meaning of that name: the player's listener event
 * that reports a position discontinuity (old position, new position, reason).
 */
public final class PositionDiscontinuityEvent implements ListenerEvent {
    public final Object target;
    public final Object payload;
    public final int userType;

    public PositionDiscontinuityEvent(Object target, Object payload, int userType) {
        this.target = target;
        this.payload = payload;
        this.userType = userType;
    }

    @Override
    public void invoke(Object obj) {
        // The cast fails with ClassCastException if the listener is not a PositionListener.
        // getClass() fails fast with NullPointerException on a null listener.
        PositionListener listener = (PositionListener) obj;
        listener.getClass();
        // target is passed first and payload second, with userType as the third argument. Swapping
        // the constructor arguments swaps the two snapshots here.
        listener.onPositionChanged((PositionSnapshot) target, (PositionSnapshot) payload, userType);
    }
}
