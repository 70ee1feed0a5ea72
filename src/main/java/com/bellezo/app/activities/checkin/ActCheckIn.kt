/*
 * Check-in screen. It builds its binding by hand, reads an optional CheckInData from the "data"
 * extra, records an entry event and then requests the check-in users for the current user and
 * plan. The request runs on SemaphoreConstants.TAKEN_SCHEDULER, and its result reaches
 * LocationListener2 on the main thread. The list adapter and the dialog each report through their
 * own ItemCallback bound to this activity. Tapping binding.extra hands selectedUsers to
 * CheckInDialogFragment, but only when the device is online, the list is not empty and no dialog
 * with the same tag is already added.
 */
package com.bellezo.app.activities.checkin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.CheckInData
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.setSafeClickListener
import velretor.com.blellibrary.clever.CleverTapConstant.CheckInModule.CheckInEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import unnamed.ActCheckInBinding
import unnamed.ApiClient
import unnamed.CheckInDialogFragment
import unnamed.CleverTapTracker
import unnamed.ItemCallback
import unnamed.LocationListener2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.MultiTypeAdapter
import unnamed.SemaphoreConstants
import unnamed.ViewFinder

class ActCheckIn : ActBase() {
    /**
     * Assigned only once every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActCheckInBinding
    /**
     * Stays null when the intent has no "data" extra, and is passed to the dialog as it is.
     */
    var checkInData: CheckInData? = null
    var adapter: MultiTypeAdapter? = null
    val selectedUsers = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var rootView = layoutInflater.inflate(R.layout.act_check_in, null, false)
        // Look up the required views, reporting the first one that is missing
        var missingId = R.id.imgBack
        val imgBack = ViewFinder.findChildViewById(rootView, missingId) as ImageView?
        if (imgBack != null) {
            missingId = R.id.lnrBuddyList
            val lnrBuddyList = ViewFinder.findChildViewById(rootView, missingId) as LinearLayout?
            if (lnrBuddyList != null) {
                missingId = R.id.lnrNoBuddyView
                val lnrNoBuddyView = ViewFinder.findChildViewById(rootView, missingId) as LinearLayout?
                if (lnrNoBuddyView != null) {
                    missingId = R.id.recyclerView
                    // recyclerView is only checked for presence here; it is fetched again with
                    // findViewById after setContentView.
                    if (ViewFinder.findChildViewById(rootView, missingId) != null) {
                        missingId = R.id.txtSend
                        val txtSend = ViewFinder.findChildViewById(rootView, missingId) as TextView?
                        if (txtSend != null) {
                            missingId = R.id.txtTitle
                            if (ViewFinder.findChildViewById(rootView, missingId) != null) {
                                val rootLayout = rootView as LinearLayout
                                binding = ActCheckInBinding(
                                    rootLayout,
                                    imgBack,
                                    lnrBuddyList,
                                    lnrNoBuddyView,
                                    txtSend,
                                    2
                                )
                                setContentView(rootLayout)

                                if (intent != null && intent?.hasExtra("data") == true){
                                    checkInData =
                                        intent?.getSerializableExtra("data") as CheckInData?
                                }
                                // The entry event is recorded with an empty property map before
                                // any network check.
                                CleverTapTracker.instance?.trackEvent(
                                    CleverTapModule.CHECK_IN,
                                    HashMap<String, Any>(),
                                    CheckInEvents.ENTERED_IN_CHECK_IN_SCREEN
                                )
                                (binding.secondary as View).setSafeClickListener{ finish() }
                                (binding.extra as View).setSafeClickListener {
                                    // Offline taps, and taps with nothing selected, do nothing.
                                    if (checkInternetConnection()) {
                                        if (selectedUsers.isNotEmpty()) {
                                            CleverTapTracker.instance?.trackEvent(
                                                CleverTapModule.CHECK_IN, HashMap<String?, Any?>(),
                                                CheckInEvents.CHECK_IN_USER_SELECTED
                                            )
                                            // A new fragment is built on every qualifying tap,
                                            // even when the tag check below keeps it from showing.
                                            val fragment = CheckInDialogFragment(true, checkInData, ItemCallback(this))
                                            // The tag lookup stops repeated taps from stacking a
                                            // second dialog on top of one already added.
                                            if (supportFragmentManager?.findFragmentByTag(
                                                    CheckInDialogFragment::class.java.name
                                                ) == null
                                            ) {
                                                fragment.selectedUsers = selectedUsers
                                                fragment.show(
                                                    supportFragmentManager, CheckInDialogFragment::class.java.name
                                                )
                                            }
                                        }
                                    }
                                }

                                // findViewById finds the list only because setContentView has
                                // already run.
                                val rvList = findViewById<RecyclerView>(R.id.recyclerView)
                                adapter = MultiTypeAdapter(ItemCallback(this))
                                rvList.adapter = adapter
                                // When offline, the adapter is attached but no request is made and
                                // no loading indicator is shown.
                                if (!checkInternetConnection())
                                    return
                                val commonRequest = CommonRequest()
                                commonRequest.userId = App.getUserId()
                                commonRequest.planType = App.getCurrentPlan().planName
                                // Only userId, planType and this flag are set; sessionId and
                                // isAlwaysVisible keep CommonRequest's defaults.
                                commonRequest.is_check_in = "1"
                                // Loading is shown before subscribing; this method never hides it.
                                showLoading()
                                ApiClient.getInstance()
                                    .api()
                                    .getCheckInUsers(
                                        commonRequest.userId,
                                        commonRequest.planType,
                                        commonRequest.sessionId,
                                        commonRequest.is_check_in,
                                        commonRequest.isAlwaysVisible
                                    )
                                    .subscribeOn(
                                        SemaphoreConstants.TAKEN_SCHEDULER
                                    )
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(LocationListener2(this, 4))
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null; the resource name of the last assigned id
        // goes into the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
