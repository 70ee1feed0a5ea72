package unnamed

import com.bellezo.app.helper.Constant

/**
 * A screen that asks for the app's permissions one after another and goes on once they are done.
 */
interface PermissionScreen {
    fun requestPermission(permission: Constant.PermissionEnum)

    fun continueFlow()
}
