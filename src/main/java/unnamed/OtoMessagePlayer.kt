package unnamed

/**
 * Plays the app's spoken messages; told when the message being spoken is done.
 */
fun interface OtoMessagePlayer {
    fun onMessageSpoken()
}
