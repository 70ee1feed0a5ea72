package unnamed

import android.media.MediaPlayer

/**
 * Frees the scan beep's player once the sound has played; CallbackHolder.playBeep makes a new
 * player for each beep.
 */
class PlaybackCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}
