package unnamed

import android.content.Intent
import android.view.View
import com.appsflyer.share.ShareInviteHelper
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.backup.ActBackupData
import com.bellezo.app.activities.membership.ActSubscription
import com.bellezo.app.activities.setting.ActEditProfile
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.PlanType

/**
 * Clicks of the profile tab (ProfileFragment); kind picks the row: 0 plan, 1 account, 2 trip
 * permissions, 3 backup, 4 go invisible, 5 trip notifications, 6 licensing log, 7 invite friends,
 * 8 help centre, 9 debug options, 10 profile photo.
 */
class ProfileClickListener(val fragment: ProfileFragment, val kind: Int) : View.OnClickListener {

    private fun openSetting(type: String) {
        val intent = Intent(fragment.requireActivity(), ActOtoSetting::class.java)
        intent.putExtra("type", type)
        fragment.startActivity(intent)
    }

    override fun onClick(view: View) {
        when (kind) {
            // A paid plan is managed, with the family last fetched (ActSubscription closes
            // without it): the plan's members, and as its buddies the family not on the plan;
            // the free plan opens the membership paywall.
            0 -> if (App.instance.currentPlan != PlanType.FREE) {
                val buddies: GetBuddyResponse? = App.gson.fromJson(GetBuddyResponse::class.java, PrefsHelper.getString("GET_ALL_BUDDIES", ""))
                buddies?.data?.removeAll { buddy -> buddies.memberList.any { it.userId == buddy.userBuddyId } }
                fragment.startActivity(Intent(fragment.requireActivity(), ActSubscription::class.java)
                    .putExtra("data", buddies ?: GetBuddyResponse()))
            } else {
                fragment.navigateWithMembership(PushNavigationClass(), DialogMemberShipClass())
            }
            1 -> openSetting("ACCOUNT_SETUP")
            2 -> openSetting("PERMISSION_STATUS")
            3 -> fragment.startActivity(Intent(fragment.requireActivity(), ActBackupData::class.java))
            // Each switch sends the state it turns to, and the tab shows it once stored
            // (CallbackHolder3 refreshes the profile). The trip notification icon shows
            // NOTIFICATION_STATUS, stored as the opposite of the sent status (muted).
            4 -> fragment.updateBuddyStatus(!fragment.invisibleIcon.isSelected, CallbackHolder3(fragment, 9))
            5 -> fragment.updateBuddyStatusRemote(fragment.notificationIcon.isSelected, CallbackHolder3(fragment, 9))
            6 -> openSetting("DRIVING_LOG")
            7 -> {
                fragment.showLoader()
                ShareInviteHelper.generateInviteUrl(fragment.requireActivity())
                    .generateLink(fragment.requireActivity(), DeepLinkResponseListener(fragment))
            }
            8 -> ActionRunnable(HashMap<String, Any>(), fragment.requireActivity(), false, 25).run()
            9 -> openSetting("TEST_DEBUG_SCREEN")
            else -> fragment.startActivity(Intent(fragment.requireActivity(), ActEditProfile::class.java))
        }
    }
}
