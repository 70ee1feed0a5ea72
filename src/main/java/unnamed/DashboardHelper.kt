package unnamed

/**
 * Holds the dashboard's layout binding for the share work.
 */
interface DashboardHelper {
    val binding: Any?
}
