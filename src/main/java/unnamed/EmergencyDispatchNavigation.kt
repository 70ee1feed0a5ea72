package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.SetupWizardData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

/*
 * Where the emergency dispatch screen leads (written from its caller, EmergencyDispatchFragment):
 * each step runs on the navigation's activity, or on the screen in front when none was given.
 */

private fun PushNavigationClass.host(): Activity? = activity ?: App.currentActivity?.get()

/** Back, as the alert screens' back button does. */
fun PushNavigationClass.performPop() {
    host()?.onBackPressed()
}

/** Opens the membership dialog the other screens open to buy a plan. */
fun PushNavigationClass.navigateToBuyPlansBottomSafety(screenType: PurchaseScreenType) {
    val dmsc = DialogMemberShipClass()
    dmsc.placement = App.getMembershipScreen(false)
    App.showMembershipDialog(host(), dmsc)
}

/** Dials the emergency number, as the SOS screens do. */
fun PushNavigationClass.navigateToEmergencyAgentCall() {
    AppUtils.dialPhone(host(), AppUtils.getEmergencyNumber())
}

/** The emergency crash response video. */
fun PushNavigationClass.pushNavigateToCrashDetectionSupport() {
    AppUtils.showWistiaVideoDialog(
        Constant.WistiaVideos.EMERGENCY_CRASH_RESPONSE.videoLink, host(),
        CleverTapConstant.UserModule.WatchVideoSourceEnum.EMERGENCY_CRASH_SCREEN
    )
}

/** The emergency crash response set-up screen, which lists what crash detection needs. */
fun PushNavigationClass.navigateToCrashDetectionRequirements() {
    val from = host() ?: return
    val data = SetupWizardData()
    data.setupWizardType = Constant.SetupWizardType.EMERGENCY_CRASH_RESPONSE
    data.isFromMainScreen = true
    val intent = Intent(from, ActSetupWizardDetails::class.java)
    intent.putExtra("data", data)
    from.startActivity(intent)
}

/** A crash push opened on this screen: handled by CrashPushScrollTask; a plain opening has none. */
fun PushNavigationClass.performPushNavigateToFamilyEmergencyCrashDemo(fragment: EmergencyDispatchFragment) {
    if (type.isNotEmpty()) CrashPushScrollTask(0, this, fragment).run()
}

/** On the free plan, without full access. */
fun Context.isFreeAndRegularUser(): Boolean = !AppUtils.hasFullAccess()
