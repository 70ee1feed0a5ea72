/*
 * Asks the user whether to join a plan that other onboarding buddies already pay for, or to
 * explore a plan of their own. onCreate binds seven required views, logs the entry event and loads
 * the stored buddy list into buddies. It keeps only buddies whose membership type is the purchaser
 * id and who are not the signed-in user. The image, title and description then depend on how many
 * buddies remain. The two buttons go to SharingClickListener with indices 0 and 1.
 */
package com.bellezo.app.activities.onboarding.buddyflow

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AppUtils
import unnamed.CleverTapTracker
import unnamed.InsightsViewHolder
import unnamed.JsonConverter
import unnamed.PrefsHelper
import unnamed.BuddyListType
import unnamed.SharingClickListener
import unnamed.ViewBindingUtils

class ActRequestSubscriptionSharing : ActBase() {

    companion object {
        const val ZERO_VALUE = 0
    }

    var binding: InsightsViewHolder? = null
    /**
     * Holds every stored buddy, unfiltered. It stays empty when nothing is stored, which leaves
     * the title and description blank.
     */
    val buddies = ArrayList<GetBuddyData>()

    override fun dispatch() {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.act_request_subscription_sharing, null, false)
        // Every required view of the layout has to be present
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val userImage = ViewBindingUtils.findChildViewById(root, R.id.imgUserImage) as ImageView? ?: throw missingView(R.id.imgUserImage)
        val addMeAddOnText = ViewBindingUtils.findChildViewById(root, R.id.txtAddMeAddOn) as TextView? ?: throw missingView(R.id.txtAddMeAddOn)
        val descText = ViewBindingUtils.findChildViewById(root, R.id.txtDesc) as TextView? ?: throw missingView(R.id.txtDesc)
        val showMyPlanText = ViewBindingUtils.findChildViewById(root, R.id.txtShowMyPlan) as TextView? ?: throw missingView(R.id.txtShowMyPlan)
        val subDescText = ViewBindingUtils.findChildViewById(root, R.id.txtSubDesc) as TextView? ?: throw missingView(R.id.txtSubDesc)
        val subTitleText = ViewBindingUtils.findChildViewById(root, R.id.txtSubTitle) as TextView? ?: throw missingView(R.id.txtSubTitle)
        val titleText = ViewBindingUtils.findChildViewById(root, R.id.txtTitle) as TextView? ?: throw missingView(R.id.txtTitle)
        val layout = root as LinearLayout
        binding = InsightsViewHolder(layout, userImage, addMeAddOnText, descText, showMyPlanText, subDescText, subTitleText, titleText, 2)
        setContentView(layout)

        CleverTapTracker.Companion.getOurInstance()?.logEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap<String, Any?>(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_JOIN_ANOTHER_PLAN)

        // Unlike ActSendSMSCustomUser, this screen does not finish when the store is empty; it
        // renders with no purchasers instead.
        val tempBuddies = PrefsHelper.getString("ON_BOARDING_BUDDY_STORE", "")!!
        if (tempBuddies.isNotEmpty()) {
            buddies.addAll(JsonConverter().fromJson(tempBuddies, BuddyListType().type) as ArrayList<GetBuddyData>)
        }

        (binding?.titleView as TextView?)?.text = ""
        (binding?.descView as TextView?)?.text = ""
        (binding?.subDescView as TextView?)?.text = ""
        (binding?.subTitleView as TextView?)?.text = ""

        (binding?.addMeAddOnView as TextView?)?.setOnClickListener(SharingClickListener(this, 0))
        (binding?.showMyPlanView as TextView?)?.setOnClickListener(SharingClickListener(this, 1))

        // Accumulates the joined buddy names; it is read only in the two-or-more branch below.
        var name = ""
        // Both conditions must hold. For example, a purchaser who is the signed-in user is
        // dropped, and a non-purchaser is dropped whatever their id.
        val newBuddyList = buddies.filter { buddy -> buddy.buddyMembershipType == Constant.MemberShipType.PURCHASER.id && !buddy.userBuddyId.equals(App.Companion.getUserId()) }
        (binding?.titleView as TextView?)?.text = ""
        (binding?.addMeAddOnView as TextView?)?.text = "Ok, I will ask to join their plan"
        // Builds a readable list of purchaser names. For A, B and C the steps give "A", then "A,
        // B", then "A, B and C". For two buddies the result is "A and B". The empty-name branch is
        // checked first, so a single buddy gives just "A".
        newBuddyList.forEachIndexed { index, buddy ->
            if (buddy.userBuddyId != App.Companion.getUserId()) {
                name = if (name.length == 0) {
                    AppUtils.formatName(buddy.name.trim())!!
                } else if (index == newBuddyList.size - 1) {
                    val buddyName = AppUtils.formatName(buddy.name.trim())
                    "$name and $buddyName"
                } else {
                    val buddyName = AppUtils.formatName(buddy.name.trim())
                    name + ", " + buddyName
                }
            }
        }
        // One purchaser gets the single-purchaser image and a name taken directly from
        // newBuddyList[0]. Two or more purchasers use the joined name. With none, the image stays
        // as the layout sets it and the texts stay blank.
        if (newBuddyList.size == 1) {
            (binding?.imageView as ImageView?)?.setImageResource(R.drawable.ic_single_purchaser)
            (binding?.titleView as TextView?)?.text = "Join " + AppUtils.formatName(newBuddyList[0].name.trim()) + "'s plan?"
            (binding?.descView as TextView?)?.text = "Just letting you know that " + AppUtils.formatName(newBuddyList[0].name.trim()) + " already has their own paid plan. You can request to join or explore your own."
        } else if (newBuddyList.size >= 2) {
            (binding?.imageView as ImageView?)?.setImageResource(R.drawable.ic_request_sub_sharing)
            (binding?.titleView as TextView?)?.text = "Join another plan?"
            (binding?.descView as TextView?)?.text = ("Just letting you know that $name already have their own paid plans. You can request to join one of their groups or explore your own.")
        }
        (binding?.showMyPlanView as TextView?)?.text = "Explore own"
    }
}
