// Stand-in for the Spotlight library's OnTargetListener (com.takusemba.spotlight, not served here): told when a step starts and ends.
package com.takusemba.spotlight

interface OnTargetListener {
    fun onStarted()

    fun onEnded()
}
