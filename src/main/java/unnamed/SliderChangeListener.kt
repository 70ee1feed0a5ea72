/*
 * Slider listener whose behaviour depends on kind. Kinds 0 and 1 update the time and distance
 * choices in the nearby alert dialog; any other kind writes the slider value with a suffix into a
 * binding's label. Owner is cast to the type each kind expects, and only the last branch reads
 * extra.
 */
package unnamed

import android.util.Pair
import android.widget.TextView
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog

class SliderChangeListener(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any
) : Slider.OnChangeListener {

    /** The nearby alert dialog's sliders (kinds 0 and 1) take no extra value. */
    constructor(owner: Any, kind: Int) : this(kind, owner, Unit)

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // Time slider
                val dialog = owner as EtaNearbyDialog

                // The slider runs in reverse: a slider value of 5 stores a time of 15, and the
                // label is built from the stored time.
                dialog.selectedOptions.selectedTime = 20 - slider.value.toInt()
                dialog.txtProgressTime.text = EtaNearbyDialog.formatTime(dialog.selectedOptions.selectedTime)
            }
            1 -> {
                // Distance slider
                val dialog = owner as EtaNearbyDialog

                // Without a map, nothing changes, so the stored distance, its label and the circle
                // stay in step.
                dialog.map?.let {
                    // This also runs in reverse: a value of 3 gives a distance of 7, which sets
                    // both the label and the circle radius.
                    dialog.selectedOptions.selectedDistance = 10 - slider.value
                    dialog.txtProgressDistance.text =
                        dialog.formatDistance(dialog.selectedOptions.selectedDistance)
                    dialog.drawRadiusCircle(dialog.selectedOptions.selectedDistance)
                }
            }
            else -> {
                // Generic slider with suffix
                val binding = owner as SpeedingAlertBinding
                val suffix = (extra as Pair<*, *>).first
                // The value is rounded to a whole number, so 42.6 with the suffix "km/h" shows "43
                // km/h".
                binding.valueView.text = "%.0f".format(value) + " $suffix"
            }
        }
    }
}
