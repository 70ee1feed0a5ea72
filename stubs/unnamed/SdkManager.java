// Stand-in for the driving-detection SDK's status manager: keeps the SDK status, worked out from the Dortelor facade's state.
package unnamed;

import android.util.Log;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.SdkStatus;

public final class SdkManager {
    private static SdkManager instance;

    private final StatusLog log = new StatusLog();
    private volatile SdkStatus status = SdkStatus.UNINITIALIZED;
    private volatile boolean starting;

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    private SdkStatus current() {
        Dortelor sdk = Dortelor.c();
        return sdk == null ? SdkStatus.UNINITIALIZED : sdk.getSdkStatus();
    }

    // The app removed the SDK user: the status is worked out again.
    public void onUserReset() {
        status = current();
    }

    public void refreshStatus(boolean forceUpload, boolean notify) {
        status = current();
    }

    public void update(boolean forceUpload, boolean notify) {
        status = current();
    }

    public void sdkStart(boolean forceUpload, boolean notify) {
        status = current();
    }

    public static void refresh(SdkManager manager) {
        manager.status = manager.current();
    }

    public static void checkState(SdkManager manager) {
        manager.status = manager.current();
    }

    public static void prepare(SdkManager manager) {
        manager.starting = true;
    }

    public static void finish(SdkManager manager) {
        manager.starting = false;
    }

    // Works the status out; the timeout is not needed as no server is asked.
    public static SdkStatus resolveStatus(SdkManager manager, long timeoutMs) {
        manager.status = manager.current();
        return manager.status;
    }

    public static StatusLog getLogger(SdkManager manager) {
        return manager.log;
    }

    public static final class StatusLog {
        public void warn(String format, Object[] args) {
            Log.w("SdkStatusManager", String.format(format, args));
        }
    }
}
