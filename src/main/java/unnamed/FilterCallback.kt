package unnamed

import android.widget.Filter

/**
 * Called when one list of the connection picker has been filtered; index 0, 1 and 2 are its
 * three lists, and each refreshes the picker's empty state.
 */
class FilterCallback(@JvmField val listener: TextChangeListener, @JvmField val index: Int) : Filter.FilterListener {
    override fun onFilterComplete(count: Int) {
        when (index) {
            0, 1, 2 -> (listener.target as ConnectionPickerDialog).updateEmptyState()
        }
    }
}
