package unnamed;

import java.io.File;

/**
 * Shared state of the open file descriptor check: how many decodes since the last count, when the
 * descriptors were last counted, and whether the count was below the limit.
 */
public final class FileDescriptorState {
    public static final Object LOCK = new Object();
    public static final File fdDirectory = new File("/proc/self/fd");
    public static int decodeCount;
    public static long lastCheckTime;
    public static boolean isBelowLimit = true;

    private FileDescriptorState() {}
}
