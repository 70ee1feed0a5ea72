/*
 * Gives a haptic tap, shrinks the button to 70% over 200 ms, then runs RecordAnimationEndAction
 * through UiEventTask. The state tag is therefore read when the animation ends, not at the tap.
 */
package com.bellezo.app.activities.otomesssage

import android.view.View
import unnamed.AppUtils
import unnamed.AudioMessageBinding
import unnamed.UiEventTask

internal class RecordClickListener(
    private val binding: AudioMessageBinding,
    private val owner: AudioMessageBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val onEndAction = RecordAnimationEndAction(binding, owner)
        AppUtils.performHapticTap(view)
        view.animate().scaleX(0.7f).scaleY(0.7f)
            .setDuration(200)
            .withEndAction(UiEventTask(10, view, onEndAction))
            .start()
    }
}
