package com.bellezo.app.framework

import java.io.Serializable

/**
 * Both fields have defaults, so an instance can be built with no arguments.
 */
data class DefaultMessagesData(
    var title: String? = "",
    var isSelected: Boolean = false
) : Serializable {
    // Playback state of the audio message screen's quick messages
    var isPlaying: Boolean = false
    var isBuffering: Boolean = false
    var audioDuration: String = "00:00"
}
