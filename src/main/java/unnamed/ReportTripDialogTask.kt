/*
 * Shows the bottom sheet's loading dialog when mode is 0 and dismisses it for any other mode. The
 * show path creates the dialog, kept in the fragment's subscription field, only while an activity
 * is attached, and shows it only if it isn't already visible. Both paths print and swallow
 * exceptions.
 */
package unnamed

import com.bellezo.app.fragments.insights.ReportTripListBottomSheet

class ReportTripDialogTask(private val fragment: ReportTripListBottomSheet, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    if (fragment.subscription == null && fragment.activity != null) {
                        fragment.subscription = LoadingDialog(fragment.activity)
                    }
                    if (fragment.subscription != null && !fragment.subscription!!.isShowing) {
                        fragment.subscription?.show()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            else -> {
                try {
                    // Dismissing keeps the dialog object, so a later show reuses it.
                    if (fragment.subscription != null && fragment.subscription!!.isShowing) {
                        fragment.subscription?.dismiss()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
