/*
 * Shows the onboarding resume screen. onCreate inflates the layout and checks that four required
 * text views exist, failing with the first missing id. When all four are present it builds the
 * binding, shows the view and logs an entry event. It then loads the stored buddy list and wires
 * the explore text to a ScreenClickListener with code 8.
 */
package com.bellezo.app.activities.onboarding

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase

import java.util.ArrayList

import velretor.com.blellibrary.clever.CleverTapConstant

import unnamed.BuddyListType
import unnamed.CleverTapTracker
import unnamed.JsonConverter
import unnamed.PrefsHelper
import unnamed.ResumeBinding
import unnamed.ScreenClickListener
import unnamed.ViewFinder

class ActOnBoardingResume : ActBase() {
    /**
     * Stays null unless all four required views are found.
     */
    var binding: ResumeBinding? = null
    /**
     * Raw entries from ON_BOARDING_BUDDY_STORE, kept untyped and unfiltered.
     */
    val buddyList = ArrayList<Any>()

    override fun dispatch() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_onboarding_resume, null, false)
        // Id of the view that is checked last, reported if it is missing
        var missingId = R.id.txtExploreOtoZen
        // Each level sets missingId before its lookup, so the exception names the first missing
        // view. Example: if txtSubDesc is absent, missingId is still txtSubDesc when the checks
        // stop.
        val txtExploreOtoZen = ViewFinder.findChildViewById(view, R.id.txtExploreOtoZen) as TextView?
        if (txtExploreOtoZen != null) {
            missingId = R.id.txtSubDesc
            if ((ViewFinder.findChildViewById(view, R.id.txtSubDesc) as TextView?) != null) {
                missingId = R.id.txtSubTitle
                if ((ViewFinder.findChildViewById(view, R.id.txtSubTitle) as TextView?) != null) {
                    missingId = R.id.txtTitle
                    if ((ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView?) != null) {
                        // The inflated root must be a LinearLayout, or this cast throws.
                        val root = view as LinearLayout
                        binding = ResumeBinding(root, txtExploreOtoZen, 0)
                        setContentView(root)
                        val tracker = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        tracker?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, hashMapOf(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_ONBOARDING_RESUME)
                        val buddyData = PrefsHelper.getString("ON_BOARDING_BUDDY_STORE", "")!!
                        if (buddyData.isNotEmpty()) {
                            buddyList.addAll(JsonConverter().fromJson(buddyData, BuddyListType().type) as ArrayList<Any>)
                        }
                        // Tapping the explore text hands off to ScreenClickListener with this
                        // activity and code 8.
                        binding?.txtExploreOtoZen?.setOnClickListener(ScreenClickListener(this, 8))
                        return
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries the full resource name
        // of that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val initialValue = 0
    }
}
