// Stand-in for the driving-detection SDK's default HTTP timeout, in seconds.
package unnamed;

public final class TimeoutDefaults {
    public static long get() {
        return 30L;
    }
}
