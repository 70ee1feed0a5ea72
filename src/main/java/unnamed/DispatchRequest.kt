package unnamed

/**
 * The media period an event belongs to (ExoPlayer's MediaPeriodId).
 */
typealias DispatchRequest = com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
