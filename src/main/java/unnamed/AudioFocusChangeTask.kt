/*
 * Applies one audio focus change code, value, to the PlayerHolder's controller and, when a session
 * exists, to its player. Codes -3 and -2 either pause, setting state 2 and telling the player 0,
 * or only move to state 3. Code -1 tells the player -1 and releases the controller. Code 1 sets
 * state 1 and tells the player 1. Any other code calls resumeLock().
 */
package unnamed

/**
 * Library-internal kind 0 of DispatchRunnable (a media player's audio focus change handling;
 * nothing in the app constructs it), moved out verbatim.
 */
class AudioFocusChangeTask(private val target: Any, private val value: Int) : Runnable {
    override fun run() {
        val controller = (target as PlayerHolder).getController()
        val i = value
        when {
            i == -3 || i == -2 -> {
                // -3 pauses like -2 only when the audio config's focus type is 1; a null config
                // takes the state-3 path.
                val loseFocusAndPause = i == -2 ||
                    controller.audioConfig?.focusType == 1
                if (loseFocusAndPause) {
                    val session = controller.getSession()
                    if (session != null) {
                        val player = session.player
                        val playWhenReady = player.getPlayWhenReady()
                        player.updatePlayback(0, if (playWhenReady) 2 else 1, playWhenReady)
                    }
                    controller.setState(2)
                } else {
                    controller.setState(3)
                }
            }
            i == -1 -> {
                val session = controller.getSession()
                if (session != null) {
                    val player = session.player
                    val playWhenReady = player.getPlayWhenReady()
                    player.updatePlayback(-1, if (playWhenReady) 2 else 1, playWhenReady)
                }
                controller.release()
            }
            i == 1 -> {
                controller.setState(1)
                val session = controller.getSession()
                if (session != null) {
                    val player = session.player
                    player.updatePlayback(1, 1, player.getPlayWhenReady())
                }
            }
            else -> resumeLock()
        }
    }
}
