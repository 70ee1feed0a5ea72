package unnamed

import android.media.MediaPlayer

/**
 * Frees the scan beep's player when playback fails; true marks the error as handled, so no
 * completion follows.
 */
class PlaybackErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mp.release()
        return true
    }
}
