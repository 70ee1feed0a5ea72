/*
 * Player listener that acts only on playback state changes and leaves every other callback empty.
 * Buffering and ready states run the supplied lambdas; the ended state rewinds and pauses the
 * constructor's player and shows the controls of the controller's player view, but only while the
 * controller still holds a player.
 */
package unnamed

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerStateListener(val onBuffering: () -> Unit,
                          val controller: VideoPlayerController,
                          val player: hn1,
                          val onReady: () -> Unit) : au3 {
    override fun A(mediaMetadata: MediaMetadata) {

    }

    override fun B(timeline: Timeline, value: Int) {

    }

    override fun C(value: Int) {

    }

    override fun E() {

    }

    override fun F(flag: Boolean) {

    }

    override fun G(cues: List<*>) {

    }

    override fun H(player: hn1, events: zt3) {

    }

    override fun I(value: Int, flag: Boolean) {

    }

    override fun K(playbackParameters: PlaybackParameters) {

    }

    override fun L(availableCommands: yt3) {

    }

    override fun M(first: Int, second: Int) {

    }

    override fun N(error: PlaybackException?) {

    }

    override fun O(flag: Boolean) {

    }

    override fun a(value: Int) {

    }

    override fun b(oldPosition: bu3, newPosition: bu3, value: Int) {

    }

    override fun f(audioAttributes: com.google.android.exoplayer2.audio.AudioAttributes) {

    }

    override fun g(videoSize: VideoSize) {

    }

    override fun h(parameters: TrackSelectionParameters) {

    }

    override fun j(flag: Boolean) {

    }

    override fun l(error: PlaybackException) {

    }

    override fun m(value: Int, flag: Boolean) {

    }

    override fun n(value: Float) {

    }

    override fun o(value: Int, item: MediaItemData?) {

    }

    override fun q(value: Int) {

    }

    override fun r(state: Int) {
        // State 1 and any unmatched value take no branch, so nothing runs.
        when (state) {
            // buffering
            2 -> {
                onBuffering.invoke()
            }

            // ready to play
            3 -> {
                onReady.invoke()
            }

            // playback ended: rewind, pause and show the controls again
            4 -> {
                // This check reads the controller's player, while the seek and pause below go to
                // the player given at construction.
                if (controller.player != null) {
                    // Seeking to 0 before clearing playWhenReady leaves playback paused at the
                    // start, so pressing play restarts the media.
                    player.seekTo(0L)
                    player.setPlayWhenReady(false)
                    val playerView: StyledPlayerView? = controller.playerView
                    // A null view skips only the controls; rewind and pause still take effect.
                    playerView?.showController()
                }
            }
        }
    }


    override fun t(flag: Boolean) {

    }

    override fun v(metadata: Metadata) {

    }

    override fun w(cueGroup: CueGroup) {

    }

    override fun y(tracks: TrackSelectionSet) {

    }

    override fun z(mediaMetadata: MediaMetadata) {

    }


}
