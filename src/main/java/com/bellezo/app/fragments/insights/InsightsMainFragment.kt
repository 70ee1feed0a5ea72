/*
 * Shows an insights screen: a horizontal buddy list, a header with up to three buddy avatars and a
 * "+N" count, and a child container for a family view. onCreateView registers with the event bus
 * and the listener registry and binds every required view, failing with the missing resource name.
 * When an activity is present it also installs the adapter and requests the profile through
 * ApiClient, whose result goes to CallbackHolder3 kind 6. Bus events are reposted to the main
 * looper as numbered tasks, and scheduleRefresh merges refresh requests into one run 200 ms after
 * the last. onDestroyView undoes each registration and clears binding, so populateBuddies returns
 * early once the view is gone.
 */
package com.bellezo.app.fragments.insights

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bellezo.app.R
import com.bellezo.app.customview.CircleImageView
import com.bellezo.app.eventbus.messages.BuddyStartEndDrivePush
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.setSafeClickListener

import unnamed.AppServices
import unnamed.AppUtils
import unnamed.ApiClient
import unnamed.BaseFragment
import unnamed.BuddyEventListener
import unnamed.DriveBuddyListAdapter
import unnamed.CallbackDispatcher
import unnamed.CallbackHolder3
import unnamed.CardViewBinding
import unnamed.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.InsightsFragmentRunnable
import unnamed.NameUtils
import unnamed.PicassoHolder
import unnamed.UiEventTask
import unnamed.ViewFinder

class InsightsMainFragment : BaseFragment() {
    /**
     * Null before onCreateView and after onDestroyView, so every reader has to handle null.
     */
    var binding: CardViewBinding? = null
    /**
     * Together with refreshPending, this asks for a refresh on the next handleRefreshTick, and
     * both are reset there when that refresh is scheduled.
     */
    var pendingTripId = ""
    var refreshPending = false
    /**
     * While true, handleRefreshTick reschedules regardless of pendingTripId and onCreateView skips
     * its immediate scheduleRefresh; selectDefaultBuddy sets it back to true.
     */
    var firstLoad = true
    /**
     * Main-thread handler shared by scheduleRefresh and onDestroyView, so removeCallbacks in
     * either one cancels what the other posted.
     */
    val handler = Handler(Looper.getMainLooper())

    var buddyAdapter: DriveBuddyListAdapter? = null
    var pushNavigation: PushNavigationClass? = null
    var requestInProgress = false
    var buddyListener: BuddyEventListener? = null
    /**
     * The same list object is handed to each new adapter, so its contents outlive any single view.
     */
    val buddyList = ArrayList<GetBuddyData>()

    companion object {
        @JvmStatic
        fun handleRefreshTick(fragment: InsightsMainFragment) {
            // The animation view is hidden on every tick, whether or not a refresh follows.
            val progressBar = fragment.binding?.animationView
            progressBar?.visibility = View.GONE

            // && binds tighter than ||, so this reads (pending id and refreshPending) or
            // firstLoad. For example, id "t1" with refreshPending false and firstLoad false does
            // nothing, while firstLoad true reschedules even with an empty id; firstLoad itself is
            // left unchanged.
            if (fragment.pendingTripId.isNotEmpty() && fragment.refreshPending || fragment.firstLoad) {
                fragment.refreshPending = false
                fragment.pendingTripId = ""
                fragment.scheduleRefresh()
            }
        }

        // Shows the first three buddies as avatars and the number of the remaining ones.
        @JvmStatic
        fun populateBuddies(fragmentContext: InsightsMainFragment) {
            // Returns early when the fragment is detached or when onDestroyView has already
            // cleared binding.
            if (fragmentContext.activity == null) return

            val localBinding = fragmentContext.binding ?: return

            // Unchecked cast; a missing adapter or null buddies gives an empty list, and the code
            // below then draws no avatars.
            val newBuddyList: List<GetBuddyData> = (fragmentContext.buddyAdapter?.buddies as List<GetBuddyData>?) ?: emptyList()

            val buddySize = newBuddyList.size

            if (newBuddyList.size == 1) {
                localBinding.footerLayout.visibility = View.GONE
            } else {
                localBinding.footerLayout.visibility = View.VISIBLE
            }

            // The footer shows only for two or more buddies: 1 buddy gives GONE, 4 buddies give
            // VISIBLE.
            localBinding.footerLayout.visibility = if (buddySize >= 2) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // All three frames start hidden so a shorter list leaves no stale avatar; each is
            // shown again only when its index exists.
            localBinding.secondFrame.visibility = View.GONE
            localBinding.thirdFrame.visibility = View.GONE
            localBinding.firstFrame.visibility = View.GONE


            // With fewer than two buddies, nothing below runs.
            if (newBuddyList.size >= 2) {
                val budData = newBuddyList[0]

                // A null first letter shows as an empty string rather than "null".
                val nameLetter = NameUtils.firstLetter(budData.name)?.toString() ?: ""
                localBinding.statusText.text = nameLetter

                // Clearing the image first keeps the previous buddy's picture from staying when
                // this buddy has no picture URL.
                localBinding.secondAvatar.setImageResource(0)

                val imageUrl = AppUtils.getBuddyPicUri(budData)

                if (!imageUrl.isNullOrEmpty()) {
                    // Picasso loads asynchronously, resizes to 500x500 and centre-crops into the
                    // view; the null callback means no one is told whether the load succeeded.
                    val request = PicassoHolder.instance().load(imageUrl)
                    request.resize(
                        500,
                        500
                    )
                    request.centerCrop()
                    request.into(
                        localBinding.secondAvatar,
                        null
                    )
                }

                // Index 1 always exists here because the size is at least two.
                newBuddyList.getOrNull(1)
                    ?.let { budData2 ->

                        localBinding.secondFrame.visibility = View.VISIBLE


                        val nameLetter2 = NameUtils.firstLetter(budData2.name)?.toString() ?: ""

                        localBinding.timeText.text = nameLetter2

                        localBinding.avatarImage.setImageResource(0)

                        val imageUrl2 = AppUtils.getBuddyPicUri(budData2)

                        if (!imageUrl2.isNullOrEmpty()) {
                            val request = PicassoHolder.instance().load(imageUrl2)
                            request.resize(
                                500,
                                500
                            )
                            request.centerCrop()
                            request.into(
                                localBinding.avatarImage,
                                null
                            )
                        }
                    }

                // Index 2 exists only from three buddies on; with exactly two, the third frame
                // stays hidden.
                newBuddyList.getOrNull(2)
                    ?.let { budData3 ->

                        localBinding.thirdFrame.visibility = View.VISIBLE

                        val nameLetter3 = NameUtils.firstLetter(budData3.name)?.toString() ?: ""

                        localBinding.detailText.text = nameLetter3
                        localBinding.thirdAvatar.setImageResource(0)


                        val imageUrl3 = AppUtils.getBuddyPicUri(budData3)

                        if (!imageUrl3.isNullOrEmpty()) {
                            val request = PicassoHolder.instance().load(imageUrl3)
                            request.resize(
                                500,
                                500
                            )
                            request.centerCrop()
                            request.into(
                                localBinding.thirdAvatar,
                                null
                            )
                        }
                    }


                // Counts the buddies beyond the three shown: 5 buddies give "+2", while 3 give 0
                // and 2 give -1, and in both of those cases firstFrame stays hidden.
                val remaining = buddySize - 3

                if (remaining > 0) {
                    localBinding.firstFrame.visibility = View.VISIBLE
                    localBinding.titleText.text = "+$remaining"

                }
            }
        }
    }

    /**
     * EventBus calls subscribers on the posting thread by default, so the work is reposted to the
     * main looper before it touches views.
     */
    @Subscribe
    fun onEvent(refreshMyTrip: RefreshTripTrip) {
        Handler(Looper.getMainLooper()).post(UiEventTask(18, refreshMyTrip, this))
    }

    @Subscribe
    fun onEvent(buddyStartEndDrivePush: BuddyStartEndDrivePush) {
        Handler(Looper.getMainLooper()).post(UiEventTask(19, buddyStartEndDrivePush, this))
    }


    /**
     * The event value is not used; only its arrival matters, and it may be null.
     */
    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted?) {
        Handler(Looper.getMainLooper()).post(InsightsFragmentRunnable(this, 0))
    }

    @Subscribe
    fun onEvent(deletedBuddyCloseScreen: DeletedBuddyCloseScreen) {
        // Here the fragment is passed before the event, unlike kinds 18 and 19.
        Handler(Looper.getMainLooper()).post(
            UiEventTask(20, this, deletedBuddyCloseScreen)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered on each view creation and unregistered in onDestroyView, so bus events are
        // only received while a view exists.
        EventBusHelper.register(this)
        // Any previous listener is unregistered first, so at most one listener for this fragment
        // stays in the registry.
        buddyListener?.let {
            AppServices.instance.listenerRegistry.unregister(it)
        }

        buddyListener = BuddyEventListener(this, 1)
        AppServices.instance.listenerRegistry.register(buddyListener!!)

        val view = inflater.inflate(R.layout.frag_insights_main, container, false)

        // Returns Nothing, so each elvis branch below type-checks as the view type, and a missing
        // id fails at once with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val animationView = ViewFinder.findChildViewById(view, R.id.animationView) as LottieAnimationView?
            ?: missingView(R.id.animationView)
        // Looked up only to check that the view is present; the result is discarded, and the same
        // holds for the other unassigned lookups below.
        ViewFinder.findChildViewById(view, R.id.fragment_container) as FrameLayout?
            ?: missingView(R.id.fragment_container)
        val frameBuddyCount = ViewFinder.findChildViewById(view, R.id.frameBuddyCount) as FrameLayout?
            ?: missingView(R.id.frameBuddyCount)
        val frameFamilyFirstBuddy = ViewFinder.findChildViewById(view, R.id.frameFamilyFirstBuddy) as FrameLayout?
            ?: missingView(R.id.frameFamilyFirstBuddy)
        val frameFamilySecondBuddy = ViewFinder.findChildViewById(view, R.id.frameFamilySecondBuddy) as FrameLayout?
            ?: missingView(R.id.frameFamilySecondBuddy)
        val imgFamilyFirstBuddyProfile =
            ViewFinder.findChildViewById(view, R.id.imgFamilyFirstBuddyProfile) as CircleImageView?
                ?: missingView(R.id.imgFamilyFirstBuddyProfile)
        ViewFinder.findChildViewById(view, R.id.imgFamilyFirstBuddyProfileDummy) as CircleImageView?
            ?: missingView(R.id.imgFamilyFirstBuddyProfileDummy)
        val imgFamilyMeProfile = ViewFinder.findChildViewById(view, R.id.imgFamilyMeProfile) as CircleImageView?
            ?: missingView(R.id.imgFamilyMeProfile)
        ViewFinder.findChildViewById(view, R.id.imgFamilyMeProfileDummy) as CircleImageView?
            ?: missingView(R.id.imgFamilyMeProfileDummy)
        val imgFamilySecondBuddyProfile =
            ViewFinder.findChildViewById(view, R.id.imgFamilySecondBuddyProfile) as CircleImageView?
                ?: missingView(R.id.imgFamilySecondBuddyProfile)
        ViewFinder.findChildViewById(view, R.id.imgFamilySecondBuddyProfileDummy) as CircleImageView?
            ?: missingView(R.id.imgFamilySecondBuddyProfileDummy)
        val lnrAddBuddy = ViewFinder.findChildViewById(view, R.id.lnrAddBuddy) as LinearLayout?
            ?: missingView(R.id.lnrAddBuddy)
        val lnrFamily = ViewFinder.findChildViewById(view, R.id.lnrFamily) as LinearLayout?
            ?: missingView(R.id.lnrFamily)
        val rcvBuddyDrive = ViewFinder.findChildViewById(view, R.id.rcvBuddyDrive) as RecyclerView?
            ?: missingView(R.id.rcvBuddyDrive)
        val txtBuddyCount = ViewFinder.findChildViewById(view, R.id.txtBuddyCount) as TextView?
            ?: missingView(R.id.txtBuddyCount)
        val txtFamily = ViewFinder.findChildViewById(view, R.id.txtFamily) as TextView?
            ?: missingView(R.id.txtFamily)
        val txtFamilyFirstBuddyFirstLatter =
            ViewFinder.findChildViewById(view, R.id.txtFamilyFirstBuddyFirstLatter) as TextView?
                ?: missingView(R.id.txtFamilyFirstBuddyFirstLatter)
        val txtFamilyMeFirstLatter = ViewFinder.findChildViewById(view, R.id.txtFamilyMeFirstLatter) as TextView?
            ?: missingView(R.id.txtFamilyMeFirstLatter)
        val txtFamilySecondBuddyFirstLatter =
            ViewFinder.findChildViewById(view, R.id.txtFamilySecondBuddyFirstLatter) as TextView?
                ?: missingView(R.id.txtFamilySecondBuddyFirstLatter)

        // The root is cast to LinearLayout, so a layout with another root type throws here,
        // outside the try below.
        binding = CardViewBinding(
            view as LinearLayout,
            animationView,
            frameBuddyCount,
            frameFamilyFirstBuddy,
            frameFamilySecondBuddy,
            imgFamilyFirstBuddyProfile,
            imgFamilyMeProfile,
            imgFamilySecondBuddyProfile,
            lnrAddBuddy,
            lnrFamily,
            rcvBuddyDrive,
            txtBuddyCount,
            txtFamily,
            txtFamilyFirstBuddyFirstLatter,
            txtFamilyMeFirstLatter,
            txtFamilySecondBuddyFirstLatter
        )

        // Exceptions during setup are printed and swallowed, and the root that was already built
        // is still returned.
        try {
            // Without an activity, none of the listeners, the adapter or the fetch is set up, but
            // the view is still returned.
            if (activity != null) {
                lnrFamily.setSafeClickListener {
                    // The family screen receives the adapter's current buddies and replaces
                    // whatever is in fragment_container.
                    val family = FragInsightsFamily.newInstance(buddyAdapter?.buddies)

                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            family
                        ).commit()
                }

                lnrAddBuddy.setSafeClickListener { OpenBuddiesListClick(this).invoke(it) }

                buddyAdapter =
                    DriveBuddyListAdapter(
                        CallbackDispatcher(
                            this,
                            0
                        ), false
                    )

                showLoader()

                rcvBuddyDrive.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                rcvBuddyDrive.adapter = buddyAdapter

                // The adapter starts from the retained buddyList, so a recreated view shows the
                // buddies already held before the fetch returns.
                buddyAdapter?.setBuddies(buddyList)

                // Only a recreated view (firstLoad false) schedules a refresh right away.
                if (!firstLoad) {
                    scheduleRefresh()
                }


                fetchBuddies()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding?.rootView
    }

    fun fetchBuddies() {
        // Returns without sending a second request while requestInProgress is true.
        if (requestInProgress) return


        val request = CommonRequest().apply {
            userId = getUserId()
        }

        showLoader()

        // The profile response is delivered to CallbackHolder3 with kind 6.
        ApiClient.getInstance()
            .fetchProfile(request)
            .subscribe(
                CallbackHolder3(
                    this,
                    6
                )
            )
    }

    /**
     * Removing before posting merges calls: three calls 50 ms apart produce a single run, 200 ms
     * after the last one.
     */
    fun scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 200)
    }

    /**
     * One shared instance, so removeCallbacks in scheduleRefresh and onDestroyView matches what
     * was posted.
     */
    val refreshRunnable = InsightsFragmentRunnable(this, 1)

    override fun onDestroyView() {
        val fm = childFragmentManager
        // Every child fragment, including a family screen added by the click listener, is removed
        // in one transaction; commitAllowingStateLoss avoids the exception that commit throws
        // after state is saved.
        fm.beginTransaction().apply {
            fm.fragments.forEach { frag ->
                frag?.let { remove(it) }
            }
        }.commitAllowingStateLoss()

        // Cancels a pending refresh so it cannot run after binding is cleared below.
        handler.removeCallbacks(refreshRunnable)
        EventBusHelper.unregister(this)
        buddyListener?.let {
            AppServices.instance.listenerRegistry.unregister(it)
        }
        buddyListener = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Makes the first load's default selection again (a teen driver, the family view or the
     * user's own view), as when the selected buddy is gone.
     */
    fun selectDefaultBuddy() {
        // firstLoad is set before the task runs, so handleRefreshTick later reschedules regardless
        // of pendingTripId; the task runs synchronously on the caller's thread.
        firstLoad = true
        InsightsFragmentRunnable(this, 2).run()
    }
}
