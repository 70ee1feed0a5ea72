package velretor.com.blellibrary.clever.CleverTapConstant.AlertModule

/**
 * Start and finish labels for one audio alert playback.
 */
enum class PlayAudioAlertState(var message: String) {
    PLAY_START("Play Start"),
    PLAY_FINISH("Play Finish"),

}
