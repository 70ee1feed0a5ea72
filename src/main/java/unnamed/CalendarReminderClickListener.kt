package unnamed

import android.view.View
import com.bellezo.app.eventbus.messages.CalendarPermissionGranted
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Clicks of the calendar reminders screen; kind picks the view: 0 Cancel of the dial
 * confirmation, 1 back, 2 the watch-video row, 3 the reminders toggle.
 */
class CalendarReminderClickListener(
    @JvmField val fragment: CalendarReminderFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.confirmDialog?.dismiss()
            1 -> fragment.requireActivity().onBackPressed()
            2 -> AppUtils.showWistiaVideoDialog(
                Constant.WistiaVideos.CALENDAR_EVENT_ALERTS.videoLink,
                fragment.requireActivity(),
                CleverTapConstant.UserModule.WatchVideoSourceEnum.CALENDAR_EVENT_ALERTS_SCREEN
            )
            else -> {
                // Without full access the toggle is never changed, and the membership dialog
                // opens instead.
                if (!AppUtils.hasFullAccess()) {
                    val dialogData = DialogMemberShipClass()
                    dialogData.screenSourceEnum =
                        CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.CALENDAR_REMINDER
                    dialogData.actionSource =
                        CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                    fragment.navigateWithMembership(PushNavigationClass(), dialogData)
                    return
                }
                val toggle = fragment.reminderToggleImage
                toggle.isSelected = !toggle.isSelected
                PrefsHelper.putBoolean("IS_CALENDAR_REMINDER_ALERTS", toggle.isSelected)
                StreakTripViewHolder.getInstance().postToWorker(AlertSettingsSync(0, toggle.isSelected))
                // Turned on without the calendar permission, it is asked for; once given, the
                // screen loads the events (CalendarPermissionGranted).
                if (toggle.isSelected && !AppUtils.hasAllPermissions(Constant.PermissionEnum.CALENDAR.permissionList)) {
                    val request = PermissionRequest(1)
                    request.activity = fragment.requireActivity()
                    request.permissions = Constant.PermissionEnum.CALENDAR.permissionList
                    request.callback = PermissionListener { EventBusHelper.post(CalendarPermissionGranted()) }
                    request.request()
                    return
                }
                // Reloads the events when reminders are on, otherwise shows the no-events panel.
                ReminderRunnable(fragment, 3).run()
            }
        }
    }
}
