package unnamed

/**
 * What a permission request reports back to its caller: PermissionRequestFragment calls
 * onPermissionsGranted once every asked permission is held, and onPermissionDenied when one is
 * refused for good.
 */
fun interface PermissionListener {
    fun onPermissionsGranted()

    fun onPermissionDenied() {
    }
}
