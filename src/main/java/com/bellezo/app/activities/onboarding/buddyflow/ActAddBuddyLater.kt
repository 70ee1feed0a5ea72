/*
 * Shows the screen where the user can go on alone or choose to invite a buddy now. onCreate
 * inflates act_add_buddy_later and checks that its four text views exist. It then wraps the
 * continue and invite views in ActAddBuddyLaterBinding, logs the onboarding entry event and wires
 * both choices to AddBuddyLaterClickListener, which tells them apart by its second argument.
 */
package com.bellezo.app.activities.onboarding.buddyflow

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AddBuddyLaterClickListener
import unnamed.CleverTapTracker
import unnamed.ActAddBuddyLaterBinding
import unnamed.ViewBindingUtils

class ActAddBuddyLater : ActBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: ActAddBuddyLaterBinding? = null

    override fun dispatch() {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout is replaced by the separately inflated root at setContentView(layout), so
        // the views shown on screen are the ones held by the binding.
        setContentView(R.layout.act_add_buddy_later)
        val root = layoutInflater.inflate(R.layout.act_add_buddy_later, null, false)
        // Every required view of the layout has to be present
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // A missing view throws with its resource name. txtDesc and txtTitle are only checked, not
        // kept.
        val continueText = ViewBindingUtils.findChildViewById(root, R.id.txtContinue) as TextView? ?: throw missingView(R.id.txtContinue)
        ViewBindingUtils.findChildViewById(root, R.id.txtDesc) as TextView? ?: throw missingView(R.id.txtDesc)
        val inviteNowText = ViewBindingUtils.findChildViewById(root, R.id.txtInviteNow) as TextView? ?: throw missingView(R.id.txtInviteNow)
        ViewBindingUtils.findChildViewById(root, R.id.txtTitle) as TextView? ?: throw missingView(R.id.txtTitle)
        val layout = root as LinearLayout
        binding = ActAddBuddyLaterBinding(layout, continueText, inviteNowText, 0)
        setContentView(layout)
        CleverTapTracker.Companion.getOurInstance()?.logEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap<String, Any?>(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_ADD_BUDDY_LATER_SCREEN)

        // The text is set in code, which overrides whatever the layout holds for this view.
        binding?.titleView?.text = "Add later, continue solo"
        // Listener index 0 handles continue and 1 handles invite now; the indices must match
        // AddBuddyLaterClickListener.
        binding?.titleView?.setOnClickListener(AddBuddyLaterClickListener(this, 0))
        binding?.subtitleView?.setOnClickListener(AddBuddyLaterClickListener(this, 1))
    }
}
