package com.bellezo.app.activities.otomesssage

/**
 * Plays OtoMessages aloud; onMessageSpoken is called once a message has been spoken.
 */
interface OtoMessagePlayer {
    fun onMessageSpoken()
}
