package unnamed

import android.os.CountDownTimer
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * The twenty-second loading countdown of the feature explorer: each second the bar grows by the
 * fragment's stage step and handleProgress gets the seconds left; at zero it gets stage 0.
 */
class ProgressTimer(
    private val fragment: FeatureLoadingFragment,
    private val binding: LayoutBinding,
) : CountDownTimer(20000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.progress = minOf(100, fragment.progress + fragment.stage)
        (binding.lastView as MaterialProgressBar).progress = fragment.progress
        (binding.tertiaryText as TextView).text = MiscUtils.concatIntAndString(fragment.progress, " %")
        FeatureLoadingFragment.handleProgress(fragment, binding, (millisUntilFinished / 1000L).toInt())
    }

    override fun onFinish() {
        FeatureLoadingFragment.handleProgress(fragment, binding, 0)
    }
}
