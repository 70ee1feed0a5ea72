package unnamed

/**
 * Moves a FragmentHost to the destination with the given id.
 */
fun interface Navigator {
    fun navigateTo(destinationId: Int)
}
