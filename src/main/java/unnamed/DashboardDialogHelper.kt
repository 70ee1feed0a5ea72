package unnamed

import com.bellezo.app.activities.dashboard.ActDashboard

/** A dashboard dialog's helper: the dashboard the membership dialog opens over (DashboardDialogAction kind 2). */
interface DashboardDialogHelper {
    val dashboard: ActDashboard
}
