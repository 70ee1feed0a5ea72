package unnamed

/**
 * Told once a screen's data has been loaded, so the lists and texts are shown
 * (CompositeCallback on InsightsDetailFragment).
 */
fun interface DataLoadedCallback {
    fun onDataLoaded()
}
