package unnamed

import androidx.fragment.app.DialogFragment

/**
 * A dialog shown over the dashboard; its activity is the ActDashboard that shows a notification
 * picked in it (DashboardDialogNotificationAction).
 */
open class DashboardDialog : DialogFragment()
