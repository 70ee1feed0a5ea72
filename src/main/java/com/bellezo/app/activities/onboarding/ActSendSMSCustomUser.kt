/*
 * Shows the stored onboarding buddies who are marked as non-Otozen users, and closes itself when
 * there are none. onCreate inflates the layout, checks its required views, reads the stored buddy
 * JSON, filters it into nonOtozenBuddies and hands that list to BuddyAdapter. The entry event
 * logged in onCreate is paired with the exit event logged in onDestroy.
 */
package com.bellezo.app.activities.onboarding

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.getbuddy.GetBuddyData
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.ActionClickListener
import unnamed.BuddyAdapter
import unnamed.CleverTapTracker
import unnamed.ItemHeaderMyTripBinding
import unnamed.JsonConverter
import unnamed.MediaHelper
import unnamed.PrefsHelper
import unnamed.BuddyListType
import unnamed.ViewBindingUtils

class ActSendSMSCustomUser : ActBase() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Holds the list passed to buddyAdapter.setItems; it is filled once in onCreate and never
     * cleared.
     */
    val nonOtozenBuddies = ArrayList<GetBuddyData>()
    var binding: ItemHeaderMyTripBinding? = null
    var buddyAdapter: BuddyAdapter? = null

    override fun dispatch() {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.act_send_sms_custom_user, null, false)
        // Every required view of the layout has to be present
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // A missing view throws with its resource name instead of failing later on a null
        // reference.
        val backImage = ViewBindingUtils.findChildViewById(root, R.id.imgBack) as ImageView? ?: throw missingView(R.id.imgBack)
        val buddyRecycler = ViewBindingUtils.findChildViewById(root, R.id.rcvBuddy) as RecyclerView? ?: throw missingView(R.id.rcvBuddy)
        val addToShareText = ViewBindingUtils.findChildViewById(root, R.id.txtAddToShare) as TextView? ?: throw missingView(R.id.txtAddToShare)
        // txtDesc, txtTitle and txtToolbarTitle are only checked for presence, not kept in the
        // binding.
        ViewBindingUtils.findChildViewById(root, R.id.txtDesc) as TextView? ?: throw missingView(R.id.txtDesc)
        ViewBindingUtils.findChildViewById(root, R.id.txtTitle) as TextView? ?: throw missingView(R.id.txtTitle)
        ViewBindingUtils.findChildViewById(root, R.id.txtToolbarTitle) as TextView? ?: throw missingView(R.id.txtToolbarTitle)
        val layout = root as LinearLayout
        binding = ItemHeaderMyTripBinding(layout, backImage, buddyRecycler, addToShareText, 2)
        setContentView(layout)
        // The event is logged before the buddy list is read, so it is recorded even when the
        // screen finishes right away.
        CleverTapTracker.Companion.getOurInstance()?.logEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap<String, Any?>(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_INVITE_CONNECTION)
        (binding?.backImage as ImageView?)?.setOnClickListener(ActionClickListener(this, 0))

        // An empty string, whether stored or the default, means nothing was saved, and the else
        // branch closes the screen.
        val tempBuddies = PrefsHelper.getString("ON_BOARDING_BUDDY_STORE", "")!!
        if (tempBuddies.isNotEmpty()) {
            val buddies: ArrayList<GetBuddyData> = JsonConverter().fromJson(tempBuddies, BuddyListType().type) as ArrayList<GetBuddyData>
            for (buddy in buddies) {
                // For example, with stored buddies [signed-in user, flag "1"], [X, flag "1"] and
                // [Y, flag "0"], only X is kept. The flag is compared as a string, so it must be
                // stored as "1".
                if (buddy.userBuddyId != App.Companion.getUserId() && buddy.isNonOtozenUser == "1") {
                    nonOtozenBuddies.add(buddy)
                }
            }
            val isEmpty = nonOtozenBuddies.isEmpty()
            if (!isEmpty) {
                (binding?.buddyRecycler as RecyclerView?)?.setLayoutManager(LinearLayoutManager(this))
                val adapter = BuddyAdapter(MediaHelper(5))
                buddyAdapter = adapter
                (binding?.buddyRecycler as RecyclerView?)?.setAdapter(adapter)
                buddyAdapter?.setItems(nonOtozenBuddies)
            } else {
                // Finishing from onCreate still leads to onDestroy, so the exit event is logged.
                // The add-to-share listener below is set in both branches of this check.
                finish()
            }
            (binding?.addToShareText as TextView?)?.setOnClickListener(ActionClickListener(this, 1))
        } else {
            finish()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        val hashMap = HashMap<String, Any?>()
        // status is always false here, whatever the user did on the screen.
        hashMap["status"] = false
        CleverTapTracker.Companion.getOurInstance()?.logEvent(CleverTapConstant.CleverTapModule.ONBOARDING, hashMap, CleverTapConstant.OnBoardingModule.OnBoardingEvents.EXIT_FROM_INVITE_CONNECTION)
    }
}
