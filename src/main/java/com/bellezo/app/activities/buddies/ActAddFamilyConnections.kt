/*
 * Screen for adding a family connection. On create it inflates its binding, shows or hides the
 * add-from-contacts option according to a saved preference, and wires the back, contacts and
 * manual buttons. When online, it then loads suggested buddies for the current user, with the
 * loading dialog shown. A CloseConnectionScreen event finishes it, and addContactManually submits
 * one contact on its behalf.
 */
package com.bellezo.app.activities.buddies

import android.os.Bundle
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.databinding.ActAddFamilyConnectionsBinding
import com.bellezo.app.eventbus.messages.CloseConnectionScreen
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.commonclass.CommonRequest
import androidx.activity.result.ActivityResultLauncher
import unnamed.AddContactCallback
import unnamed.AddFamilyHolder
import unnamed.ApiClient
import unnamed.BackgroundSchedulers
import unnamed.ConnectionClickListener
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.DashboardConsumer
import unnamed.DialogActionListener2
import org.greenrobot.eventbus.Subscribe
import unnamed.PrefsHelper
import unnamed.SuggestedBuddyAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

class ActAddFamilyConnections : ActBase() {
    var binding: ActAddFamilyConnectionsBinding? = null
    val suggestedList = ArrayList<Any>()
    var suggestedAdapter: SuggestedBuddyAdapter? = null
    /**
     * Read from the "returnResult" intent extra, false when absent.
     */
    var returnResult = false
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    val contactPickerLauncher : ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DialogActionListener2(3))

    public override fun onCreate(inBundle: Bundle?) {
        super.onCreate(inBundle)
        binding = ActAddFamilyConnectionsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        returnResult = intent.getBooleanExtra("returnResult", false)
        suggestedAdapter = SuggestedBuddyAdapter(AddFamilyHolder(this))
        binding?.rcvSuggestedBuddy?.setAdapter(suggestedAdapter)
        // An empty or missing ADD_BUDDY_SELECTION shows the contacts option and "2" hides it; any
        // other saved value leaves the layout's own visibility.
        if (PrefsHelper.getString("ADD_BUDDY_SELECTION", "").length == 0) {
            if (binding?.txtAddFromContact != null) {
                binding?.txtAddFromContact?.setVisibility(View.VISIBLE)
            }
        } else {
            if (PrefsHelper.getString("ADD_BUDDY_SELECTION", "") == "2") {
                if (binding?.txtAddFromContact != null) {
                    binding?.txtAddFromContact?.setVisibility(View.GONE)
                }
            }
        }

        binding?.imgBack?.setOnClickListener(ConnectionClickListener(this, 0))
        binding?.txtAddFromContact?.setOnClickListener(ConnectionClickListener(this, 1))
        binding?.txtAddManually?.setOnClickListener(ConnectionClickListener(this, 2))
        // Offline, setup stops after the listeners are wired: the buttons work, but no suggestions
        // load.
        if (!checkInternetConnection()) return
        val request = CommonRequest()
        request.userId = App.userId
        showLoading()
        ApiClient.getInstance().api().getSuggestedBuddies(request.userId).subscribeOn(BackgroundSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(
            DashboardConsumer(this, 3))
    }

    @Subscribe
    fun onEvent(data: CloseConnectionScreen) {
        finish()
    }

    companion object {
        /**
         * Sends the one contact as a single-item list, with the name and country code typed for it
         * (and, for one picked from the phone's contacts, how they are related, as [model] holds it);
         * the callback receives the screen and the data so it can finish the flow.
         */
        fun addContactManually(connections: ActAddFamilyConnections, data: AddContactManuallyData, model: RelationshipModel? = null) {
            // Loading is shown on the screen passed in, and nothing in this method hides it.
            connections.showLoading()
            val request = CommonRequest()
            request.userId = App.userId
            request.name = data.name
            request.countryCode = data.countryCode
            val contacts = ArrayList<String>()
            contacts.add(data.contact)
            request.contactList = contacts
            // With no model, all five relation fields stay null.
            request.buddyPersonaId = model?.buddyPersonaId
            request.userToBuddyRelation = model?.userToBuddyRelation
            request.buddyToUserRelation = model?.buddyToUserRelation
            request.userToBuddyDrivingModeType = model?.userToBuddyDrivingModeType
            request.buddyToUserDrivingModeType = model?.buddyToUserDrivingModeType
            // The result goes to AddContactCallback with the screen and the original data.
            ApiClient.getInstance().submitRequest(request)
                .subscribe(AddContactCallback(connections, data))
        }
    }
}
