/*
 * Shows the safety tab: a list of alert rows whose visibility and tick icons follow the plan,
 * permissions and stored preferences. It also turns incoming push or AppsFlyer screen requests
 * into clicks on those rows. onCreateView inflates the layout, checks every required view, wraps
 * them in LayoutBindingUnion, wires the click handlers and replays any pending push. onResume and
 * two EventBus events redraw the state through updateSafetyUi. The fragment registers on EventBus
 * in onAttach and unregisters in onDetach, so events can arrive while no view exists.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.eventbus.messages.OtoTellReceived
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.PlanType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.SafetyTabActionType
import unnamed.AppUtils.scheduleNavigationPush
import org.greenrobot.eventbus.Subscribe

class SafetyFragment : BaseFragment() {
    /**
     * Holds the views found in onCreateView. It is null before that and after onDestroyView, so
     * every method that touches views checks it first and returns early.
     */
    var binding: LayoutBindingUnion? = null
    /**
     * A push request waiting to be acted on. It is consumed by handlePendingPush, which resets it
     * to null.
     */
    var pushNavigation: PushNavigationClass? = null
    /**
     * Acts on the pending push by clicking the matching row, so that row's own listener does the
     * navigation. If the views don't exist yet, the request is kept and the call from onCreateView
     * replays it once binding is set.
     */
    fun handlePendingPush() {
        val localBinding = binding ?: return
        val nav = pushNavigation ?: return
        // Converts the push's type string to a NotificationType. The chain below checks the
        // specific types first and falls back to pushActionType only when none of them matches.
        val notificationType = NotificationTypeCompanion.fromMessage(nav.type)
        var safetyTabActionType = SafetyTabActionType.NONE
        // The crash row is only visible for US users (see onCreateView). A crash push from
        // elsewhere falls through to the action-type branch instead of clicking a hidden row.
        if (notificationType == NotificationType.EMERGENCY_CRASH && App.isUsCountry) {
            // The clone is stored as the view tag so the row's click listener can read the push
            // details. The row then handles a targeted open differently from a plain tap.
            val nPayload = nav.clone()
            (localBinding.control3 as View).tag = nPayload
            (localBinding.control3 as View).performClick()
        } else if (notificationType == NotificationType.SPEEDING_ALERTS) {
            val nPayload = nav.clone()
            (localBinding.row6 as View).tag = nPayload
            (localBinding.row6 as View).performClick()
        } else if (notificationType == NotificationType.AUDIO_MESSAGES) {
            (localBinding.row2 as View).performClick()
        } else if (notificationType == NotificationType.LOCATION_REMINDERS) {
            (localBinding.label1 as View).performClick()
        } else if (notificationType == NotificationType.CALENDAR_REMINDERS) {
            (localBinding.control1 as View).performClick()
        } else {
            // Linear search for the first action type whose message equals pushActionType. If
            // nothing matches, the value stays NONE and none of the branches below fires.
            for (actionType in SafetyTabActionType.entries) {
                if (actionType.message == nav.pushActionType) {
                    safetyTabActionType = actionType
                    break
                }
            }
            // Both phone-usage actions click the same row. Only the highlight variant tags it with
            // the payload, which lets the listener tell the two apart.
            if (safetyTabActionType == SafetyTabActionType.PHONE_USAGE_HIGH_LIGHT) {
                val nPayload = nav.clone()
                (localBinding.row5 as View).tag = nPayload
                (localBinding.row5 as View).performClick()
            } else if (safetyTabActionType == SafetyTabActionType.PHONE_USAGE_SCREEN) {
                (localBinding.row5 as View).performClick()
            } else if (safetyTabActionType == SafetyTabActionType.LOW_BATTERY_ALERT_HIGH_LIGHT) {
                // The low-battery case clicks nothing. It sets spotlight details on the request,
                // with the row as target and the dialog placed below it, plus the host activity.
                // It then hands a clone to scheduleNavigationPush.
                nav.spotLightView = localBinding.row3 as View
                nav.spotLightDialogTop = false
                nav.activity = activity
                scheduleNavigationPush(nav.clone())
            }
        }
        // Cleared after every branch, including unmatched action types, so the same push is not
        // replayed the next time the view is created.
        pushNavigation = null
    }

    /**
     * Redraws row visibility and status ticks from global App state, preferences and
     * TripController, then acts on any pending AppsFlyer screen request. It runs on every resume
     * and after the EventBus events below, and does nothing while binding is null.
     */
    fun updateSafetyUi() {
        val localBinding = binding ?: return
        // Any paid plan hides control2 and the four upsell rows and shows icon3. A free plan shows
        // control2 and hides icon3. For example, a free plan with isTripSaveExpired true shows
        // rows 7, 8, 4 and 1, while a free plan with it false hides them.
        if (App.currentPlan != PlanType.FREE) {
            (localBinding.control2 as View).visibility = View.GONE
            (localBinding.icon3 as ImageView).visibility = View.VISIBLE
            val localBinding2 = binding
            if (localBinding2 != null) {
                (localBinding2.row7 as View).visibility = View.GONE
                (localBinding2.row8 as View).visibility = View.GONE
                (localBinding2.row4 as View).visibility = View.GONE
                (localBinding2.row1 as View).visibility = View.GONE
            }
        } else {
            (localBinding.control2 as View).visibility = View.VISIBLE
            (localBinding.icon3 as ImageView).visibility = View.GONE
            if (!App.isTripSaveExpired) {
                val localBinding3 = binding
                if (localBinding3 != null) {
                    (localBinding3.row7 as View).visibility = View.GONE
                    (localBinding3.row8 as View).visibility = View.GONE
                    (localBinding3.row4 as View).visibility = View.GONE
                    (localBinding3.row1 as View).visibility = View.GONE
                }
            } else {
                val localBinding4 = binding
                if (localBinding4 != null) {
                    (localBinding4.row7 as View).visibility = View.VISIBLE
                    (localBinding4.row8 as View).visibility = View.VISIBLE
                    (localBinding4.row4 as View).visibility = View.VISIBLE
                    (localBinding4.row1 as View).visibility = View.VISIBLE
                }
            }
        }
        // icon3 gets the green tick only when crash detection and the SOS button are both enabled.
        // If either is off, it gets the warning icon.
        if (TripController.isCrashDetectionEnabled && TripController.isSosButtonEnabled) {
            (localBinding.icon3 as ImageView).setImageResource(R.drawable.ic_tick_green_safety)
        } else {
            (localBinding.icon3 as ImageView).setImageResource(R.drawable.ic_warning_safety)
        }
        // Without full access, all four status ticks are hidden. With it, each tick is shown,
        // green or gray according to its own setting.
        if (AppUtils.hasFullAccess()) {
            (localBinding.caption3 as ImageView).visibility = View.VISIBLE
            (localBinding.icon4 as ImageView).visibility = View.VISIBLE
            (localBinding.icon2 as ImageView).visibility = View.VISIBLE
            (localBinding.caption2 as ImageView).visibility = View.VISIBLE
            // The speed alert setting defaults to off. When it is on, the tick is green only for
            // next-trip mode "0" or "3". For example, with the setting on and mode "1", the tick
            // is gray.
            if (PrefsHelper.getBoolean(
                    "velretor.com.blellibrary.SPEED_ALERT_ENABLE", false
                )
            ) {
                if (App.getNextTripMode() == "0") {
                    (localBinding.caption3 as ImageView).setImageResource(R.drawable.ic_tick_green_safety)
                } else if (App.getNextTripMode() == "3") {
                    (localBinding.caption3 as ImageView).setImageResource(R.drawable.ic_tick_green_safety)
                } else {
                    (localBinding.caption3 as ImageView).setImageResource(R.drawable.ic_tick_gray_safety)
                }
            } else {
                (localBinding.caption3 as ImageView).setImageResource(R.drawable.ic_tick_gray_safety)
            }
            // Green when location reminders exist, gray otherwise.
            if (App.hasLocationReminders()) {
                (localBinding.icon4 as ImageView).setImageResource(R.drawable.ic_tick_green_safety)
            } else {
                (localBinding.icon4 as ImageView).setImageResource(R.drawable.ic_tick_gray_safety)
            }
            // True only if every permission in the calendar group is granted.
            val calendarPermssion = AppUtils.hasAllPermissions(
                PermissionEnum.CALENDAR.permissionList
            )
            // Unlike the other settings, this one defaults to true. A user who never changed it
            // gets a green tick as soon as the calendar permissions are granted.
            if (PrefsHelper.getBoolean(
                    "IS_CALENDAR_REMINDER_ALERTS", true
                ) && calendarPermssion
            ) {
                (localBinding.icon2 as ImageView).setImageResource(R.drawable.ic_tick_green_safety)
            } else {
                (localBinding.icon2 as ImageView).setImageResource(R.drawable.ic_tick_gray_safety)
            }
            // Uses the same rule as the speed alert tick: setting on, and next-trip mode "0" or
            // "3".
            if (PrefsHelper.getBoolean(
                    "IS_PHONE_USAGE_ENABLE", false
                )
            ) {
                if (App.getNextTripMode() == "0") {
                    (localBinding.caption2 as ImageView).setImageResource(R.drawable.ic_tick_green_safety)
                } else if (App.getNextTripMode() == "3") {
                    (localBinding.caption2 as ImageView).setImageResource(R.drawable.ic_tick_green_safety)
                } else {
                    (localBinding.caption2 as ImageView).setImageResource(R.drawable.ic_tick_gray_safety)
                }
            } else {
                (localBinding.caption2 as ImageView).setImageResource(R.drawable.ic_tick_gray_safety)
            }
        } else {
            (localBinding.caption3 as ImageView).visibility = View.GONE
            (localBinding.icon4 as ImageView).visibility = View.GONE
            (localBinding.icon2 as ImageView).visibility = View.GONE
            (localBinding.caption2 as ImageView).visibility = View.GONE
        }
        // Shows the unplayed-message marker while App reports an unplayed message. An
        // OtoTellReceived event triggers a redraw so the marker appears without a resume.
        if (App.hasUnplayedOtoMessage) {
            (localBinding.icon1 as ImageView).visibility = View.VISIBLE
        } else {
            (localBinding.icon1 as ImageView).visibility = View.GONE
        }
        // Each handled screen type clicks its row, then replaces appsFlyScreen with an empty
        // AppsFlyScreen so the request is not repeated on the next resume. Other types are left
        // untouched.
        val allScreen =
            AppsFlyScreenTypes.getEnumById(App.getInstance().appsFlyScreen.screenType)
        // A pending AppsFlyer screen is cleared once it has been opened
        when (allScreen) {
            // The low-battery request is only cleared and clicks nothing.
            AppsFlyScreenTypes.LOW_BATTERY_ALERT -> App.getInstance().appsFlyScreen = AppsFlyScreen()
            AppsFlyScreenTypes.EMERGENCY_CRASH -> {
                // Outside the US the crash request is neither clicked nor cleared, so it stays
                // pending.
                if (App.isUsCountry) {
                    (localBinding.control3 as View).performClick()
                    App.getInstance().appsFlyScreen = AppsFlyScreen()
                }
            }

            AppsFlyScreenTypes.SPEEDING_ALERTS -> {
                (localBinding.row6 as View).performClick()
                App.getInstance().appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.AUDIO_MESSAGES -> {
                (localBinding.row2 as View).performClick()
                App.getInstance().appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.LOCATION_REMINDERS -> {
                (localBinding.label1 as View).performClick()
                App.getInstance().appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.CALENDAR_REMINDERS -> {
                (localBinding.control1 as View).performClick()
                App.getInstance().appsFlyScreen = AppsFlyScreen()
            }

            else -> {}
        }
    }

    /**
     * Registering here and unregistering in onDetach keeps events flowing while the view is
     * destroyed. The handlers rely on updateSafetyUi returning early when binding is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    /**
     * The order matters: views are found and bound, listeners are attached, and only then is the
     * pending push replayed, so its performClick calls reach real listeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the root is later cast to LinearLayout, so the
        // layout's root must be one.
        val view = inflater.inflate(R.layout.frag_safety, container, false)
        // Each required view is looked up this way. A missing id throws immediately with the
        // resource name, so a layout that does not match fails at creation rather than at a later
        // click.
        val imgAudioMessages = view.findViewById<ImageView?>(R.id.imgAudioMessages)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgAudioMessages))
        val imgCalendarReminder = view.findViewById<ImageView?>(R.id.imgCalendarReminder)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgCalendarReminder))
        val imgEmergencyCrash = view.findViewById<ImageView?>(R.id.imgEmergencyCrash)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgEmergencyCrash))
        val imgLocationReminder = view.findViewById<ImageView?>(R.id.imgLocationReminder)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgLocationReminder))
        val imgLowBatteryAlert = view.findViewById<ImageView?>(R.id.imgLowBatteryAlert)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgLowBatteryAlert))
        val lowBatteryAlertInfo = view.findViewById<ImageView?>(R.id.imgLowBatteryInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgLowBatteryInfo))
        val imgPhoneUseAlerts = view.findViewById<ImageView?>(R.id.imgPhoneUseAlerts)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgPhoneUseAlerts))
        val imgSpeedingAlert = view.findViewById<ImageView?>(R.id.imgSpeedingAlert)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgSpeedingAlert))
        val lnrAppointmentPremium = view.findViewById<LinearLayout?>(R.id.lnrAppointmentPremium)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrAppointmentPremium))
        val lnrAudioMessageAlerts =
            view.findViewById<LinearLayout?>(R.id.lnrAudioMessageAlerts)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrAudioMessageAlerts))
        val lnrBatteryAlert = view.findViewById<LinearLayout?>(R.id.lnrBatteryAlert)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrBatteryAlert))
        val lnrCalendarAlerts = view.findViewById<LinearLayout?>(R.id.lnrCalendarAlerts)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrCalendarAlerts))
        val lnrCrashPremium = view.findViewById<LinearLayout?>(R.id.lnrCrashPremium)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrCrashPremium))
        val lnrEmergencyCrashResponse =
            view.findViewById<LinearLayout?>(R.id.lnrEmergencyCrashResponse)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrEmergencyCrashResponse))
        val lnrLocationAlerts = view.findViewById<LinearLayout?>(R.id.lnrLocationAlerts)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrLocationAlerts))
        val lnrNearbyPremium = view.findViewById<LinearLayout?>(R.id.lnrNearbyPremium)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrNearbyPremium))
        val lnrPhoneUsage = view.findViewById<LinearLayout?>(R.id.lnrPhoneUsage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrPhoneUsage))
        val lnrSpeedingAlerts = view.findViewById<LinearLayout?>(R.id.lnrSpeedingAlerts)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrSpeedingAlerts))
        val lnrSpeedingPremium = view.findViewById<LinearLayout?>(R.id.lnrSpeedingPremium)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrSpeedingPremium))
        val lnrTextingPremium = view.findViewById<LinearLayout?>(R.id.lnrTextingPremium)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lnrTextingPremium))
        // txtTitle is only checked for presence and is not kept in the binding.
        view.findViewById<TextView?>(R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        // The arguments are positional, so their order must match LayoutBindingUnion's
        // constructor. The row, control, icon, label and caption fields read elsewhere come from
        // that class.
        binding = LayoutBindingUnion(
            view as LinearLayout,
            imgAudioMessages,
            imgCalendarReminder,
            imgEmergencyCrash,
            imgLocationReminder,
            imgLowBatteryAlert,
            lowBatteryAlertInfo,
            imgPhoneUseAlerts,
            imgSpeedingAlert,
            lnrAppointmentPremium,
            lnrAudioMessageAlerts,
            lnrBatteryAlert,
            lnrCalendarAlerts,
            lnrCrashPremium,
            lnrEmergencyCrashResponse,
            lnrLocationAlerts,
            lnrNearbyPremium,
            lnrPhoneUsage,
            lnrSpeedingAlerts,
            lnrSpeedingPremium,
            lnrTextingPremium
        )
        // Turning the alert off is saved and logged at once. Turning it on waits for the dialog.
        // If its callback never runs, the view stays unselected and the preference is not changed.
        imgLowBatteryAlert.setOnClickListener {
            // Selection is toggled first; turning the alert on is shown and saved only when the
            // dialog callback runs, which sets the selection again.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                it.isSelected = false
                // activity!! throws if the fragment is detached when the click arrives.
                LowBatteryAlertOnCheckDialog(
                    activity!!
                ) {
                    // The view itself is used here rather than the lambda's it, since this
                    // callback runs later, from the dialog.
                    imgLowBatteryAlert.isSelected = true
                    PrefsHelper.putBoolean("LOW_BATTERY_ALERT", true)
                    logEvent(
                        FlurryEvents.Event_Safety_Low_Battery_Alert,
                        FlurryEvents.FlurryTrip.PARAM_ALERT,
                        FlurryEvents.FlurryTrip.ON
                    )
                    AppsFlyLibEvent.AppsFlyOpenLowBatteryScreen()
                }.show()
            } else {
                imgLowBatteryAlert.isSelected = false
                PrefsHelper.putBoolean("LOW_BATTERY_ALERT", false)
                logEvent(
                    FlurryEvents.Event_Safety_Low_Battery_Alert,
                    FlurryEvents.FlurryTrip.PARAM_ALERT,
                    FlurryEvents.FlurryTrip.OFF
                )
            }
        }
        // The initial state is read from the preference, default off. Setting isSelected does not
        // fire the click listener, so nothing is saved or logged here.
        imgLowBatteryAlert.isSelected = PrefsHelper.getBoolean("LOW_BATTERY_ALERT", false)
        // Opens the info dialog and logs that it was opened. activity!! has the same
        // detached-fragment risk as above.
        lowBatteryAlertInfo.setOnClickListener {
            val dialog: LowBatteryAlertInfoDialog = LowBatteryAlertInfoDialog(
                activity!!
            )
            dialog.show()
            logEvent(FlurryEvents.Event_Safety_Low_Battery_Alert_Info)
        }
        // The rows share one listener class, told apart by the number passed with this fragment.
        // The performClick calls in handlePendingPush and updateSafetyUi end up in listeners such
        // as these.
        lnrAudioMessageAlerts.setOnClickListener(SafetyRowClickListener(this, 1))
        // The crash row is visible only for US users. This matches the US checks in
        // handlePendingPush and updateSafetyUi.
        if (App.isUsCountry) {
            lnrEmergencyCrashResponse.visibility = View.VISIBLE
        } else {
            lnrEmergencyCrashResponse.visibility = View.GONE
        }
        lnrEmergencyCrashResponse.setOnClickListener(SafetyRowClickListener(this, 2))
        lnrPhoneUsage.setOnClickListener(SafetyRowClickListener(this, 6))
        lnrSpeedingAlerts.setOnClickListener(SafetyRowClickListener(this, 5))
        lnrLocationAlerts.setOnClickListener(SafetyRowClickListener(this, 4))
        lnrCalendarAlerts.setOnClickListener(SafetyRowClickListener(this, 3))
        // Replays a push that arrived before the view existed, now that binding and all listeners
        // are in place.
        handlePendingPush()
        // Returns the same root view that was inflated, taken from the new binding.
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references. A push that arrives while it is null
        // waits in pushNavigation until the next onCreateView.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    /**
     * Redraws on every resume, so setting or plan changes made on other screens show up when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        updateSafetyUi()
    }

    /**
     * Skips the update when detached. The work is posted to the main looper because EventBus may
     * call subscribers on the posting thread, and views must be touched on the main thread.
     */
    @Subscribe
    fun onEvent(otoTellReceived: OtoTellReceived) {
        if (activity == null || !isAdded) return
        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post(Runnable { updateSafetyUi() })
    }

    /**
     * Unlike the handler above, there is no attached check. updateSafetyUi still returns early if
     * the view is gone.
     */
    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted?) {
        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post(Runnable { updateSafetyUi() })
    }

    /**
     * Returns the fragment's context, which is null while the fragment is not attached.
     */
    fun hostContext() = context
}
