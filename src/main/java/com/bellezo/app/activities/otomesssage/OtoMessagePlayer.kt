package com.bellezo.app.activities.otomesssage

/**
 * Plays the app's spoken messages; told when the message being spoken is done.
 */
fun interface OtoMessagePlayer {
    fun onMessageSpoken()
}
