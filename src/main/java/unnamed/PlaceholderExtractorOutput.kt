package unnamed

// ExoPlayer's placeholder ExtractorOutput: dummy track, no seek map, no end (library internal), moved out of AppSupportUtils.
class PlaceholderExtractorOutput : ExtractorOutput, TrackListener {
    override fun createMetadataSlot(minId: Int, floatTrackId: Int): TrackSink {
        return MetricsBuilder()
    }

    override fun onStatusChanged(seekIndex: SeekIndex?) {
    }

    override fun onTracksEnded() {
    }
}
