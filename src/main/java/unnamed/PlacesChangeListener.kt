package unnamed

/**
 * Told when the saved places have changed, so the list is loaded again (CallbackHolder on
 * ActFavPlaces).
 */
fun interface PlacesChangeListener {
    fun onPlacesChanged()
}
