/*
 * Lists the user and their free-plan buddies and states how many connections the current plan
 * covers. onCreate tracks entry, fills buddyList from ON_BOARDING_BUDDY_STORE with the same filter
 * as the paywall step, puts the user first and hands the list to the adapter. The plan line is
 * rebuilt by updatePlanDescription from App.getOriginalPlan(): after creation, on any adapter
 * callback, after updateUserPlan in onResume, and on PurchaseCompleted. openNextScreen leaves for
 * the dashboard, and skipSharing takes the same exit.
 */
package com.bellezo.app.activities.onboarding.paymentflow

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.databinding.ActShareMembershipBinding
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AppUtils
import unnamed.BuddyListType
import unnamed.CallbackAdapter
import unnamed.CallbackHolder
import unnamed.CleverTapTracker
import unnamed.JsonParser
import unnamed.MultiTypeAdapter
import unnamed.PrefsHelper
import unnamed.ScreenClickListener
import unnamed.StringUtils2
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

open class ActShareMemberScreen : ActBase() {
    private var binding: ActShareMembershipBinding? = null

    val planNameFamily: String = "Family"
    val planNameFamilyPlus: String = "Family Plus"
    val planNameDuo: String = "Duo"

    private var buddyAdapter: MultiTypeAdapter? = null

    /**
     * After onCreate, index 0 holds the current user and the rest are other buddies on the free
     * plan.
     */
    val buddyList: ArrayList<GetBuddyData> = ArrayList()
    /**
     * Null until the first updatePlanDescription; after that it holds whatever
     * App.getOriginalPlan() last returned.
     */
    var currentPlan: Constant.PlanType? = null
    override fun dispatch() {
        //do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActShareMembershipBinding.inflate(getLayoutInflater())
        setContentView(binding!!.root)
        CleverTapTracker.getInstance().track(
            CleverTapConstant.CleverTapModule.ONBOARDING, HashMap<String, Any>(),
            CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_MANAGE_YOUR_PLAN
        )
        binding?.txtDesc?.let {
            StringUtils2.setFormattedText(
                "Invite your loved ones to join your DriveNest plan, purchased through ",
                AppUtils.getStoreName(), ".",
                it
            )
        }

        binding?.rcvBuddy?.layoutManager = LinearLayoutManager(this)

        // Every adapter callback, whatever its item or position, only refreshes the plan line.
        buddyAdapter = MultiTypeAdapter({ item: Any?, position: Int ->
            updatePlanDescription()
        })

        binding?.rcvBuddy?.adapter = buddyAdapter


        val buddyListPref = PrefsHelper.getString("ON_BOARDING_BUDDY_STORE", "")
        if (buddyListPref!!.isNotEmpty()) {
            val dataList = JsonParser().fromJson<ArrayList<GetBuddyData>>(
                buddyListPref,
                BuddyListType().type
            )
            buddyList.addAll(dataList)
            // Keep only other buddies that are still on the free plan
            buddyList.removeAll { it.userBuddyId == App.getUserId() || it.buddyMembershipType != Constant.MemberShipType.FREE.id }
        }

        // Add the current user at the top of the buddy list
        val buddyData = GetBuddyData()
        buddyData.userId = App.getUserId()
        buddyData.userBuddyId = App.getUserId()
        buddyData.name = App.getUserName()
        // App.getPersonaId() is dereferenced without a check, so a persona must be set before this
        // screen opens.
        buddyData.buddyPersonaId = App.getPersonaId().id.toString()
        // When no membership type is stored, FREE's id is used.
        buddyData.buddyMembershipType =
            PrefsHelper.getString("MEMBERSHIP_TYPE", Constant.MemberShipType.FREE.id)

        // The user is inserted after filtering, so the filter that drops the user's own id never
        // removes this entry.
        buddyList.add(0, buddyData)
        buddyAdapter?.addAllList(buddyList)
        binding?.txtShare?.setOnClickListener(ScreenClickListener(this, 14))

        updatePlanDescription()
    }

    private fun updatePlanDescription() {
        currentPlan = App.getOriginalPlan()
        // The count is add-ons plus one for the user: addOnCount 3 reads "4 connections", and a
        // null plan reads "1 connections".
        binding?.txtDesc1?.text = "You currently have a plan for ${(currentPlan?.addOnCount ?: 0) + 1} connections."
    }

    companion object {
        const val UNSET_CODE = 0
    }

    override fun onResume() {
        super.onResume()
        // The plan is fetched again on every resume, and the text is rebuilt in the callback.
        App.getInstance().updateUserPlan(this, Runnable {
            updatePlanDescription()
        })

    }

    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted) {
        // Posted to the main looper because a view may only be changed on the main thread, and the
        // event may be delivered on another thread.
        Handler(Looper.getMainLooper()).post {
            updatePlanDescription()
        }
    }

    /**
     * Leaves the share screen for the dashboard with the extras the feature explorer sends when
     * there is no one to invite.
     */
    fun openNextScreen() {
        // Both preferences are changed before startActivity, so they are already in place when the
        // dashboard intent is sent.
        PrefsHelper.putBoolean("CLEAR_ON_BOARDING_INTENT", true)
        PrefsHelper.remove("FEATURE_EXPLORE_ENUM")
        startActivity(ActFeatureExplanation.dashboardIntent(this))
        finish()
    }

    /** Sharing declined: the flow goes on without inviting anyone. */
    fun skipSharing() {
        openNextScreen()
    }
}
