package com.bellezo.app.activities.membership

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.CancelSubscriptionsEvent
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.helper.Constant
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.BuddyAdapter
import unnamed.LocationListener2
import unnamed.ButtonRef
import unnamed.CancelSosClickListener
import unnamed.DialogActionCallback
import unnamed.MultiTypeAdapter
import unnamed.PlanUpdateCallback
import unnamed.ProductsFetchCallback
import unnamed.FentenoHelper
import unnamed.ShareSubscriptionClickListener
import unnamed.SubscriptionStatusHandler
import org.greenrobot.eventbus.Subscribe

@Suppress("DEPRECATION")
class ActShareSubscription : ActBase() {

    lateinit var shareMembershipView: TextView
    lateinit var cancelMembershipView: TextView
    lateinit var memberCountView: TextView
    lateinit var memberListAdapter: BuddyAdapter
    @JvmField val members = ArrayList<Any?>()
    val changedMembers = ArrayList<Any?>()
    lateinit var buddyAdapter: MultiTypeAdapter
    var planType: Constant.PlanType? = null
    val shareClickListener = ShareSubscriptionClickListener(this, 2)

    @Subscribe
    fun onEvent(cancelSubscriptionsEvent: CancelSubscriptionsEvent?) {
        finish()
    }

    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted?) {
        planType = App.instance.originalPlan
    }

    fun refreshMemberLists() {
        // keep exactly one trailing null placeholder at the end of the list
        members!!.remove(null)
        members!!.add(null)
        buddyAdapter!!.setItems(members)
        val planMembers = ArrayList<Any>()
        var isMembersChanged = false
        var x = 0
        // Builds the in-plan list: an unchanged member counts if not FREE, and a changed member
        // counts only if FREE. So toggling flips whether a member is counted as in the plan.
        while (x < members!!.size) {
            val member = members!![x] as GetUserData?
            if ((member != null)) {
                if (member.isAnyChanges) {
                    if (member.membershipType.equals(Constant.MemberShipType.FREE.id, ignoreCase = true)) {
                        planMembers.add(member)
                    }
                    // Any toggled member, whether added or removed, marks the list as changed.
                    isMembersChanged = true
                } else {
                    if (!member.membershipType.equals(Constant.MemberShipType.FREE.id, ignoreCase = true)) {
                        planMembers.add(member)
                    }
                }
            }
            x++
        }

        // The count is shown as text and also stored as an Int tag, so click handlers can read it
        // without parsing the text.
        memberCountView!!.setText(planMembers.size.toString() + "")
        memberCountView!!.tag = planMembers.size
        memberListAdapter!!.items = planMembers
        memberListAdapter!!.notifyDataSetChanged()
        // The share button is selected only while at least one member has a pending change.
        shareMembershipView!!.isSelected = isMembersChanged
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_share_subscription)
        // Without the serialized buddy response there is nothing to show, so the screen closes
        // before any view is bound.
        val buddyResponse = intent.getSerializableExtra("data") as GetBuddyResponse?
        if (buddyResponse == null) {
            finish()
            return
        }
        cancelMembershipView = findViewById(R.id.txtCancelMembership)
        cancelMembershipView!!.setOnClickListener(CancelSosClickListener(this, 0))
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(ShareSubscriptionClickListener(this, 0))

        memberListAdapter = BuddyAdapter(4)
        memberListAdapter!!.items = ArrayList()
        findViewById<RecyclerView>(R.id.rcvMemberList).setAdapter(memberListAdapter)

        shareMembershipView = findViewById(R.id.txtShareMemberShip)
        shareMembershipView!!.setSelected(false)
        shareMembershipView!!.setOnClickListener(shareClickListener)
        memberCountView = findViewById(R.id.txtMemberShipCount)

        buddyAdapter = MultiTypeAdapter(LocationListener2(this, 12))
        findViewById<RecyclerView>(R.id.rcvAddRemoveBuddy).setAdapter(buddyAdapter)

        // Existing plan members come first and buddies are appended after them. Positions passed
        // to toggleMemberSelection index this combined list.
        members!!.addAll((buddyResponse.memberList)!!)
        val buddies = buddyResponse.data!!
        var i = 0
        val buddySize = buddies.size
        while (i < buddySize) {
            val buddyData: GetBuddyData = buddies[i]
            val member = GetUserData()
            member.setUserId(buddyData.userId)
            member.setName(buddyData.name)
            member.setContact(buddyData.contact)
            member.setCustomUser(buddyData.customUser)
            // Buddies start as FREE, so they enter the plan count only after being toggled.
            member.membershipType = (Constant.MemberShipType.FREE.id)
            member.profilePic = buddyData.buddyProfilePic
            members!!.add(member)
            i++
        }
        // This must run after both lists are filled, so the placeholder null ends up after the
        // last buddy.
        refreshMemberLists()
        FentenoHelper.getInstance()!!
            .getAllProducts(ProductsFetchCallback(this, 13), false)
        findViewById<ImageView>(R.id.imgInfo).setOnClickListener(ShareSubscriptionClickListener(this, 1))
        val img = findViewById<ImageView>(R.id.imgUserPlanImage)
        val currentPlan: Constant.PlanType? = App.instance.originalPlan
        // Picks the plan icon from the purchased plan. If the plan matches none of these checks,
        // the icon keeps its layout default.
        if (AppUtils.isPremium2Plan(currentPlan) || AppUtils.isPremiumYearlyPlan(
                currentPlan
            )
        ) {
            img.setImageResource(R.drawable.ic_duo_plan)
        } else if (AppUtils.isPremium4Plan(currentPlan) || AppUtils.isPremium4YearPlan(
                currentPlan
            )
        ) {
            img.setImageResource(R.drawable.ic_family_plan)
        } else if (AppUtils.isPremium8Plan(currentPlan) || AppUtils.isPremium8YearPlan(
                currentPlan
            )
        ) {
            img.setImageResource(R.drawable.ic_family_plus_plan)
        }
        FentenoHelper.getInstance()
            .addStatusHandler(SubscriptionStatusHandler(this, 2))
    }

    override fun onResume() {
        super.onResume()
        App.instance
            .updateUserPlan(this@ActShareSubscription, PlanUpdateCallback(this, 13))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun toggleMemberSelection(instance: ActShareSubscription, position: Int) {
            // -1 means no position, so nothing is toggled.
            if (position != -1) {
                // This throws if the position is the trailing null placeholder, because the cast
                // is to a non-null GetUserData.
                val selectedMember = instance.members!![position] as GetUserData
                selectedMember.isAnyChanges = !selectedMember.isAnyChanges
                instance.buddyAdapter!!.notifyItemChanged(position)
                // Rebuilds the counted list and the share button state after the change flag
                // flips.
                instance.refreshMemberLists()
            }
        }

        @JvmStatic
        fun showAccessUpdatedDialog(
            instance: ActShareSubscription,
            changedMembers: ArrayList<Any?>?
        ) {
            val dialog: AlertDialogBuilder = AlertDialogBuilder(instance)
            dialog.title = "Plan access is updated!"

            dialog.message(((AppUtils.getFirstWord(App.instance.getUserName()))
                    + ", your changes are saved and you and those currently in your plan can now enjoy all of Auralis. Don't worry, your overall plan wasn't affected."))

            dialog.positiveText = "Got it!"
            dialog.setPositiveListener(DialogActionCallback(14, instance, changedMembers))
            // The dialog can only be dismissed through the positive button, so its callback always
            // runs.
            dialog.cancelable(false)
            dialog.canceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
