package unnamed

/**
 * The media period a playback event names (ExoPlayer's MediaPeriodId).
 */
typealias MediaPeriodKey = com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
