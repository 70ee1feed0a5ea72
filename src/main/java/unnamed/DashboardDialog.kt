package unnamed

import android.app.Activity

/**
 * A dialog shown over the dashboard; activity is the dashboard it belongs to.
 */
interface DashboardDialog {
    val activity: Activity?
}
