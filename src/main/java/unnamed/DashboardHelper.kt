package unnamed

/**
 * The dashboard's share step: its binding (a LayoutBinding) holds the dashboard activity
 * (DashboardShareSuccessListener).
 */
interface DashboardHelper {
    val binding: Any?
}
