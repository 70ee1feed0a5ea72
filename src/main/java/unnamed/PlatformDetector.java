/*
 * Probes once, at class load, for the Android libcore Memory class and for Robolectric; a real
 * Android runtime is reported only when Memory loads and Robolectric does not.
 */
package unnamed;

public abstract class PlatformDetector {
    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    static {
        Class<?> memory;
        Class<?> robolectric = null;
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
            memory = null;
        }
        memoryClass = memory;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }
        isRobolectric = robolectric != null;
    }

    // True on a real Android runtime, false under Robolectric or a plain JVM.
    public static boolean isAndroidRuntime() {
        return memoryClass != null && !isRobolectric;
    }
}
