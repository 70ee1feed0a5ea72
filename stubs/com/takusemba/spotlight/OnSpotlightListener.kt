// Stand-in for the Spotlight library's OnSpotlightListener (com.takusemba.spotlight, not served here): told when the whole tour starts and ends.
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted()

    fun onEnded()
}
