package unnamed;

/**
 * The crash-detection helper a trip start and end look up while crash detection is on in the US;
 * the call they make on it has no effect of its own.
 */
public final class CrashDetectionHelper {
    public static final CrashDetectionHelper instance = new CrashDetectionHelper();

    public static CrashDetectionHelper getInstance() {
        return instance;
    }
}
