// Stand-in for ExoPlayer's RtspMediaSource (exoplayer-rtsp 2.19.1 is not served here): only its playback exception is used.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class RtspMediaSource {

    private RtspMediaSource() {
    }

    /** An error met while an RTSP session plays, carrying the failure that caused it. */
    public static final class RtspPlaybackException extends IOException {
        public RtspPlaybackException(Throwable cause) {
            super(cause);
        }
    }
}
