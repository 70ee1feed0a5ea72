/*
 * Shows and drives a settings/profile screen. onCreateView binds each view, attaches a
 * ProfileClickListener whose number picks the action, and sets the plan texts. refreshProfile and
 * refreshPlanStatus fill the views from PrefsHelper and App.instance state. The event bus
 * registration lasts from onAttach to onDetach, and incoming events call these refresh methods.
 * Pending deep links are acted on at the end of onCreateView by clicking or spotlighting views.
 * These are a stored attribution screen in App.instance and the pushNavigation field. Each is
 * cleared after handling, so it runs once.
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
import androidx.cardview.widget.CardView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.eventbus.messages.BatterySaverEvent
import com.bellezo.app.eventbus.messages.CancelSubscriptionsEvent
import com.bellezo.app.eventbus.messages.DataSaverEvent
import com.bellezo.app.eventbus.messages.HelpshiftNotificationEvent
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import com.bellezo.app.helper.Constant.BackUpOptionEnum
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.helper.formatOrdinalDate
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.SettingScreenActionType
import unnamed.AppUtils.scheduleNavigationPush
import org.greenrobot.eventbus.Subscribe

class ProfileFragment : BaseFragment() {
    /**
     * Holds the last count received from a HelpshiftNotificationEvent, so
     * refreshHelpshiftCount(null) can reapply it without a new event.
     */
    var helpshiftCount = 0
    lateinit var profileImage: ImageView
    lateinit var nameText: TextView
    lateinit var permissionIcon: ImageView
    lateinit var backUpIcon: ImageView
    lateinit var firstLetterText: TextView
    lateinit var safetyTitleText: TextView
    lateinit var safetyDescText: TextView
    lateinit var invisibleIcon: ImageView
    lateinit var notificationIcon: ImageView
    lateinit var helpshiftCountText: TextView
    lateinit var backUpLayout: LinearLayout
    lateinit var helpCenterLayout: LinearLayout
    lateinit var currentPlanText: TextView
    lateinit var upgradeCard: CardView
    lateinit var managePlanText: TextView
    lateinit var tripPermissionLayout: LinearLayout
    lateinit var referText: TextView
    lateinit var profileLayout: LinearLayout
    lateinit var drivingLogIcon: ImageView
    lateinit var debugOptionLayout: LinearLayout
    lateinit var studentDriverCard: CardView
    lateinit var inviteFriendsLayout: LinearLayout
    /**
     * A pending push navigation. handlePushNavigation consumes it and sets it back to null.
     */
    var pushNavigation: PushNavigationClass? = null
    /**
     * The number passed to each ProfileClickListener selects which action that listener runs, so
     * each view must keep its own number.
     */
    val inviteListener = ProfileClickListener(this, 7)
    val helpListener = ProfileClickListener(this, 8)
    val debugListener = ProfileClickListener(this, 9)
    val photoListener = ProfileClickListener(this, 10)
    val upgradeListener = ProfileClickListener(this, 0)
    val profileListener = ProfileClickListener(this, 1)

    @Subscribe
    fun onEvent(event: BatterySaverEvent?) {
        // EventBus calls a plain @Subscribe method on the posting thread, so the refresh is posted
        // to the main looper. The fragment is checked again when the post runs, because it may
        // have been detached meanwhile.
        Handler(Looper.getMainLooper()).post {
            if (activity != null && isAdded) {
                refreshProfile()
            }
        }
    }

    @Subscribe
    fun onEvent(event: DataSaverEvent?) {
        Handler(Looper.getMainLooper()).post {
            if (activity != null && isAdded) {
                refreshProfile()
            }
        }
    }

    @Subscribe
    fun onEvent(event: CancelSubscriptionsEvent?) {
        // Unlike the other two events, this one calls refreshPlanStatus directly, with no
        // main-thread post or isAdded check.
        refreshPlanStatus()
    }

    /**
     * Needs the lateinit views bound in onCreateView. It is called from onResume and from the
     * battery and data saver events.
     */
    fun refreshProfile() {
        if (activity != null && isAdded) {
            if (App.isUsCountry) {
                studentDriverCard.visibility = View.VISIBLE
                inviteFriendsLayout.visibility = View.VISIBLE
            } else {
                studentDriverCard.visibility = View.GONE
                inviteFriendsLayout.visibility = View.GONE
            }
            nameText.text = PrefsHelper.getString("NAME", "")
            val imageUrl = PrefsHelper.getString("PROFILE_PIC", "")
            // The initial is updated only for a non-empty name. An empty name leaves whatever
            // letter was shown before.
            if (nameText.text.toString().isNotEmpty()) {
                firstLetterText.text = "" + nameText.text.toString()[0]
            }
            // Clears the old picture first, so nothing stale shows while Picasso loads or when
            // there is no URL.
            profileImage.setImageResource(0)
            if (!imageUrl.isNullOrEmpty()) {
                PicassoHolder.instance().load(imageUrl).into(profileImage, null)
                // The tag records which URL was loaded, or null when there is none.
                profileImage.tag = imageUrl
            } else {
                profileImage.tag = null
            }
            val store = App.instance.backUpStore
            // Selected only when a backup account with a non-empty name exists and the option is
            // not NEVER. A null account or name gives false through the == true comparison.
            backUpIcon.isSelected = store.backUpAccount?.name?.isNotEmpty() == true &&
                    store.backUpOption != BackUpOptionEnum.NEVER.backUpOptionValue
    
            // contains compares against a PermissionStatusClass with isCheckAllPermission = true.
            // The icon is selected when no such entry is in the list.
            permissionIcon.isSelected = !App.instance.buildPermissionStatusList().contains(PermissionStatusClass().apply {
                         isCheckAllPermission = true})
            // Uses the same test as the icon: no matching entry means the checklist texts read as
            // completed.
            if (!App.instance.buildPermissionStatusList().contains(PermissionStatusClass().apply {
                            isCheckAllPermission = true
                        })) {
                safetyTitleText.text = "Checklist Completed"
                safetyDescText.text = "View app permissions and services"
            } else {
                safetyTitleText.text = "Fix Safety Checklist"
                safetyDescText.text = "Enable app permissions and services"
            }
            // onDestroyView resets ENABLE_DEBUG_OPTION to false, so this row stays visible only
            // while the current view exists.
            if (PrefsHelper.getBoolean("ENABLE_DEBUG_OPTION", false)) {
                debugOptionLayout.visibility = View.VISIBLE
            } else {
                debugOptionLayout.visibility = View.GONE
            }
            notificationIcon.isSelected = PrefsHelper.getBoolean("NOTIFICATION_STATUS", false)
            invisibleIcon.isSelected = App.instance.isGoInvisible
            // For example, a stored value of "25" gives "Refer & Earn $25". An empty value falls
            // back to "$10".
            if (PrefsHelper.getString("referral_amount_yearly", "").isNotEmpty()) {
                referText.text = "Refer & Earn $" + PrefsHelper.getString("referral_amount_yearly", "")
            } else {
                referText.text = "Refer & Earn $10"
            }
            if (App.instance.drivingMode != DrivingModeType.NONE.id) {
                drivingLogIcon.visibility = View.VISIBLE
            } else {
                drivingLogIcon.visibility = View.GONE
            }
            // Passing null reuses helpshiftCount rather than changing it.
            refreshHelpshiftCount(null)
        }
    }

    /**
     * SETTING_SCREEN pushes spotlight a target view through scheduleNavigationPush. Other types
     * simulate a click on the matching view. The US-only cards need App.isUsCountry. The field is
     * cleared at the end even if no branch matched, so one push is handled at most once.
     */
    fun handlePushNavigation() {
        val pnc = pushNavigation
        if (pnc != null) {
            val type = NotificationTypeCompanion.fromMessage(pnc.type)
            if (type === NotificationType.SETTING_SCREEN) {
                val actionType = SettingScreenActionType.fromValue(pnc.pushActionType)
                if (actionType === SettingScreenActionType.SAFETY_CHECK_LIST) {
                    pnc.spotLightView = tripPermissionLayout
                    // The dialog placement flag is set per target: false for the checklist, backup
                    // and help rows, true for the plan, student driver and invite views.
                    pnc.spotLightDialogTop = false
                } else if (actionType === SettingScreenActionType.DATA_BACK_UP) {
                    pnc.spotLightView = backUpLayout
                    pnc.spotLightDialogTop = false
                } else if (actionType === SettingScreenActionType.HELP) {
                    pnc.spotLightView = helpCenterLayout
                    pnc.spotLightDialogTop = false
                } else if (actionType === SettingScreenActionType.MANAGE_YOUR_PLAN) {
                    pnc.spotLightView = upgradeCard
                    pnc.spotLightDialogTop = true
                } else if (actionType === SettingScreenActionType.LICENSE_LOG_FEATURE && App.isUsCountry) {
                    pnc.spotLightView = studentDriverCard
                    pnc.spotLightDialogTop = true
                } else if (actionType === SettingScreenActionType.REFER_A_FRIEND && App.isUsCountry) {
                    pnc.spotLightView = inviteFriendsLayout
                    pnc.spotLightDialogTop = true
                }
                // Nothing is scheduled when no branch set a view and the push carried none.
                if (pnc.spotLightView != null) {
                    // The activity is set before cloning, so the scheduled copy carries it.
                    pnc.activity = requireActivity()
                    scheduleNavigationPush(pnc.clone())
                }
            } else if (type === NotificationType.SAFETY_CHECKLIST) {
                tripPermissionLayout.performClick()
            } else if (type === NotificationType.DRIVE_DATA_BACKUP) {
                backUpLayout.performClick()
            } else if (type === NotificationType.HELP) {
                helpCenterLayout.performClick()
            } else if (type === NotificationType.MANAGE_YOUR_PLAN) {
                // The clone is handed to the upgrade card through its tag before the simulated
                // click, so the click listener can reach the push data.
                upgradeCard.tag = pnc.clone()
                upgradeCard.performClick()
            } else if (type === NotificationType.LICENSING_LOG_FEATURE && App.isUsCountry) {
                studentDriverCard.performClick()
            } else if (type === NotificationType.REFER_A_FRIEND && App.isUsCountry) {
                inviteFriendsLayout.performClick()
            } else if (type === NotificationType.ACCOUNT) {
                profileLayout.performClick()
            }
            pushNavigation = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach. Events can therefore arrive whenever the
        // fragment is attached, which is why the handlers check activity and isAdded.
        EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_settings, container, false)
        profileLayout = view.findViewById(R.id.lnrProfile)
        profileLayout.setOnClickListener(profileListener)
        referText = view.findViewById(R.id.txtRefTitle)
        drivingLogIcon = view.findViewById(R.id.imgLogFeature)
        safetyTitleText = view.findViewById(R.id.txtSafetyCheckListTitle)
        safetyDescText = view.findViewById(R.id.txtSafetyCheckListDesc)
        permissionIcon = view.findViewById(R.id.imgTripPermission)
        // Both status icons start unselected until refreshProfile sets them.
        permissionIcon.setSelected(false)
        backUpIcon = view.findViewById(R.id.imgDrivingLogStatus)
        backUpIcon.setSelected(false)
        tripPermissionLayout = view.findViewById(R.id.lnrTripPermission)
        // Actions 2 to 6 are created inline here. The remaining numbers use the listener fields
        // above.
        tripPermissionLayout.setOnClickListener(ProfileClickListener(this, 2))
        inviteFriendsLayout = view.findViewById(R.id.lnrInviteFriends)
        inviteFriendsLayout.setOnClickListener(inviteListener)
        helpCenterLayout = view.findViewById(R.id.lnrHelpCenter)
        helpCenterLayout.setOnClickListener(helpListener)
        debugOptionLayout = view.findViewById(R.id.lnrTestDebug)
        debugOptionLayout.setOnClickListener(debugListener)
        backUpLayout = view.findViewById(R.id.lnrBackUp)
        backUpLayout.setOnClickListener(ProfileClickListener(this, 3))
        upgradeCard = view.findViewById(R.id.cardViewUpgradeFeatures)
        upgradeCard.setOnClickListener(upgradeListener)
        profileImage = view.findViewById(R.id.imgProfile)
        profileImage.setOnClickListener(photoListener)
        firstLetterText = view.findViewById(R.id.txtFirstLatter)
        nameText = view.findViewById(R.id.txtName)
        view.findViewById<TextView>(R.id.txtVersion).apply {
            this.setText("App Version 1.2.96 build 0.1508.682")
            setOnClickListener(ClickCounterListener(this@ProfileFragment))
        }
        invisibleIcon = view.findViewById(R.id.imgGoInvisible)
        invisibleIcon.setOnClickListener(ProfileClickListener(this, 4))
        notificationIcon = view.findViewById(R.id.imgTripNotification)
        notificationIcon.setOnClickListener(ProfileClickListener(this, 5))
        studentDriverCard = view.findViewById(R.id.cvStudentDriver)
        studentDriverCard.setOnClickListener(ProfileClickListener(this, 6))
        currentPlanText = view.findViewById(R.id.txtCurrentPlan)
        managePlanText = view.findViewById(R.id.txtManagePlanTitle)
        helpshiftCountText = view.findViewById(R.id.txtHelpShiftCount)
        helpshiftCountText.text = ""
        helpshiftCountText.visibility = View.GONE
        // By its use below, first is whole days left and second is hours left.
        val expiryRemaining = AppUtils.getTripExpiryRemaining()

        // Any paid plan shows the manage label and requests the product list through
        // ByteValueBuilderA with code 7.
        if (App.instance.currentPlan != PlanType.FREE) {
            managePlanText.text = "Manage Your Plan"
            FentenoHelper.getInstance()!!.getAllProducts(ByteValueBuilderA(this, 7))
        } else if (expiryRemaining.first > 0) {
            managePlanText.text = "Act Now \u2014 Protect Family"
            if (expiryRemaining.first > 1) {
                currentPlanText.text = "Only " + expiryRemaining.first + " Days Left \u2013 Keep Premium"
            } else {
                currentPlanText.text = "Only " + expiryRemaining.first + " Day Left \u2013 Keep Premium"
            }
        } else if (expiryRemaining.first == 0L) {
            managePlanText.text = "Act Now \u2014 Protect Family"
            if (expiryRemaining.second.toInt() > 1) {
                currentPlanText.text = "Only " + expiryRemaining.second + " Hours Left \u2013 Keep Premium"
            } else {
                currentPlanText.text = "Only " + expiryRemaining.second + " Hour Left \u2013 Keep Premium"
            }
        } else {
            managePlanText.text = "Upgrade to Premium"
            currentPlanText.text = "From Free Plan to full family safety"
        }
        // Each handled screen type resets appsFlyScreen to a fresh AppsFlyScreen, so the jump
        // happens once. Unhandled types leave it in place. REFER_FRIEND is cleared even outside
        // the US, where no click happens.
        val screenType = AppsFlyScreenTypes.getEnumById(App.instance.appsFlyScreen.screenType)
        when (screenType) {
            AppsFlyScreenTypes.MANAGE_YOUR_PLAN -> {
                upgradeCard.performClick()
                App.instance.appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.HELP -> {
                helpCenterLayout.performClick()
                App.instance.appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.REFER_FRIEND -> {
                if (App.isUsCountry) {
                    inviteFriendsLayout.performClick()
                }
                App.instance.appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.SAFETY_CHECK_LIST -> {
                tripPermissionLayout.performClick()
                App.instance.appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.BACKUP -> {
                backUpLayout.performClick()
                App.instance.appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.MY_ACCOUNT -> {
                profileLayout.performClick()
                App.instance.appsFlyScreen = AppsFlyScreen()
            }

            AppsFlyScreenTypes.LICENSING_LOG_FEATURE -> {
                studentDriverCard.performClick()
                App.instance.appsFlyScreen = AppsFlyScreen()
            }
            else -> {
            }
        }
        // Runs after every view is bound and after the attribution check, so both can trigger
        // clicks during the same creation.
        handlePushNavigation()
        return view
    }

    override fun onDestroyView() {
        AppUtils.clearKeepScreenOn(requireActivity())
        AppUtils.hideSoftKeyboard(requireActivity(), nameText.windowToken)
        // Resetting the flag here hides the debug row the next time the view is built.
        PrefsHelper.saveBoolean("ENABLE_DEBUG_OPTION", false)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The plan update reports back through ByteValueBuilderC. The two refreshes below run
        // right away with the values currently held.
        App.instance.updateUserPlan(null, ByteValueBuilderC(this))
        refreshProfile()
        refreshPlanStatus()
    }

    @Subscribe
    fun refreshHelpshiftCount(event: HelpshiftNotificationEvent?) {
        if (activity != null && isAdded) {
            if(event!=null) {
                helpshiftCount = event.notificationCount
            }
            if (helpshiftCount > 0) {
                helpshiftCountText.visibility = View.VISIBLE
            } else {
                helpshiftCountText.visibility = View.GONE
            }
        }
    }

    fun refreshPlanStatus() {
        val subscriptionPlanType = App.instance.subscriptionPlanType
        // Only type "3" reaches the check below, so this is false there. The cancel text then
        // depends only on IS_RENEW_DISABLE.
        val isFreeOrPremium = subscriptionPlanType == "1" || subscriptionPlanType == "2"
        var aceableDate = ""
        // Only type "3" is handled here, from the stored renewal date in yyyy-MM-dd format. Every
        // other type asks FentenoHelper for subscriptions.
        if (App.instance.subscriptionPlanType == "3") {
            aceableDate = formatOrdinalDate(App.instance.aceableRenewalDate, "yyyy-MM-dd", false)
            // The formatted date is shown only when a renewal date is stored.
            if (!App.instance.aceableRenewalDate.isEmpty()) {
                currentPlanText.text = aceableDate
            }
            // With IS_RENEW_DISABLE set to "1", the colour and "Canceled" text replace the plain
            // date.
            if (!isFreeOrPremium && PrefsHelper.getString("IS_RENEW_DISABLE", "0") == "1") {
                currentPlanText.setTextColor(App.instance.getColor(R.color.color_progress_5))
                currentPlanText.text = "Canceled: Full Access Ends $aceableDate"
            }
        } else {
            // Code 4 passed to SubscriptionStatusHandler selects how the fetched subscriptions are
            // handled.
            FentenoHelper.getInstance()!!.fetchSubscriptions(SubscriptionStatusHandler(this,4))
        }
    }
}
