/*
 * Runs the onboarding step where the user builds a list of family members before moving on. The
 * list starts with the user's own entry, and each `updateViews` call redraws the text and the
 * adapter from it and writes it to preferences as JSON under "ON_BOARDING_BUDDY_STORE". The add
 * button opens `ActAddFamilyConnections` for a result, and `addLauncher` passes what comes back to
 * `updateBuddy`, which sends the relationship to the server and leaves the reply to
 * `BuddyUpdateCallback`. The skip and finish buttons share one listener that stores the list
 * without the user's own entry, then ends or continues the step.
 */
package com.bellezo.app.activities.onboarding.buddyflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.buddylocationpermission.BuddyLocationPermissionClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AddContactCallback
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.BuddyAdapter
import unnamed.BuddyUpdateCallback
import unnamed.CleverTapTracker
import unnamed.FamilyClickListener
import unnamed.IntentExtras
import unnamed.JsonParser
import unnamed.MediaHelper
import unnamed.PrefsHelper
import unnamed.SemaphoreConstants
import unnamed.ShareBuddyFlowBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ViewLookup

class ActShareBuddyFlow : ActBase() {

    var adapter: BuddyAdapter? = null
    var binding: ShareBuddyFlowBinding? = null
    /**
     * Replaced with a fresh request on each `updateBuddy` call, so it only ever holds the latest
     * buddy's details.
     */
    var request = CommonRequest()
    /**
     * Starts with the user's own entry, which `updateViews` counts when choosing the wording and
     * `primaryClickListener` removes before the final save.
     */
    val buddies = ArrayList<GetBuddyData>()

    // The add screen hands back the person added and how they are related; they join the family here.
    val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Nothing happens on cancel or on an empty result.
        val data = it.data
        if (it.resultCode == Activity.RESULT_OK && data != null) {
            // The casts fail if either extra is missing or of another type, and the manual-add
            // flag becomes `refreshViews`, defaulting to false.
            updateBuddy(this, IntentExtras.getGetBuddyDataExtra(data) as GetBuddyData,
                IntentExtras.getRelationshipModelExtra(data) as RelationshipModel, data.getBooleanExtra("isAddedFromManually", false))
        }
    }

    val primaryClickListener = View.OnClickListener {
        // Only the people added are stored, because the self entry matches on `userBuddyId ==
        // App.userId`. The list itself also loses that entry, so a later `updateViews` on this
        // screen works without it.
        buddies.removeAll { it.userBuddyId == App.userId }
        PrefsHelper.save("ON_BOARDING_BUDDY_STORE", JsonParser().toJson(buddies))
        setResult(Activity.RESULT_OK)
        // Opened by the resume screen as a new task, no screen waits for this step's result: the
        // step goes on itself, as the persona screen goes on, and stays open below the next
        // screen, whose "Invite now" comes back to it.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            FamilyClickListener.afterConnections(this)
            return@OnClickListener
        }
        finish()
    }
    val secondaryClickListener = View.OnClickListener {
        val i = Intent(
            this,
            ActAddFamilyConnections::class.java
        )
        i.putExtra("companyId", 0)
        i.putExtra("isFromSharePlayStoreFlow", false)
        i.putExtra("isNewFamilyAdding", true)
        i.putExtra("isSuperviserList", false)
        i.putExtra("onBoardingMode", true)
        i.putExtra("SuperviserParentMode", 2)
        // `returnResult` asks the add screen to send its choice back through `addLauncher` rather
        // than go on by itself.
        i.putExtra("returnResult", true)
        addLauncher.launch(i)
    }

    /**
     * Applies the wording for an empty list (true) or for a list with people added (false). The
     * true branch only sets text, so the views that the false branch hides or shows keep that
     * state.
     */
    private fun showPersonalizedInviteOrFinishOnboarding(isSkipEnabled: Boolean) {
        if (isSkipEnabled) {
            binding?.txtSkipForNow?.setText("Skip for now")
            binding?.txtTitle?.setText("Add family and friends")
            binding?.txtDesc?.setText("Add your loved ones to stay connected and protected on the road.")
            binding?.txtToolbarTitle?.setText("Add Family Members")
            binding?.txtAddToShare?.setText("Add a family member")
        } else {
            binding?.txtSkipForNow?.setText("Done for now")
            binding?.txtSkipForNow?.setVisibility(View.GONE)
            // Once people are added, the finish button replaces the skip button, and both use
            // `primaryClickListener`.
            binding?.txtFinishInviteAndContinueSetup?.setVisibility(View.VISIBLE)
            binding?.txtTitle?.setText("Add more family members")
            binding?.txtAddToShare?.setText("Add another family member")
            binding?.txtDesc?.setVisibility(View.GONE)
            binding?.txtToolbarTitle?.setText("Add Family and Friends")
        }
    }

    /**
     * Sets the teen-driver wording only; `onCreate` hides the skip button for the same case.
     */
    private fun showScreenForTeenDriverSDParentSubscribe() {
        binding?.txtSkipForNow?.setText("Skip for now")
        binding?.txtTitle?.setText("Add Your Parent")
        binding?.txtDesc?.setText("Add your parent or supervising adult to help guide your driving journey.")
        binding?.txtToolbarTitle?.setText("Add Supervising Adult")
        binding?.txtAddToShare?.setText("Add")
    }

    fun updateViews() {
        // Skip is on for an empty list or one holding just the self entry. For example, [self]
        // gives true, while [self, one added] has size 2 and gives false.
        val isSkipEnabled = (buddies.isEmpty() || (buddies.size == 1 && buddies.any { it.userBuddyId == App.userId }))

        // The teen-driver wording applies only while skip is on, so after someone is added this
        // case gets the general wording too.
        if (isSkipEnabled && App.personaId == Constant.PersonaID.TEEN_DRIVER && App.drivingMode == Constant.DrivingModeType.SD.id && App.isUsCountry()) {
            showScreenForTeenDriverSDParentSubscribe()
        } else {
            showPersonalizedInviteOrFinishOnboarding(isSkipEnabled)
        }
        adapter?.setItems(buddies)

        // Saves the current list, self entry included, each time the views are refreshed.
        PrefsHelper.save("ON_BOARDING_BUDDY_STORE", JsonParser().toJson(buddies))
    }

    final override fun dispatch() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates by hand and builds the binding from the looked-up views, so a missing view
        // stops `onCreate` before any listener is set.
        val rootView = layoutInflater.inflate(R.layout.act_share_buddy_flow, null, false)

        // Looks up a view of the layout, failing with its resource name when it is missing
        fun requireView(id: Int): View = ViewLookup.findChildViewById(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val rcvBuddy = requireView(R.id.rcvBuddy) as RecyclerView
        val txtAddToShare = requireView(R.id.txtAddToShare) as TextView
        val txtDesc = requireView(R.id.txtDesc) as TextView
        val txtFinishInviteAndContinueSetup = requireView(R.id.txtFinishInviteAndContinueSetup) as TextView
        val txtSkipForNow = requireView(R.id.txtSkipForNow) as TextView
        val txtTitle = requireView(R.id.txtTitle) as TextView
        val txtToolbarTitle = requireView(R.id.txtToolbarTitle) as TextView
        val layout = rootView as LinearLayout
        binding = ShareBuddyFlowBinding(
            layout,
            rcvBuddy,
            txtAddToShare,
            txtDesc,
            txtFinishInviteAndContinueSetup,
            txtSkipForNow,
            txtTitle,
            txtToolbarTitle,
            0
        )
        setContentView(layout)
        CleverTapTracker.getInstance()
            ?.trackEvent(
                CleverTapConstant.CleverTapModule.ONBOARDING,
                HashMap(),
                CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_ADD_CONNECTION_SCREEN
            )
        // Clears what an earlier run stored; `updateViews` below writes the new list, holding only
        // the self entry.
        PrefsHelper.remove("ON_BOARDING_BUDDY_STORE")
        binding?.txtSkipForNow?.setOnClickListener(primaryClickListener)
        binding?.txtAddToShare?.setOnClickListener(secondaryClickListener)
        binding?.txtFinishInviteAndContinueSetup?.setOnClickListener(primaryClickListener)
        // Hidden until `updateViews` sees people added.
        binding?.txtFinishInviteAndContinueSetup?.setVisibility(View.GONE)

        binding?.rcvBuddy?.setLayoutManager(LinearLayoutManager(this))
        adapter = BuddyAdapter(MediaHelper(5))
        binding?.rcvBuddy?.setAdapter(adapter)

        // The self entry uses the user's id for both `userId` and `userBuddyId`, which is what the
        // self checks in `updateViews` and `primaryClickListener` test.
        val data = GetBuddyData()
        data.userId = App.userId
        data.userBuddyId = App.userId
        data.name = App.userName
        data.buddyPersonaId = App.personaId.id.toString()
        // Falls back to the FREE membership id when nothing is stored.
        data.buddyMembershipType =
            PrefsHelper.read("MEMBERSHIP_TYPE", Constant.MemberShipType.FREE.id)
        // prepare self id
        buddies.add(data)
        updateViews()

        // Runs after `updateViews`, so in this case the skip button stays hidden whatever wording
        // was set.
        if (App.personaId == Constant.PersonaID.TEEN_DRIVER && App.drivingMode == Constant.DrivingModeType.SD.id && App.isUsCountry()) {
            binding?.txtSkipForNow?.visibility = View.GONE
        }
    }

    companion object {
        const val defaultMode = 0

        @JvmStatic
        fun addContactManually(
            activity1: ActShareBuddyFlow,
            addContactManuallyData: AddContactManuallyData,
        ) {
            activity1.showLoading()
            val request = CommonRequest()
            request.userId = App.userId
            val contactList = ArrayList<String?>()
            contactList.add(addContactManuallyData.contact)
            request.contactList = contactList
            ApiClient.getInstance()
                .submitRequest(request)
                .subscribe(AddContactCallback(activity1, addContactManuallyData))
        }

        @JvmStatic
        fun updateBuddy(
            act: ActShareBuddyFlow,
            buddyData: GetBuddyData,
            model: RelationshipModel,
            refreshViews: Boolean,
        ) {
            if (!act.checkInternetConnection()) return
            act.request = CommonRequest()
            act.request.userId = App.userId
            act.request.userBuddyId = buddyData.userBuddyId
            // The name is sent capitalized, while the contact is sent as given.
            act.request.name = AppUtils.capitalize(buddyData.name)
            act.request.contact = buddyData.contact
            act.request.planType = App.currentPlan.planName
            act.request.buddyPersonaId = model.buddyPersonaId
            act.request.userToBuddyRelation = model.userToBuddyRelation
            act.request.buddyToUserRelation = model.buddyToUserRelation
            act.request.userToBuddyDrivingModeType = model.userToBuddyDrivingModeType
            act.request.buddyToUserDrivingModeType = model.buddyToUserDrivingModeType
            // A `courseId` of 0 leaves the course state unset on the request.
            if (model.courseId != 0) {
                act.request.aceableCourseState = model.courseId.toString()
            }
            val blpc = BuddyLocationPermissionClass()
            // This is a reference comparison. Purchasers send location permission "1", and every
            // other membership type sends "0".
            if (App.getMembershipType() === Constant.MemberShipType.PURCHASER) {
                blpc.locationPermissionStatus = "1"
            } else {
                blpc.locationPermissionStatus = "0"
            }
            act.request.buddyLocationPermissionByMeClass = blpc
            act.showLoading()
            ApiClient.getInstance()
                .api()
                .updateBuddy(act.request)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BuddyUpdateCallback(act, buddyData, refreshViews))
        }
    }
}
