package unnamed

import android.os.CountDownTimer
import com.bellezo.app.activities.otomesssage.AudioMessageBottomSheet

/**
 * Counts the recorded message's playback up to its length once a second, showing the time played
 * so far; at the end it shows the full length and the play button goes back to play.
 */
class PlaybackProgressTimer(
    private val owner: AudioMessageBottomSheet,
    private val binding: AudioMessageBinding,
    private val totalDuration: Long,
) : CountDownTimer(totalDuration, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        AppUtils.setDurationText(binding.durationText, totalDuration - millisUntilFinished)
    }

    override fun onFinish() {
        AppUtils.setDurationText(binding.durationText, totalDuration)
        binding.playButton.isSelected = false
        owner.countDownTimer = null
    }
}
