package unnamed

import android.view.View
import com.bellezo.app.fragments.buddys.trip.tripdetail.eta.bottomsheet.ShowTroubleViewBottomSheetDialog

/**
 * Cancel button of the "trouble viewing the location" sheet (kind 0): closes the sheet.
 */
class SheetClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        (owner as ShowTroubleViewBottomSheetDialog).dismissSheet()
    }
}
