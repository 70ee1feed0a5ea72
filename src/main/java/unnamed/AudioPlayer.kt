/*
 * Plays one audio source through a single lazily built MediaPlayer. The source is picked in a
 * fixed order: a raw resource id first, then a content Uri, then a URL string. play() resumes an
 * existing player or builds, configures and starts a new one, and stop() releases it. Progress is
 * reported through the optional AudioFocusCallbacks listener. Every member method is synchronized
 * on the instance, so calls from other threads and MediaPlayer callbacks on the same object do not
 * interleave.
 */
package unnamed

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.bellezo.app.activities.application.App
import java.io.IOException

class AudioPlayer : MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnPreparedListener {
    var player: MediaPlayer? = null

    var listener: AudioFocusCallbacks? = null

    var sourceUrl: String? = null

    /**
     * -1 means no resource; any other value wins over sourceUri and sourceUrl.
     */
    var resourceId = -1

    var sourceUri: Uri? = null

    @Synchronized
    fun isPlaying(): Boolean {
        return player != null && player!!.isPlaying
    }

    @Synchronized
    fun play() {
        try {
            if (isPlaying()) return
            run {
                var tempPlayer: MediaPlayer?
                if (player != null) {
                    // An existing player that isn't playing is resumed with start() rather than
                    // rebuilt, and no listener callback fires on this path.
                    player!!.start()
                    return
                } else {
                    if (resourceId != -1) {
                        // MediaPlayer.create returns null when creation fails; player then stays
                        // null and the configuration block below is skipped.
                        tempPlayer = MediaPlayer.create(App.instance, resourceId)
                    } else if (sourceUri != null) {
                        tempPlayer = MediaPlayer()
                        try {
                            tempPlayer.setDataSource(App.instance, sourceUri!!)
                        } catch (ex: IOException) {
                            // The half-built player is released before rethrowing, so the outer
                            // catch can run stop() without leaking it.
                            tempPlayer.release()
                            throw ex
                        }
                    } else {
                        // With no resource, Uri or URL set, play() returns without doing anything.
                        if (sourceUrl.isNullOrEmpty()) return
                        tempPlayer = MediaPlayer()
                        try {
                            tempPlayer.setDataSource(sourceUrl)
                        } catch (ex: IOException) {
                            tempPlayer.release()
                            throw ex
                        }
                    }
                    // player is assigned before prepareAsync so that onPrepared can match the
                    // prepared instance against it.
                    player = tempPlayer
                    if (tempPlayer != null) {
                        tempPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                        tempPlayer.setOnBufferingUpdateListener(this)
                        tempPlayer.setOnCompletionListener(this)
                        tempPlayer.setOnPreparedListener(this)
                        if (listener != null) listener!!.onBuffering()
                        // a player from a raw resource is already prepared and can start at once
                        if (resourceId != -1) {
                            tempPlayer.start()
                            if (listener != null) listener!!.onPlaybackStarted()
                        } else {
                            // Uri and URL sources prepare asynchronously; playback and
                            // onPlaybackStarted happen later in onPrepared.
                            tempPlayer.prepareAsync()
                        }
                    }
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            // A failed data source stops and releases any existing player.
            stop()
        }
    }


    @Synchronized
    fun stop() {
        try {
            // Any existing player, whether playing, paused or still preparing, is released and
            // cleared.
            if (player != null) {
                if (player != null) {
                    // stop() is only called on a playing player, while reset and release run in
                    // every state.
                    if (isPlaying()) player!!.stop()
                    player!!.reset()
                    player!!.release()
                }
                player = null
                if (listener != null) listener!!.onPlaybackStopped()
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    @Synchronized
    override fun onBufferingUpdate(mp: MediaPlayer, i: Int) {
        // buffering progress is not tracked
    }

    @Synchronized
    override fun onCompletion(mp: MediaPlayer) {
        synchronized(this@AudioPlayer) {
            // Completion keeps the player; a later play() goes through the resume branch and
            // restarts it.
            if (listener != null) listener!!.onPlaybackReset()
        }
    }

    @Synchronized
    override fun onPrepared(mp: MediaPlayer) {
        // Callbacks from a player that was stopped or replaced are ignored by comparing hash
        // codes. Without a listener, an asynchronously prepared player is never started.
        if (listener == null || player == null || player.hashCode() != mp.hashCode()) return
        if (player != null) player!!.start()
        listener!!.onPlaybackStarted()
    }

    companion object {
        @Volatile
        var instance: AudioPlayer? = null
    }
}
