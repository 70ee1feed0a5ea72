/*
 * Shows the user's buddies in two lists: a main list and a section for entries whose customUser is
 * "1". The lists are filled from a JSON extra at start and later from RefreshBuddyListScreen
 * events. onCreate builds the binding by hand, parses the DATA_BUDDY extra into buddies, wires
 * both adapters and calls refreshList; removeBuddy and onEvent change buddies and then refresh.
 * Each change to buddies runs under a lock on the ActBuddiesList class object, the same lock
 * refreshList takes. The saved GET_ALL_BUDDIES string is cleared when a removal leaves no buddies
 * or only the self entry.
 */
package com.bellezo.app.activities.buddies

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.reflect.TypeToken
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.RefreshBuddyListScreen
import com.bellezo.app.framework.getbuddy.GetBuddyData
import java.lang.reflect.Type
import unnamed.ActBuddiesListBinding
import unnamed.ActivityCallback
import unnamed.BuddyListAdapter
import unnamed.CallbackAdapter3
import unnamed.ClickListener
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.JsonParser
import unnamed.PrefsHelper
import unnamed.ScreenClickListener
import org.greenrobot.eventbus.Subscribe
import unnamed.TaskDispatcher2
import unnamed.ViewFinder

class ActBuddiesList : ActBase() {
    /**
     * Stays null until onCreate finds every required view; all later uses go through safe calls,
     * so they do nothing before that.
     */
    var binding: ActBuddiesListBinding? = null
    /**
     * Feeds rcvBuddy with the whole buddies list, custom users included.
     */
    var buddyAdapter: BuddyListAdapter? = null
    var customUserAdapter: BuddyListAdapter? = null
    // Volatile so that updates are visible across threads
    @Volatile
    var buddies: MutableList<GetBuddyData> = ArrayList()

    /**
     * Removes the matching buddy, refreshes both lists and may clear the saved GET_ALL_BUDDIES
     * string; an id that is not found changes nothing.
     */
    fun removeBuddy(userBuddyId: String?) {
        // The class-object lock is shared by every instance and by refreshList and onEvent; JVM
        // monitors are reentrant, so the nested refreshList call does not block on it.
        synchronized(ActBuddiesList::class.java) {
            // Probe object used to locate the buddy in the list
            val probe = GetBuddyData()
            probe.userBuddyId = userBuddyId
            // indexOf compares with equals, so a probe carrying only userBuddyId finds an entry
            // only if GetBuddyData's equals treats that id as enough.
            val index = buddies.indexOf(probe)

            if (index != -1) {
                buddies.removeAt(index)

                // Refresh UI
                refreshList()

                // Example: [A] minus A is empty, so the string is cleared; [A, self] minus A
                // leaves only self, so it is cleared too; [A, B] minus A leaves [B] and the string
                // is kept.
                if (buddies.isEmpty()) {
                    PrefsHelper.saveString("GET_ALL_BUDDIES", "")
                } else if (buddies.size == 1) {
                    // Check if the only one left is "me"
                    val selfBuddy = App.createSelfBuddy()
                    if (buddies.contains(selfBuddy)) {
                        PrefsHelper.saveString("GET_ALL_BUDDIES", "")
                    }
                }
            }
        }
    }

    // Rebuilds both lists from the current buddies
    fun refreshList() {
        // Exceptions are printed and swallowed. If updateCustomUserList throws, hideLoading and
        // the main adapter update are skipped for that call.
        synchronized(ActBuddiesList::class.java) {
            try {
                updateCustomUserList()
                hideLoading()
                buddyAdapter?.updateList(buddies)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Shows the custom users section only when there are custom users
    fun updateCustomUserList() {
        // Only the exact string "1" counts: entries with "1", "0" and null give one custom user.
        val customUsers = buddies.filter { it.customUser == "1" }

        if (customUsers.isNotEmpty()) {
            binding?.lnrAppNotInstalled?.visibility = View.VISIBLE
            // Skipped while customUserAdapter is null. Locking on the adapter keeps the clear,
            // addAll and notify together for any other code that also locks on it.
            customUserAdapter?.let { adapter ->
                synchronized(adapter) {
                    adapter.items.clear()
                    adapter.items.addAll(customUsers)
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // Only the section is hidden; the adapter keeps its previous items.
            binding?.lnrAppNotInstalled?.visibility = View.GONE
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * AndroidX requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.act_buddies_list, null, false)
        // Look up the required views, reporting the first one that is missing
        var missingId = R.id.imgBack
        val imgBack = ViewFinder.findChildViewById(root, missingId) as ImageView?
        if (imgBack != null) {
            missingId = R.id.lnrAppNotInstalled
            val lnrAppNotInstalled = ViewFinder.findChildViewById(root, missingId) as LinearLayout?
            if (lnrAppNotInstalled != null) {
                missingId = R.id.rcvBuddy
                val rcvBuddy = ViewFinder.findChildViewById(root, missingId) as RecyclerView?
                if (rcvBuddy != null) {
                    missingId = R.id.rcvCustomUser
                    val rcvCustomUser = ViewFinder.findChildViewById(root, missingId) as RecyclerView?
                    if (rcvCustomUser != null) {
                        missingId = R.id.txtAddFromContact
                        val txtAddFromContact = ViewFinder.findChildViewById(root, missingId) as TextView?
                        if (txtAddFromContact != null) {
                            missingId = R.id.txtResendAppLink
                            val txtResendAppLink = ViewFinder.findChildViewById(root, missingId) as TextView?
                            if (txtResendAppLink != null) {
                                missingId = R.id.txtTitle
                                // txtTitle is only checked for presence and is not kept in the
                                // binding.
                                if (ViewFinder.findChildViewById(root, missingId) != null) {
                                    val rootLayout = root as LinearLayout
                                    // Initialize Binding
                                    binding = ActBuddiesListBinding(
                                        rootLayout,
                                        imgBack,
                                        lnrAppNotInstalled,
                                        rcvBuddy,
                                        rcvCustomUser,
                                        txtAddFromContact,
                                        txtResendAppLink
                                    )
                                    setContentView(rootLayout)

                                    // The extra replaces buddies with a newly parsed list; without
                                    // it, the empty ArrayList from the field stays.
                                    if (intent != null && intent.hasExtra("DATA_BUDDY")) {
                                        val arrBuddyData = intent.getStringExtra("DATA_BUDDY")
                                        val buddyData: Type = object : TypeToken<ArrayList<GetBuddyData>>() {}.type
                                        buddies = JsonParser().fromJson<MutableList<GetBuddyData>>(arrBuddyData, buddyData)
                                    }
                                    binding?.imgBack?.setOnClickListener(ClickListener(this, 0))
                                    binding?.txtAddFromContact?.setOnClickListener(ClickListener(this, 1))
                                    // An existing buddyAdapter is reused, but customUserAdapter is
                                    // created anew on every call.
                                    if (buddyAdapter == null) buddyAdapter = BuddyListAdapter(this, CallbackAdapter3(this, 4))
                                    binding?.rcvBuddy?.layoutManager = LinearLayoutManager(this)
                                    binding?.rcvBuddy?.adapter = buddyAdapter
                                    binding?.txtResendAppLink?.setOnClickListener(ScreenClickListener(this, 4))
                                    customUserAdapter = BuddyListAdapter(this, ActivityCallback(this))
                                    binding?.rcvCustomUser?.adapter = customUserAdapter
                                    // First fill of both lists from whatever buddies holds now.
                                    refreshList()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:type/name" form, so the message names the missing
        // view rather than a raw number.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * EventBus calls this on the posting thread by default. The list is therefore changed in place
     * under the class lock, and the UI step is posted to the main looper.
     */
    @Subscribe
    fun onEvent(refreshBuddyListScreen: RefreshBuddyListScreen?) {
        if (refreshBuddyListScreen?.arrBuddy != null) {
            synchronized(ActBuddiesList::class.java) {
                buddies.clear()
                // arrBuddy is known non-null here from the check above, so it can be added
                // directly.
                buddies.addAll(refreshBuddyListScreen.arrBuddy)
                // The family map's list ends with the user's own entry (processBuddyResponse);
                // he is left out of his family list, as ActSosButton prunes him from its own.
                buddies.remove(GetBuddyData().apply { userBuddyId = App.getUserId() })
                // Posted with code 5 and run on the main thread after this lock is released.
                Handler(Looper.getMainLooper()).post(TaskDispatcher2(this, 5))
            }
        }
    }

}
