package unnamed;

import android.os.Handler;

/**
 * The thread that decodes camera previews; it reports to resultHandler while running. lock guards
 * the running flag.
 */
public final class CameraPreviewThread {
    public final Object lock = new Object();
    public boolean isRunning;
    public Handler resultHandler;
}
