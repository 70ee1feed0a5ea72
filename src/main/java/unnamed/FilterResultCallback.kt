package unnamed

import android.widget.Filter

/**
 * Completion of the searchable list's filter. The filter has already published its results to
 * the adapter, so nothing more is done here.
 */
class FilterResultCallback : Filter.FilterListener {
    override fun onFilterComplete(count: Int) {
    }
}
