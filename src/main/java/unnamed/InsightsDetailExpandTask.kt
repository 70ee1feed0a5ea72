package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellezo.app.fragments.insights.InsightsDetailFragment

/**
 * Posted after the insights detail sheet's lists are filled: the sheet opens fully, so the list
 * is shown at its whole height.
 */
class InsightsDetailExpandTask(@JvmField val fragment: InsightsDetailFragment) : Runnable {

    override fun run() {
        val dialog = fragment.dialog as? BottomSheetDialog ?: return
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
