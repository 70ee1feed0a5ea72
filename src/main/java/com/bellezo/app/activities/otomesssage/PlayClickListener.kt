/*
 * Toggles playback of the recorded file. If the wave animation is idle, it starts the player, the
 * animation and a progress timer; otherwise it pauses all three.
 */
package com.bellezo.app.activities.otomesssage

import android.net.Uri
import android.view.View
import unnamed.AppUtils
import unnamed.Action2
import unnamed.PlaybackProgressTimer

internal class PlayClickListener(
    private val owner: AudioMessageBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.customMediaPlayer.listener = Action2(6)
        val uri: Uri? = null
        val resId = -1
        val recordAudioPath = owner.outputPath
        // The source fields are reset on every tap, with the recorded file path as the URL.
        owner.customMediaPlayer.sourceUri = uri
        owner.customMediaPlayer.resourceId = resId
        owner.customMediaPlayer.sourceUrl = recordAudioPath

        // Taps that come after the view is destroyed do nothing.
        if (owner.binding != null) {
            if (owner.binding!!.waveAnimation.isAnimating() == false) {
                AppUtils.setDurationText(owner.binding!!.durationText, 0)
                owner.binding!!.playButton.setSelected(true)
                owner.binding!!.waveAnimation.playAnimation()
                // The player is stopped and started again only when it reports that it is not
                // playing.
                if (owner.customMediaPlayer.isPlaying() == false) {
                    owner.customMediaPlayer.stop()
                    owner.customMediaPlayer.play()
                }
                // Fall back to the recorded length when no duration is known
                val totalDuration = if (owner.durationMillis != 0.toLong()) owner.durationMillis * 1000 else (owner.elapsedMillis * 1000)
                // The timer is kept on the sheet so the pause branch and onDestroyView can cancel
                // it.
                owner.countDownTimer = PlaybackProgressTimer(owner, owner.binding!!, totalDuration).start()
            } else {
                // Pausing locks on the player object; an IllegalStateException is printed, and the
                // UI below still resets.
                synchronized(owner.customMediaPlayer) {
                    try {
                        if (owner.customMediaPlayer.isPlaying() == true) {
                            owner.customMediaPlayer.getPlayer()?.pause()
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
                owner.countDownTimer?.cancel()
                owner.binding!!.playButton.setSelected(false)
                owner.binding!!.waveAnimation.pauseAnimation()
            }
        }
    }
}
