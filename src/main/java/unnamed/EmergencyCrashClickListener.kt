/*
 * Handles taps on the emergency screen with one listener class, whose fixed integer action code
 * picks a single branch of onClick that acts on the owning fragment. The branches dismiss the
 * fragment's dialog, open membership navigation, add or view emergency contacts, show a video or
 * an info dialog, or track and schedule a test dispatch. The fragment's dialog field is shared
 * state: LEARN_MORE replaces it with a new dialog whose button gets another listener of this class
 * with CLOSE_DIALOG, which dismisses it.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * actionCode is read on every click; codes 0 to 6 match the constants below, and any other value,
 * such as 7 or -1, runs the else branch.
 */
class EmergencyCrashClickListener(
    val fragment: EmergencyDispatchFragment,
    val actionCode: Int
) : View.OnClickListener {
    /**
     * These are private, so callers outside this class must pass the matching raw integers as
     * actionCode.
     */
    companion object {
        private const val CLOSE_DIALOG = 0
        private const val UPGRADE_TO_LIFETIME = 1
        private const val UPGRADE_SOS = 2
        private const val UPGRADE_EMERGENCY_DISPATCH_CLICK = 3
        private const val ADD_SOS_CONTACT = 4
        private const val WATCH_VIDEO = 5
        private const val LEARN_MORE = 6
    }

    override fun onClick(view: View) {
        when (actionCode) {
            // Does nothing when the fragment holds no dialog.
            CLOSE_DIALOG -> fragment.dialog?.dismiss()
            UPGRADE_TO_LIFETIME -> fragment.showUpgradeDialog()
            // Both upgrade branches record a lock icon tap as the action source and differ only in
            // the screen source passed with the membership dialog.
            UPGRADE_SOS -> {
                val dialogMemberShip = DialogMemberShipClass()
                dialogMemberShip.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.EMERGENCY_CRASH_RESPONSE
                dialogMemberShip.actionSource = CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                fragment.navigateWithMembership(PushNavigationClass(), dialogMemberShip)
            }
            UPGRADE_EMERGENCY_DISPATCH_CLICK -> {
                val dialogMemberShip = DialogMemberShipClass()
                dialogMemberShip.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.SOS_BUTTON_SCREEN
                dialogMemberShip.actionSource = CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                fragment.navigateWithMembership(PushNavigationClass(), dialogMemberShip)
            }
            ADD_SOS_CONTACT -> {
                // The stored flag defaults to false, so a fresh install starts the add flow
                // through the fragment's result launcher; once it is true, the view event is
                // tracked and the device contacts list is opened instead.
                if(!PrefsHelper.getBoolean("is_otozen_emergency_contact_added", false)){
                    AppUtils.addEmergencyContact(fragment.resultLauncher)
                    CleverTapTracker.getInstance()?.trackEvent(
                        CleverTapConstant.CleverTapModule.SOS_MODULE,
                        HashMap<String, Any>(),
                        CleverTapConstant.SOSCardModule.SOSCardEvents.ADD_SOS_CONTACT_TAPPED
                    )
                }else{
                    CleverTapTracker.getInstance()?.trackEvent(
                        CleverTapConstant.CleverTapModule.SOS_MODULE,
                        HashMap<String, Any>(),
                        CleverTapConstant.SOSCardModule.SOSCardEvents.VIEW_SOS_CONTACT_TAPPED
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("content://contacts/people")
                    fragment.startActivity(intent)
                }
            }
            WATCH_VIDEO -> AppUtils.showWistiaVideoDialog(
                Constant.WistiaVideos.EMERGENCY_CRASH_RESPONSE.videoLink,
                fragment.activity,
                CleverTapConstant.UserModule.WatchVideoSourceEnum.EMERGENCY_CRASH_SCREEN
            )
            // When the fragment has no activity, the click does nothing.
            LEARN_MORE -> if (fragment.activity != null) {
                val activity = (fragment.activity)!!
                // Any Exception from tracking, inflating or showing is caught and printed, so the
                // info dialog may then not appear.
                try {
                    CleverTapTracker.getInstance()?.trackEvent(
                        CleverTapConstant.CleverTapModule.SOS_MODULE,
                        HashMap<String, Any>(),
                        CleverTapConstant.SOSCardModule.SOSCardEvents.EMERGENCY_DISPATCH_LEARN_MORE_TAPPED
                    )
                    // The old dialog is closed before its reference is overwritten; otherwise it
                    // would stay on screen with nothing left to dismiss it.
                    fragment.dialog?.let {
                        if (it.isShowing) it.dismiss()
                    }
                    val dialogLayout = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_emergency_crash_info, null, false)
                    val builder = AlertDialogBuilder(fragment.requireActivity())
                    builder.setView(dialogLayout)
                    // Stored on the fragment so that the CLOSE_DIALOG listener wired below can
                    // reach and dismiss this same dialog.
                    fragment.dialog = builder.build()
                    val txtGotIt = dialogLayout.findViewById<TextView>(R.id.txtGotIt)
                    txtGotIt.setOnClickListener(EmergencyCrashClickListener(this.fragment, CLOSE_DIALOG))
                    fragment.dialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.SOS_MODULE,
                    HashMap<String, Any>(),
                    CleverTapConstant.SOSCardModule.SOSCardEvents.TEST_EMERGENCY_DISPATCH_TAPPED
                )
                // The test dispatch runs 500 ms on the main thread after the tracking call.
                Handler(Looper.getMainLooper()).postDelayed(Runnable { fragment.requestEmergencyDispatch() },
                    500)
            }
        }
    }
}
