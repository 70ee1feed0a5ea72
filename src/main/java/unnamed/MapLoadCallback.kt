package unnamed

/**
 * Told once the map has finished loading.
 */
fun interface MapLoadCallback {
    fun onMapLoaded()
}
