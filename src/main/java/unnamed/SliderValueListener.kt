/*
 * Shows the slider value as whole minutes in a label and stores it as a preference string when the
 * user changes it.
 */
package unnamed

import android.widget.TextView
import com.google.android.material.slider.BaseSlider
import com.google.android.material.slider.Slider

class SliderValueListener(
    @JvmField val owner: LayoutBindingUnion,
) : SliderOnChangeListener {
    override fun onValueChanged(slider: BaseSlider<*, *, *>, value: Float, fromUser: Boolean) {
        onSliderValueChanged(slider as Slider, value, fromUser)
    }

    override fun onSliderValueChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // The value is saved only for user changes, but the label updates on every change. For
        // example, 12.6 formats as "13".
        if (fromUser) {
            PrefsHelper.putString(
                "SPEED_ALERT_THRESHOLD_TIME_DIFF",
                String.format("%.0f", value)
            )
        }
        (owner.row8 as TextView).text = "${String.format("%.0f", value)} min"
    }
}
