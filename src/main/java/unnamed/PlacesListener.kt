package unnamed

/**
 * Result of a nearby places fetch: the list, or a failure.
 */
interface PlacesListener {
    fun onPlacesFetched(list: ArrayList<*>?)

    fun onFailure()
}
