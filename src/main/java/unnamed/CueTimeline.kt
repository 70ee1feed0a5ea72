package unnamed

/**
 * The cues of a subtitle over time (ExoPlayer's Subtitle).
 */
typealias CueTimeline = com.google.android.exoplayer2.text.Subtitle
