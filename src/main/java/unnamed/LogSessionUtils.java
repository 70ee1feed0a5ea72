/*
 * Copies the log session id from a playback event's details into the metrics bundle under
 * log-session-id, and leaves the bundle untouched when the id is reported as none.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionUtils {

    public static void applyLogSessionId(MetricsBuilder analyticsEventParamsBuilder, MetricsEvent playbackStatsListenerPlaybackStats) {
        SessionDetails sessionDetails = playbackStatsListenerPlaybackStats.details;
        LogSessionId logSessionId = sessionDetails.sessionId;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (!SessionIdChecks.isNone(logSessionId)) {
            analyticsEventParamsBuilder.bundle.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
