/*
 * Wraps an optional session id and offers a shared DEFAULT, which holds null below API 31 and
 * SessionIdImpl.UNSET from 31 up. The no-argument constructor fails its argument check on API 31
 * or higher, which is why DEFAULT takes the UNSET form there.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class PlayerIdHolder {
    public static final PlayerIdHolder DEFAULT;
    public final SessionIdImpl sessionIdHolder;

    static {
        PlayerIdHolder playerIdHolder;
        if (DeviceSdkInfo.SDK_INT < 31) {
            playerIdHolder = new PlayerIdHolder();
        } else {
            playerIdHolder = new PlayerIdHolder(SessionIdImpl.UNSET);
        }
        DEFAULT = playerIdHolder;
    }

    public PlayerIdHolder() {
        this((SessionIdImpl) null);
        ViewFinder.checkArgument(DeviceSdkInfo.SDK_INT < 31);
    }

    public PlayerIdHolder(LogSessionId logSessionId) {
        this(new SessionIdImpl(logSessionId));
    }

    public PlayerIdHolder(SessionIdImpl sessionIdHolder) {
        this.sessionIdHolder = sessionIdHolder;
    }
}
