package unnamed

import com.bellezo.app.helper.Constant

/**
 * A screen that asks for permissions one at a time: requestPermission asks for the next one,
 * continueFlow moves on once none is left.
 */
interface PermissionScreen {
    fun requestPermission(permission: Constant.PermissionEnum)

    fun continueFlow()
}
