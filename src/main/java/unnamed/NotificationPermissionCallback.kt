package unnamed

/**
 * Result of the notification permission prompt shown from the trip detail pager. Nothing follows
 * the grant: the prompt only asks for the permission.
 */
class NotificationPermissionCallback : PermissionListener {
    override fun onPermissionsGranted() {
    }
}
