package unnamed;

/**
 * Shared monitor objects: code that reads or changes the same trip, location, speech or queue
 * state from several threads synchronizes on the matching lock here.
 */
public final class Locks {
    public static final Object ttsLock = new Object();
    public static final Object scoLock = new Object();
    public static final Object queueLock = new Object();
    public static final Object tripLock = new Object();
    public static final Object cleanupLock = new Object();
    public static final Object locationLock = new Object();
    public static final Object geofenceLock = new Object();
    public static final Object externalTriggerLock = new Object();
    public static final Object audioLock = new Object();

    private Locks() {
    }
    public static final Object geofenceServiceLock = new Object();
}
