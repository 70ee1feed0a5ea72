/*
 * Copies each new NumberPicker value into the shared AtomicInteger, so its holders see the latest
 * selection.
 */
package unnamed

import android.widget.NumberPicker

import java.util.concurrent.atomic.AtomicInteger

class SelectedValueListener(private val selectedValue: AtomicInteger)
    : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        selectedValue.set(newVal)
    }
}
