/*
 * Shows the setup-done screen that closes onboarding. It uses the same nested check of four
 * required text views as the resume screen and throws with the first missing id. Once all four are
 * found it binds and shows the layout and logs an entry event. It then wires the explore text to a
 * ScreenClickListener with code 9 and personalises the title with the user's first name.
 */
package com.bellezo.app.activities.onboarding

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase

import velretor.com.blellibrary.clever.CleverTapConstant

import unnamed.AppUtils
import unnamed.ByteOptionalBuilder
import unnamed.CleverTapTracker
import unnamed.ScreenClickListener
import unnamed.ViewFinder

class ActOnBoardingSetupDone : ActBase() {
    /**
     * Null until every required view is found; it also holds the title view that onCreate writes
     * to.
     */
    var binding: ByteOptionalBuilder? = null

    override fun dispatch() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_setup_done, null, false)
        // Id of the view that is checked last, reported if it is missing
        var missingId = R.id.txtExploreOtoZen
        // As on the resume screen, missingId moves forward before each lookup, so a missing
        // txtSubTitle, for example, is the one reported.
        val txtExploreOtoZen = ViewFinder.findChildViewById(view, R.id.txtExploreOtoZen) as TextView?
        if (txtExploreOtoZen != null) {
            missingId = R.id.txtSubDesc
            if ((ViewFinder.findChildViewById(view, R.id.txtSubDesc) as TextView?) != null) {
                missingId = R.id.txtSubTitle
                if ((ViewFinder.findChildViewById(view, R.id.txtSubTitle) as TextView?) != null) {
                    missingId = R.id.txtTitle
                    val txtTitle = ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView?
                    if (txtTitle != null) {
                        val root = view as LinearLayout
                        // Unlike the resume screen, the title view is kept in the binding so its
                        // text can be set below.
                        binding = ByteOptionalBuilder(root, txtExploreOtoZen, txtTitle, 4)
                        setContentView(root)
                        val tracker = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        tracker?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, hashMapOf(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_EXPLORE_OTOZEN_SCREEN)
                        binding?.let { (it.txtExploreOtoZen as TextView).setOnClickListener(ScreenClickListener(this, 9)) }
                        // Returns early if the binding has no title view; after the checks above
                        // it always has one.
                        val titleView = binding?.txtTitle as TextView? ?: return
                        // The title is built from the first word of the stored user name. Example:
                        // if getFirstWord yields "Sam", the title reads "Drive with confidence,
                        // Sam!".
                        titleView.text = "Drive with confidence, " + AppUtils.getFirstWord(App.getUserName()) + "!"
                        return
                    }
                }
            }
        }
        // Reached only when a required view is missing; the exception reports its full resource
        // name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val initialValue = 0
    }
}
