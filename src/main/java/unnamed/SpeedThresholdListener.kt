/*
 * Updates the speed-alert threshold label as the slider moves and saves the value when the user
 * moves it. Type 0 uses the under-50 preference and row7; any other type uses the above-50
 * preference and row6.
 */
package unnamed

import android.util.Pair
import android.widget.TextView
import com.google.android.material.slider.Slider

class SpeedThresholdListener(
    val binding: LayoutBindingUnion,
    val labelPair: Pair<String?, *>,
    val type: Int
    ) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (type) {
            0 -> {
                // Saved rounded with Locale.US, so 7.6 is stored as "8". Changes made in code only
                // refresh the label.
                if (fromUser) PrefsHelper.saveString(
                    "SPEED_ALERT_THRESHOLD_UNDER_50",
                    String.format(java.util.Locale.US, "%.0f", value)
                )
                (binding.row7 as TextView).text =
                    "${String.format("%.0f", value)} ${labelPair.first} above limit"
            }

            else -> {
                // labelPair.first goes into the label unchanged, so a null value shows as the word
                // null.
                if (fromUser)
                    PrefsHelper.saveString("SPEED_ALERT_THRESHOLD_ABOVE_50", String.format(java.util.Locale.US, "%.0f", value))
                (binding.row6 as TextView).text =
                    "${String.format("%.0f", value)} ${labelPair.first} above limit"
            }
        }
    }
}
