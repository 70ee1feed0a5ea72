package unnamed

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * The Material date picker header toggle (CheerClickListener kind 20, library internal), moved
 * out of CheerClickListener.
 */
class DatePickerToggleClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val picker = target as MaterialDatePicker<*>
        // Confirm is enabled only when the date selector reports a complete selection,
        // rechecked here because switching input mode can leave a partial entry.
        picker.confirmButton.setEnabled(picker.dateSelector.isSelectionComplete())
        picker.headerToggleButton.toggle()
        // Flips inputMode between 1 and 0; any value other than 1 becomes 1, so the header
        // toggle, the content description and the restarted picker fragment all follow the
        // new mode.
        picker.inputMode = if (picker.inputMode != 1) 1 else 0
        picker.updateToggleContentDescription(picker.headerToggleButton)
        picker.startPickerFragment()
    }
}
