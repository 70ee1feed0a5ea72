package unnamed

/**
 * Told when the saved locations have loaded, or failed to load (CallbackHolder on a map screen,
 * which then shows the fixed location).
 */
interface LocationsLoadCallback {
    fun onFailure()

    fun onLocationsLoaded(list: ArrayList<*>)
}
