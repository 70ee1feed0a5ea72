/*
 * Handles a button of the permission setup sheet. In mode 0 with a single listed permission, it
 * opens the matching system settings screen or runs a PermissionRequest. In mode 0 with zero or
 * several permissions, it dismisses the sheet and opens ActOtoSetting's permission status screen.
 * Any other mode only dismisses the sheet.
 */
package unnamed

import android.content.Context.POWER_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass
import com.bellezo.app.helper.Constant
import unnamed.AppUtils.canProceedWithPermissions

class PermissionClickListener(
    private val fragment: PermissionSetupSheet,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {

            0 -> {

                if (fragment.permissionList.size == 1) {

                    // Only the first entry is read, cast to PermissionStatusClass; the list's size
                    // is known to be 1 here.
                    val permission = (fragment.permissionList[0] as PermissionStatusClass).permissionEnum

                    if ((permission == Constant.PermissionEnum.BATTERY_OPTIMIZATION) && fragment.activity != null) {
                        val intent = Intent()
                        val packageName = fragment.activity?.packageName
                        val pm = fragment.activity?.getSystemService(POWER_SERVICE) as PowerManager

                        // If the app is already exempt, this opens the general battery
                        // optimization list; otherwise it asks for this package's exemption, which
                        // needs the package URI.
                        if (pm.isIgnoringBatteryOptimizations(packageName)) {
                            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                        } else {
                            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            intent.data = Uri.parse("package:$packageName")
                        }

                        // The sheet stays open here, unlike in the power saver branch below.
                        fragment.settingsLauncher.launch(intent)

                    } else if ((permission == Constant.PermissionEnum.POWER_SAVER_MODE) && fragment.activity != null) {
                        fragment.settingsLauncher.launch(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
                        fragment.dismissSheet()
                    } else {

                        // When canProceedWithPermissions allows it, a PermissionRequest asks for
                        // every system permission of this enum entry, and its outcome goes to
                        // PermissionAndNavigationAction.
                        if (canProceedWithPermissions(fragment.activity, permission.permissionList)) {
                            val request = PermissionRequest(1)
                            request.activity = fragment.activity
                            request.useSettings = true
                            request.permissions = permission.permissionList
                            request.showRationale = false
                            request.cancelable = true
                            request.callback = PermissionAndNavigationAction(fragment, 4)
                            request.request()
                        } else {
                            try {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The intent starts from the application context, which requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                val uri = Uri.fromParts("package", App.instance.packageName, null)
                                intent.data = uri
                                App.instance.startActivity(intent)
                                // The sheet is dismissed only once the details screen has started;
                                // a failure is printed and leaves the sheet open.
                                fragment.dismissSheet()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                } else {
                    // With zero or several permissions, the full status screen opens instead of a
                    // single settings page.
                    fragment.dismissSheet()
                    fragment.startActivity(
                        Intent(fragment.activity, ActOtoSetting::class.java)
                            .putExtra("type", "PERMISSION_STATUS")
                    )
                }
            }

            else -> {
                fragment.dismissSheet()
            }
        }
    }
}
