/*
 * Receives the result of a screen launched from the onboarding intro and moves the intro on. Type
 * 0 advances the permission index, requests the next permission and logs the battery-optimization
 * state. Type 1 requests again without advancing the index. Any other type opens the feature
 * screen.
 */
package unnamed

import androidx.activity.result.ActivityResult
import com.bellezo.app.activities.onboarding.permission.ActOnboardingPermissionIntro
import velretor.com.blellibrary.clever.CleverTapConstant

class PermissionResultCallback(val intro: ActOnboardingPermissionIntro,val type : Int) : ActivityResultConsumer {
    override fun accept2(value: Any?) {
        when(type){
            0-> {
                val result = value as ActivityResult
                intro.currentPermissionIndex++
                intro.requestNextPermission()
                AppEventHelper.postPermissionEvent(
                    "is_battery_optimization_enabled",
                    CleverTapConstant.PermissionModule.PermissionEvents.BATTERY_OPTIMIZATION_SETTING_CHANGED,
                    AppUtils.isBatteryOptimizationIgnored(), true
                )
            }
            1 ->{
                val result = value as ActivityResult
                intro.requestNextPermission()
            }
            else -> {
                val result = value as ActivityResult
                intro.navigateToFeatureScreen()
            }
        }
    }
}
