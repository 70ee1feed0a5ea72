/*
 * Handles clicks on the SMS-invite screen. Index 0 closes the screen. Any other index joins the
 * contacts of the activity's nonOtozenBuddies into one recipient string, logs the invite tap to
 * CleverTap, hands the recipients and message to AppUtils.sendInviteSms, and then finishes the
 * activity.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.onboarding.ActSendSMSCustomUser
import com.bellezo.app.framework.getbuddy.GetBuddyData
import velretor.com.blellibrary.clever.CleverTapConstant

class ActionClickListener(
    private val activity: ActSendSMSCustomUser,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.finish()
            else -> {
                sendSMSToUser()
            }
        }
    }

    private fun sendSMSToUser() {
        val buddiesList = StringBuilder()
        // A semicolon goes after every contact except the last, so contacts a, b and c give
        // "a;b;c" with no trailing separator. An empty list gives an empty string, which is still
        // logged and sent.
        for (i in activity.nonOtozenBuddies.indices) {
            val getBuddyData: GetBuddyData = activity.nonOtozenBuddies[i]

            if (i == activity.nonOtozenBuddies.size - 1) {
                buddiesList.append(getBuddyData.contact)
            } else {
                buddiesList.append(getBuddyData.contact)
                buddiesList.append(";")
            }
        }

        val clevertapProp: HashMap<String, Any> = HashMap()

        // CleverTap gets the same recipients with commas instead of semicolons, and status is
        // always recorded as false here.
        clevertapProp["connections"] = buddiesList.toString().replace(";", ",")
        clevertapProp["status"] = false

        CleverTapTracker.getInstance()?.trackEvent(
            CleverTapConstant.CleverTapModule.ONBOARDING,
            clevertapProp,
            CleverTapConstant.OnBoardingModule.OnBoardingEvents.INVITE_BUTTON_TAPPED
        )

        AppUtils.sendInviteSms(
            activity, buddiesList.toString(),
            "Hi, I've added you to my RoadPal Connections. Get the app now: \nhttps://app.roadpal.example/XQ9X/JoinMe. \nLet's stay safe on the road.", CleverTapConstant.UserModule.ShareSourceEnum.CUSTOM_USER.message
        )
        // The activity finishes right after the SMS hand-off, whatever that call does.
        activity.finish()
    }
}
