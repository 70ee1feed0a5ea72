package unnamed

import com.bellezo.app.R
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips

/**
 * Posted on the main thread by the trip export (SendTask kind 16). Kind 0: no trips in the
 * range, a toast says so. Kind 1: the file is written, the export dialog closes before the share
 * chooser opens.
 */
class ExportMessageTask(@JvmField val fragment: FragExportMyTrips, @JvmField val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0) {
            AppUtils.showToast(fragment.activity, fragment.getString(R.string.no_trip_data_to_export))
        } else {
            fragment.dismissAllowingStateLoss()
        }
    }
}
