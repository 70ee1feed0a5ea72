/*
 * Shows the current subscription plan, its members and its renewal state, with management controls
 * for a purchaser. onCreate closes the screen when the plan is FREE or no GetBuddyResponse arrives
 * in "data". It hides the optional views, reveals the manage controls only for a PURCHASER, and
 * calls populateMemberData to fill the member and buddy lists. applyPlanDetails, a static helper
 * given the activity, writes the plan title, member count, image and renewal line from the stored
 * PLAN_CODE, App's renewal fields and optional store data. A push navigation extra can spotlight
 * the manage button once.
 */
package com.bellezo.app.activities.membership

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.CancelSubscriptionsEvent
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RemovePlanFrag
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.formatOrdinalDate
import io.fenteno.ext.PLYOfferType
import io.fenteno.ext.PLYSubscriptionStatus
import io.fenteno.models.PLYSubscriptionData
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.ManagePlanScreenActionType
import unnamed.AppUtils
import unnamed.BuddyAdapter
import unnamed.ButtonRef
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.DialogCallback
import unnamed.EventBusHelper
import unnamed.MultiTypeAdapter
import unnamed.CallbackHolder
import unnamed.PrefsHelper
import unnamed.FentenoHelper
import unnamed.StringUtils2
import unnamed.MiscUtils
import unnamed.SubscriptionScreenClickListener
import unnamed.SubscriptionStatusHandler
import unnamed.TaskDispatcher2
import org.greenrobot.eventbus.Subscribe

@Suppress("DEPRECATION")
class ActSubscription : ActBase() {

    /**
     * Read from the "data" extra in onCreate; populateMemberData closes the screen if it is still
     * null.
     */
    var buddyResponse: GetBuddyResponse? = null
    var memberShipLayout: LinearLayout? = null
    var buddyNotInPlanLayout: LinearLayout? = null
    var memberListAdapter: BuddyAdapter? = null
    var buddyAdapter: MultiTypeAdapter? = null
    var managePlanBottomLayout: LinearLayout? = null
    /**
     * Filled from the "pushNavigationClass" extra and cleared at the end of onCreate once acted
     * on.
     */
    var pushNavigation: PushNavigationClass? = null
    lateinit var userPlanImage: ImageView
    lateinit var userPlanView: TextView
    lateinit var userPlanMemberView: TextView
    lateinit var nextRenewalView: TextView
    lateinit var addShareDeleteView: TextView

    /**
     * Both launchers are created as field initializers because registerForActivityResult has to be
     * called before the activity reaches STARTED.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ButtonRef(3) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    val planResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DialogCallback(this, 15)
    )

    /**
     * Display names that applyPlanDetails combines with a Monthly/Yearly word to build the plan
     * title.
     */
    var duoPlanName = "Duo"
    var familyPlanName = "Family"
    var familyPlusPlanName = "Family Plus"
    val addShareDeleteClickListener = SubscriptionScreenClickListener(this, 0)

    @Subscribe
    fun onEvent(cancelSubscriptionsEvent: CancelSubscriptionsEvent?) {
        // Unlike the share screen, a cancel event here registers a status handler instead of
        // closing the screen.
        FentenoHelper.getInstance().addStatusHandler(SubscriptionStatusHandler(this, 3))
    }

    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted?) {
        // EventBus delivers on the posting thread by default, so the task is posted to the main
        // looper to run on the UI thread after the current work.
        Handler(Looper.getMainLooper()).post(TaskDispatcher2(this, 22))
    }

    fun populateMemberData() {
        // Copied to a local val so Kotlin can smart-cast the mutable property to non-null.
        val buddyResponse = buddyResponse
        if (buddyResponse != null) {
            memberShipLayout!!.setVisibility(View.VISIBLE)
            // memberList is cast to ArrayList<Any>, the type the adapter's items expect.
            memberListAdapter!!.items = buddyResponse.memberList as ArrayList<Any>
            memberListAdapter!!.notifyDataSetChanged()

            buddyAdapter!!.setItems(buddyResponse.data)
            addShareDeleteView!!.setSelected(true)
            // The buddies-not-in-plan section appears only for a PURCHASER who has at least one
            // buddy. Example: a purchaser with empty data sees it GONE, and a non-purchaser never
            // sees it.
            if (App.instance.membershipType == Constant.MemberShipType.PURCHASER) {
                if (buddyResponse.data!!.isEmpty()) {
                    buddyNotInPlanLayout!!.setVisibility(View.GONE)
                } else {
                    buddyNotInPlanLayout!!.setVisibility(View.VISIBLE)
                }
            } else {
                buddyNotInPlanLayout!!.setVisibility(View.GONE)
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscription)
        // RemovePlanFrag is posted only when EventBusHelper reports a subscriber for it.
        if (EventBusHelper.hasSubscriberFor(RemovePlanFrag::class.java)) {
            EventBusHelper.post(RemovePlanFrag())
        }
        val currentPlan: Constant.PlanType? = App.instance.currentPlan
        buddyResponse = intent.getSerializableExtra("data") as GetBuddyResponse?
        if (intent.hasExtra("pushNavigationClass")) {
            pushNavigation = intent.getSerializableExtra("pushNavigationClass") as PushNavigationClass?
        }
        // Either condition ends the screen before any view is bound, so nothing below may run in
        // that case.
        if (currentPlan == Constant.PlanType.FREE || buddyResponse == null) {
            finish()
            return
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(SubscriptionScreenClickListener(this, 1))
        nextRenewalView = findViewById<TextView>(R.id.txtNextRenewal)
        // The renewal line stays hidden until applyPlanDetails decides to show it.
        nextRenewalView!!.setVisibility(View.GONE)
        userPlanImage = findViewById<ImageView>(R.id.imgUserPlanImage)
        userPlanView = findViewById<TextView>(R.id.txtUserPlan)
        userPlanMemberView = findViewById<TextView>(R.id.txtUserPlanMember)
        addShareDeleteView = findViewById<TextView>(R.id.txtAddShareDeleteMemberShip)
        addShareDeleteView!!.setOnClickListener(addShareDeleteClickListener)
        addShareDeleteView!!.setVisibility(View.GONE)
        managePlanBottomLayout = findViewById<LinearLayout?>(R.id.lnrManagePlanBottom)
        managePlanBottomLayout!!.setVisibility(View.GONE)

        // Each manage control starts GONE and is shown only for a PURCHASER membership.
        if (App.instance.membershipType == Constant.MemberShipType.PURCHASER) {
            managePlanBottomLayout!!.setVisibility(View.VISIBLE)
            addShareDeleteView!!.setVisibility(View.VISIBLE)
        }

        memberShipLayout = findViewById<LinearLayout?>(R.id.lnrMemberShipView)
        memberShipLayout!!.setVisibility(View.GONE)
        buddyNotInPlanLayout = findViewById<LinearLayout?>(R.id.lnrBuddyNotInPlanView)
        buddyNotInPlanLayout!!.setVisibility(View.GONE)
        memberListAdapter =
            BuddyAdapter(2)
        memberListAdapter!!.items = ArrayList<Any>()
        findViewById<RecyclerView>(R.id.rcvMemberList).setAdapter(memberListAdapter)
        buddyAdapter = MultiTypeAdapter(ButtonRef(5))
        findViewById<RecyclerView>(R.id.rcvBuddy).setAdapter(buddyAdapter)
        FentenoHelper.getInstance()
            .getAllProducts(CallbackHolder(this, 13), false)

        // Must follow the adapter setup above, because populateMemberData dereferences
        // memberListAdapter and buddyAdapter with !!.
        populateMemberData()
        findViewById<ImageView>(R.id.imgInfo).setOnClickListener(SubscriptionScreenClickListener(this, 2))
        findViewById<TextView>(R.id.txtRedeemPromoCode)
            .setOnClickListener(SubscriptionScreenClickListener(this, 3))

        AppUtils.showEmergencyContactDialog(this, activityLauncher)
        val pushNavigation = pushNavigation
        if (pushNavigation != null) {
            // Matches pushActionType against each enum entry's message; no match, null included,
            // falls back to NONE.
            val screenActionType: ManagePlanScreenActionType =
                ManagePlanScreenActionType.entries
                    .firstOrNull { it.message == pushNavigation.pushActionType }
                    ?: ManagePlanScreenActionType.NONE
            if (screenActionType == ManagePlanScreenActionType.MANAGE_PLAN_BUTTON) {
                // Only MANAGE_PLAN_BUTTON spotlights the add/share/delete control, with the
                // spotlight dialog placed at the top. A clone is scheduled and the field is
                // cleared just after, so this push is acted on once per creation.
                pushNavigation.spotLightView = this.addShareDeleteView
                pushNavigation.spotLightDialogTop = true
                pushNavigation.activity = this
                AppUtils.scheduleNavigationPush(pushNavigation.clone())
            }
            this.pushNavigation = null
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applyPlanDetails(
            instance: ActSubscription,
            planData: PLYSubscriptionData?
        ) {
            // A FREE plan closes the screen before any text is written.
            val plan: Constant.PlanType? = App.instance.currentPlan
            if (plan == Constant.PlanType.FREE) {
                instance.finish()
                return
            }
            // The stored plan code, not App's currentPlan, decides which tier branch below runs;
            // when nothing is stored it is FREE's planName.
            val planCode: String = PrefsHelper.getString(
                "PLAN_CODE",
                Constant.PlanType.FREE.planName
            )
            // Duo tier: the period word is "Monthly" unless the code is the yearly variant. It is
            // combined with duoPlanName and " Plan", and " Trial" is appended when the store offer
            // is FREE_TRIAL.
            if (AppUtils.isPremium2Plan(planCode) || AppUtils.isPremium2YearPlan(planCode)) {
                var planName: String? = "Yearly"
                var planDetails: String? = "Monthly"
                if (!AppUtils.isPremium2YearPlan(planCode)) {
                    planDetails = "Monthly"
                } else {
                    planDetails = planName
                }
                planName = StringUtils2.combine(
                    MiscUtils.newBuilderWithTwo(planDetails, " "),
                    instance.duoPlanName, " Plan"
                )
                if (planData != null && planData.data.offerType != null && planData.data.offerType == PLYOfferType.FREE_TRIAL) {
                    planName = StringUtils2.append(planName, " Trial")
                }
                instance.userPlanView.setText(planName)
                // The member count shown is one more than the tier's addOnCount; an addOnCount of
                // 3, for example, would read "Protection for 4 Members".
                instance.userPlanMemberView.setText(
                    "Protection for " + (Constant.PlanType.PREMIUM_2.addOnCount + 1) + " Members"
                )
                instance.userPlanImage.setImageResource(R.drawable.ic_duo_plan)
            } else if (AppUtils.isPremium4Plan(planCode) || AppUtils.isPremium4YearPlan(planCode)) {
                var planDetails: String? = "Yearly"
                var planName: String? = "Monthly"
                if (!AppUtils.isPremium4YearPlan(planCode)) {
                    planName = "Monthly"
                } else {
                    planName = planDetails
                }
                planDetails = StringUtils2.combine(
                    MiscUtils.newBuilderWithTwo(planName, " "),
                    instance.familyPlanName, " Plan"
                )
                if (planData != null && planData.data.offerType != null && planData.data.offerType == PLYOfferType.FREE_TRIAL) {
                    planDetails = StringUtils2.append(planDetails, " Trial")
                }
                instance.userPlanView.setText(planDetails)
                instance.userPlanMemberView.setText(
                    "Protection for " + (Constant.PlanType.PREMIUM_4.addOnCount + 1) + " Members"
                )
                instance.userPlanImage.setImageResource(R.drawable.ic_family_plan)
                instance.nextRenewalView!!.setText("")
            } else if (AppUtils.isPremium8Plan(planCode) || AppUtils.isPremium8YearPlan(planCode)) {
                var planName: String?
                if (!AppUtils.isPremium8YearPlan(planCode)) {
                    planName = "Monthly"
                } else {
                    planName = "Yearly"
                }
                var finalPlanName: String? = StringUtils2.combine(
                    MiscUtils.newBuilderWithTwo(planName, " "),
                    instance.familyPlusPlanName, " Plan"
                )
                if (planData != null && planData.data.offerType != null && planData.data.offerType == PLYOfferType.FREE_TRIAL) {
                    finalPlanName = StringUtils2.append(finalPlanName, " Trial")
                }
                instance.userPlanView.setText(finalPlanName)
                instance.userPlanMemberView.setText(
                    "Protection for " + (Constant.PlanType.PREMIUM_8.addOnCount + 1) + " Members"
                )
                instance.userPlanImage.setImageResource(R.drawable.ic_family_plus_plan)
                instance.nextRenewalView!!.setText("")
            } else {
                // Fallback for a code matching no tier: duo name with a lowercase " plan", duo
                // member count and duo image, and no trial suffix.
                instance.userPlanView.setText(instance.duoPlanName + " plan")
                instance.userPlanMemberView.setText(
                    "Protection for " + (Constant.PlanType.PREMIUM_2.addOnCount + 1) + " Members"
                )
                instance.userPlanImage.setImageResource(R.drawable.ic_duo_plan)
            }
            // Only renewal status "1" or "2" allows the store renewal date path below to show a
            // date.
            var subIdVisible = false
            val renewalStatus = App.instance.renewalStatus
            if (renewalStatus.equals("1") || renewalStatus.equals("2")) {
                subIdVisible = true
            }
            // Status "3" uses App's aceableRenewalDate in "yyyy-MM-dd" form and ignores the store
            // renewal date.
            if (App.instance.renewalStatus.equals("3")) {
                val nextRenewalDate =
                    formatOrdinalDate(App.instance.aceableRenewalDate, "yyyy-MM-dd", false)
                // The line is made visible only when the stored date is non-empty.
                if (!App.instance.aceableRenewalDate.isEmpty()) {
                    instance.nextRenewalView!!.setVisibility(View.VISIBLE)
                    instance.nextRenewalView!!.setText(nextRenewalDate)
                }
                // With IS_RENEW_DISABLE set to "1" the text becomes a canceled notice in
                // color_progress_5. Otherwise the method returns and leaves the plain date
                // showing.
                if (PrefsHelper.getString("IS_RENEW_DISABLE", "0")
                        .equals("1")
                ) {
                    instance.nextRenewalView!!.setTextColor(
                        App.instance.getColor(R.color.color_progress_5)
                    )
                    StringUtils2.formatStatusText(
                        "Canceled: Full Access Ends ",
                        nextRenewalDate,
                        "\nFree Features Remain",
                        instance.nextRenewalView
                    )
                } else {
                    return
                }
            } else if (planData != null && planData.data.nextRenewalAt != null) {
                if (!planData.data.nextRenewalAt.isEmpty() && subIdVisible) {
                    instance.nextRenewalView!!.setVisibility(View.VISIBLE)
                    val nextRenewalDate = formatOrdinalDate(
                        planData.data.nextRenewalAt,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        true
                    )
                    // A FREE_TRIAL offer shows when billing begins; any other offer shows the next
                    // renewal.
                    if (planData.data.offerType != null && planData.data.offerType == PLYOfferType.FREE_TRIAL) {
                        instance.nextRenewalView!!.setText("Trial Ends & Billing Begins: $nextRenewalDate")
                    } else {
                        instance.nextRenewalView!!.setText("Next Renewal: $nextRenewalDate")
                    }
                    // An AUTO_RENEWING_CANCELED subscription overrides the text just set with the
                    // canceled notice and its color.
                    if (planData.data.subscriptionStatus != null && planData.data.subscriptionStatus == PLYSubscriptionStatus.AUTO_RENEWING_CANCELED) {
                        instance.nextRenewalView!!.setTextColor(
                            App.instance.getColor(R.color.color_progress_5)
                        )
                        StringUtils2.formatStatusText(
                            "Canceled: Full Access Ends ",
                            nextRenewalDate,
                            "\nFree Features Remain",
                            instance.nextRenewalView
                        )
                    }
                    return
                } else {
                    // Hidden when the date is empty or the renewal status is not "1" or "2".
                    instance.nextRenewalView!!.setVisibility(View.GONE)
                    return
                }
            } else {
                // Hidden when there is no store data or it has no renewal date.
                instance.nextRenewalView!!.setVisibility(View.GONE)
                return
            }
        }
    }
}
