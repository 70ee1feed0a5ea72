/*
 * Runs the onboarding step that ends the feature tour and decides where the user goes next.
 * onCreate records the step, logs an entry event and shows a loading fragment built with this
 * activity. openFinalLandingScreen fills buddyList and memberShipType and then picks a route from
 * the stored feature-explore choice and the membership type. The route is the dashboard, the
 * share-member screen, payment setup or the carousel fragment. buddyList and memberShipType are
 * shared state: openDashboard reads them, so they must be set before it runs for the share-member
 * branch to apply.
 */
package com.bellezo.app.activities.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.paymentflow.ActPaymentFeatureSetupOnboarding
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant

import unnamed.BuddyListType
import unnamed.CarouselSlideFragment
import unnamed.CleverTapTracker
import unnamed.FeatureExplorerFragment
import unnamed.FeatureLoadingFragment
import unnamed.IntentExtras2
import unnamed.JsonConverter
import unnamed.PrefsHelper

import velretor.com.blellibrary.clever.CleverTapConstant

import java.util.ArrayList

class ActFeatureExplanation : ActBase() {
    /**
     * Free-plan buddies other than the current user, loaded by openFinalLandingScreen; each call
     * adds to what is already there.
     */
    val buddyList = ArrayList<GetBuddyData>()
    /**
     * Set in openFinalLandingScreen before any route is taken. openDashboard reads it only when
     * buddyList is non-empty, and buddyList is only filled in that same method, so the lateinit
     * value is set whenever it is read.
     */
    lateinit var memberShipType: Constant.MemberShipType

    override fun dispatch() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen starts over at the loading fragment below, so its fragments (built with this
        // activity, not by the framework) are not restored after a rotation or process restore.
        super.onCreate(null)
        // Requests a translucent status bar, so the layout can draw beneath it.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(R.layout.act_feature_list)
        // Saves FEATURE_EXPLANATION as the current onboarding progress before any UI or tracking
        // runs.
        App.saveOnBoardingProgress(Constant.OnBoardingProgress.FEATURE_EXPLANATION)
        // Gets the shared tracker, creating it on first use; the lock on the class keeps
        // concurrent callers from each creating their own instance. The same block is repeated in
        // every method that logs an event.
        val tracker = synchronized(CleverTapTracker::class.java) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = CleverTapTracker()
            }
            CleverTapTracker.instance
        }
        tracker?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, hashMapOf(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_FEATURE_EXPLORER)
        App.initFenteno()

        // commitAllowingStateLoss lets this replace go through even after the activity state has
        // been saved, instead of throwing.
        supportFragmentManager.beginTransaction().replace(R.id.fragContainer, FeatureLoadingFragment(this), FeatureLoadingFragment::class.java.name).commitAllowingStateLoss()
    }

    // To Open Dashboard Screen
    fun openDashboard() {
        // A purchaser who still has at least one free buddy goes to the share-member screen
        // instead. Example: one free buddy and PURCHASER leads to ActShareMemberScreen, and the
        // preference writes and the visited event below are skipped.
        if (buddyList.isNotEmpty()) {
            if (memberShipType == Constant.MemberShipType.PURCHASER) {
                val intent = Intent(this, ActShareMemberScreen::class.java)
                // Clearing the task means back from the next screen cannot return to onboarding;
                // the same flags are used for every exit from this activity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                return
            }
        }

        // Only the dashboard exit sets CLEAR_ON_BOARDING_INTENT; openPaymentSetup removes the
        // stored choice but leaves this flag unset.
        PrefsHelper.putBoolean("CLEAR_ON_BOARDING_INTENT", true)
        PrefsHelper.remove("FEATURE_EXPLORE_ENUM")
        val tracker = synchronized(CleverTapTracker::class.java) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = CleverTapTracker()
            }
            CleverTapTracker.instance
        }
        tracker?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, hashMapOf(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.FEATURE_EXPLORER_VISITED)
        val intent = dashboardIntent(this)
        startActivity(intent)
        finish()
    }

    /**
     * Leaves onboarding for payment setup, with the same cleanup and visited event as
     * openDashboard, except for the CLEAR_ON_BOARDING_INTENT flag.
     */
    fun openPaymentSetup() {
        PrefsHelper.remove("FEATURE_EXPLORE_ENUM")
        val tracker = synchronized(CleverTapTracker::class.java) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = CleverTapTracker()
            }
            CleverTapTracker.instance
        }
        tracker?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, hashMapOf(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.FEATURE_EXPLORER_VISITED)
        val intent = Intent(this, ActPaymentFeatureSetupOnboarding::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Replaces whatever is in the container with the carousel; nothing is added to the back stack.
     */
    fun openLandingFragment() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.fragContainer, CarouselSlideFragment(), CarouselSlideFragment::class.java.name)
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
        ft.commitAllowingStateLoss()
    }

    /**
     * Final routing after the loading step, using stored data: the buddy list saved during
     * onboarding and the chosen feature-explore path.
     */
    fun openFinalLandingScreen() {
        val buddyData = PrefsHelper.getString("ON_BOARDING_BUDDY_STORE", "")!!
        if (buddyData.isNotEmpty()) {
            // The stored JSON is read as a list of GetBuddyData through an unchecked cast.
            buddyList.addAll(JsonConverter().fromJson(buddyData, BuddyListType().type) as ArrayList<GetBuddyData>)
            // Drop the user's own entry and buddies that are not on the free plan
            buddyList.removeAll { it.userBuddyId == App.getUserId() || it.buddyMembershipType != Constant.MemberShipType.FREE.id }
        }
        // The stored enum id is looked up with DEFAULT's type given as the fallback value.
        val featureExploreEnum: Constant.FeatureExploreEnum = Constant.FeatureExploreEnum.getEnumById(PrefsHelper.getString("FEATURE_EXPLORE_ENUM", Constant.FeatureExploreEnum.DEFAULT.type))
        memberShipType = App.getMemberShipType()
        // In every listed case, a membership other than FREE goes to openDashboard. Free users go
        // to the carousel for the parent, adult and self paths, and to payment setup for the teen
        // and TEMP_ACC_NONE paths. Example: TEMP_ACC_TEEN on FREE leads to openPaymentSetup. Any
        // value not listed hits else and no navigation happens.
        when (featureExploreEnum) {
            Constant.FeatureExploreEnum.NEW_ACC_PARENT_ONE_TEEN,
            Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_ONE_SD,
            Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_TWO_SD,
            Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD,
            Constant.FeatureExploreEnum.NEW_ACC_PARENT_TWO_TEEN,
            Constant.FeatureExploreEnum.NEW_ACC_PARENT_NO_TEEN_BUT_PROTECT_TEEN,
            Constant.FeatureExploreEnum.NEW_ACC_PARENT_ADDED_PARENT_OR_ADULT,
            Constant.FeatureExploreEnum.NEW_ACC_JUST_MY_SELF,
            Constant.FeatureExploreEnum.DEFAULT -> {
                if (memberShipType != Constant.MemberShipType.FREE) openDashboard() else openLandingFragment()
            }
            Constant.FeatureExploreEnum.NEW_ACC_TEEN, Constant.FeatureExploreEnum.NEW_ACC_TEEN_STUDENT -> {
                if (memberShipType != Constant.MemberShipType.FREE) openDashboard() else openPaymentSetup()
            }
            Constant.FeatureExploreEnum.TEMP_ACC_ADULT,
            Constant.FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_ONE_SD,
            Constant.FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_TWO_SD,
            Constant.FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD -> {
                if (memberShipType != Constant.MemberShipType.FREE) openDashboard() else openLandingFragment()
            }
            Constant.FeatureExploreEnum.TEMP_ACC_TEEN, Constant.FeatureExploreEnum.TEMP_ACC_NONE, Constant.FeatureExploreEnum.TEMP_ACC_TEEN_STUDENT -> {
                if (memberShipType != Constant.MemberShipType.FREE) openDashboard() else openPaymentSetup()
            }
            else -> {}
        }
    }

    companion object {
        /** The dashboard, as onboarding ends on it. */
        @JvmStatic
        fun dashboardIntent(context: Context): Intent {
            val intent = Intent(context, ActDashboard::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(IntentExtras2.EXTRA_DASHBOARD_FLAG, false)
            intent.putExtra(IntentExtras2.EXTRA_DASHBOARD_MARKER, IntentExtras2.EXTRA_DASHBOARD_MARKER)
            intent.putExtra("isNeedToAddLocation", true)
            return intent
        }
    }
}
