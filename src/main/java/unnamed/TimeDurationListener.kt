package unnamed

import android.widget.TextView
import com.google.android.material.slider.Slider

/**
 * Time slider of the speed alert settings: a drag saves the minutes between alerts (a whole number,
 * e.g. 2.6 is saved as "3") and the label shows the value.
 */
class TimeDurationListener(val binding: LayoutBindingUnion) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) PrefsHelper.saveString("SPEED_ALERT_THRESHOLD_TIME_DIFF", String.format(java.util.Locale.US, "%.0f", value))
        (binding.row8 as TextView).text = "${String.format("%.0f", value)} min"
    }
}
