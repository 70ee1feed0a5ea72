/*
 * Shows the driving-streak summary and streak history for either the user or a buddy, using an
 * activity-scoped SharedInsightsViewModel. When the streak list is emitted, the observer fills
 * three badges (safe longest, risky longest, current) and stores each badge's StreakModel in its
 * text view's tag; it also refreshes the horizontal list and wires the arrows and badge taps.
 * Badge taps go through handleStreakClick, which opens StreakTripListBottomSheet or a membership
 * dialog and then logs a tap event. A non-null buddyData means buddy mode, and it changes the
 * access check, the analytics source and the info-dialog texts.
 */
package com.bellezo.app.fragments.insights

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.viewmodels.SharedInsightsViewModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.setSafeClickListener
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.SelectionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.StreakEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CleverTapTracker
import unnamed.CompositeCallback
import unnamed.DismissClickListener
import unnamed.FragStreakHelperBinding
import unnamed.InsightAnalytics
import unnamed.MultiTypeAdapter
import unnamed.RefreshBuddyListTask
import unnamed.ScrollListener
import androidx.recyclerview.widget.LinearSnapHelper
import unnamed.UiRunnable

class FragStreakHelper : BaseFragment() {
    /**
     * Replaced by the emitted list itself on each streakList emission, and also handed to the
     * adapter, so both hold the same list object.
     */
    var streakList: ArrayList<StreakModel> = ArrayList()
    /**
     * Null until onViewCreated creates it; the observer refreshes it only through a null check.
     */
    var adapter: MultiTypeAdapter? = null
    lateinit var binding: FragStreakHelperBinding
    /**
     * Null means the user's own streaks. Only non-null emissions assign it, so a later null
     * emission keeps the previous buddy.
     */
    var buddyData: GetBuddyData? = null
    lateinit var viewModel: SharedInsightsViewModel
    /**
     * Lazy so that requireContext runs only on first use, after the fragment is attached;
     * stackFromEnd makes the list open at its last items.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false).apply {
            stackFromEnd = true
        }
    }
    companion object {
        @JvmStatic
        fun handleStreakClick(helper: FragStreakHelper, model: StreakModel, se: StreakEnum) {
           val data = helper.buddyData
            // Show dialog as per membership status
            if (data != null) {
                // A plain string compare, so any value but "1" counts as unpaid.
                val isPaidUser = data.isPaidUser == "1"
                if (model.isPositiveStreak == 2) {
                    if (isPaidUser) {
                        if (model.trips.isNotEmpty()) {
                            helper.showStreakFragment(model)
                        }
                    } else {
                        val dialog = DialogMemberShipClass().apply {
                            screenSourceEnum = MembershipModule.MembershipScreenSourceEnum.STREAK_BUDDY
                            actionSource = MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                            // buddyIdentity is left unset when the buddy id is empty.
                            if (data.userBuddyId.isNotEmpty()) buddyIdentity = data.userBuddyId
                        }
                        helper.showBuddyDialog(data, dialog)
                    }
                } else {
                    if (model.trips.isNotEmpty()) {
                        helper.showStreakFragment(model)
                    }
                }
            } else {
                val isFullAccess = AppUtils.hasFullAccess()
                if (model.isPositiveStreak == 2) {
                    if (isFullAccess) {
                        if (model.trips.isNotEmpty()) {
                            helper.showStreakFragment(model)
                        }
                    } else {
                        val dialog = DialogMemberShipClass().apply {
                            screenSourceEnum = MembershipModule.MembershipScreenSourceEnum.STREAK_ME
                            actionSource = MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                        }
                        helper.navigateWithMembership(PushNavigationClass(), dialog)
                    }
                } else {
                    if (model.trips.isNotEmpty()) {
                        helper.showStreakFragment(model)
                    }
                }
            }
            InsightAnalytics.ensureInitialized()
            val currentBuddyData = helper.buddyData
            // Source starts as ME and is overwritten with BUDDY, plus buddy_identity, when buddy
            // data exists at tap time.
            val properties = HashMap<String, Any?>().apply {
                put("source", SelectionEnum.ME.message)
                currentBuddyData?.let {
                    put("buddy_identity", it.userBuddyId)
                    put("source", SelectionEnum.BUDDY.message)
                }
                // Maps 1 to SAFE and 2 to LOCKED; any other value, including 0, is reported as
                // RISKY.
                when (model.isPositiveStreak) {
                    1 -> put("type", StreakEnum.SAFE.message)
                    2 -> put("type", StreakEnum.LOCKED.message)
                    else -> put("type", InsightModule.StreakEnum.RISKY.message)
                }
                // Only taps other than the SAFE and RISKY badges add an action. The current badge
                // passes CURRENT, so it gets action CURRENT.
                if (se != StreakEnum.SAFE && se != StreakEnum.RISKY) {
                    put("action", se.message)
                }
            }
            CleverTapTracker.getInstance()?.trackEvent(
                CleverTapConstant.CleverTapModule.INSIGHTS,
                properties,
                InsightModule.InsightEvents.STREAK_TAPPED
            )
        }
    }

    /**
     * The sheet is built on each call but shown only when no fragment with its class-name tag is
     * already in the child manager, so repeated taps don't stack sheets. It is also skipped once
     * the manager is destroyed.
     */
    fun showStreakFragment(model: StreakModel) {
        val dialog = StreakTripListBottomSheet(streak = model, buddy = buddyData)
        if (!childFragmentManager.isDestroyed) {
            // Show the sheet only if it is not already shown
            val tag = StreakTripListBottomSheet::class.java.name
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                dialog.show(childFragmentManager, tag)
            }
        }
    }

    /**
     * Assigns the lateinit binding; any use of binding before this throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragStreakHelperBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    @SuppressLint("SetTextI18n", "LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        streakList.clear()
        // Scoped to the activity, so other fragments in the same activity share these LiveData
        // values.
        viewModel = ViewModelProvider(requireActivity())[SharedInsightsViewModel::class.java]
        viewModel.streakList.observe(viewLifecycleOwner) { list ->
            list?.let {
                streakList = it
                InsightAnalytics.ensureInitialized()
                // Gets the buddyData value held at emission time. If buddy data arrives later, the
                // badges are not recomputed until the next streak emission.
                val (safeStreak, riskyStreak, calculatedOngoingStreak) = InsightAnalytics.getInstance().pickStreaks(streakList, buddyData, inCacheMode = false)

                safeStreak?.let {
                    val isPositive = it.isPositiveStreak
                    val imgSafeStreak = binding.imgSafeLongestStreak
                    val txtSafeStreak = binding.txtSafeLongestStreak
                    // Locked shows a lock with no number. Every other value shows the count with
                    // the green icon, so this badge never shows red.
                    if (isPositive == 2) {
                        txtSafeStreak.text = ""
                        imgSafeStreak.setImageResource(R.drawable.ic_streak_lock)
                    } else {
                        txtSafeStreak.text = it.streakValue.toString()
                        imgSafeStreak.setImageResource(R.drawable.ic_streak_green)
                    }
                    // The click handler on imgSafeLongestStreak reads this tag back; without a
                    // tag, the tap does nothing.
                    txtSafeStreak.tag = it
                }

               riskyStreak?.let {
                   val isPositive = it.isPositiveStreak
                   val imgRiskyStreak = binding.imgRiskyLongestStreak
                   val txtRiskyStreak = binding.txtRiskyLongestStreak
                   if (isPositive == 2) {
                       txtRiskyStreak.text = ""
                       imgRiskyStreak.setImageResource(R.drawable.ic_streak_lock)
                   } else {
                       txtRiskyStreak.text = it.streakValue.toString()
                       imgRiskyStreak.setImageResource(R.drawable.ic_streak_red)
                   }
                   txtRiskyStreak.tag = it
               }

                calculatedOngoingStreak?.let {
                    val imgCurrentStreak = binding.imgCurrentStreak
                    val txtCurrentStreak = binding.txtCurrentStreak
                    // Unlike the longest badges, the current badge has three states. For example,
                    // isPositiveStreak 0 with value 4 shows "4" on the red icon.
                    when (it.isPositiveStreak) {
                        1 -> {
                            txtCurrentStreak.text = it.streakValue.toString()
                            imgCurrentStreak.setImageResource(R.drawable.ic_streak_green)
                        }
                        2 -> {
                            txtCurrentStreak.text = ""
                            imgCurrentStreak.setImageResource(R.drawable.ic_streak_lock)
                        }
                        else -> {
                            txtCurrentStreak.text = "${it.streakValue}"
                            imgCurrentStreak.setImageResource(R.drawable.ic_streak_red)
                        }
                    }
                    txtCurrentStreak.tag = it
                }

                // Hands the adapter the same list object and redraws every item.
                adapter?.let { adapter ->
                    adapter.items = streakList
                    adapter.notifyDataSetChanged()
                }
                // Both runnables are posted to run on the RecyclerView's message queue after this
                // observer returns. They are posted again on every emission.
                binding.rcvStreak.post ( UiRunnable(2, this@FragStreakHelper,binding))
                binding.rcvStreak.post ( RefreshBuddyListTask(binding, 9))
                // Each emission adds one more scroll listener to the RecyclerView.
                binding.rcvStreak.addOnScrollListener(ScrollListener(this@FragStreakHelper, 4))
                // Number of items the arrows scroll by
                val scrollCount = 5
                // Going left re-enables the right arrow, then moves 5 items back, floored at 0.
                // Example: first visible 12 gives 7; first visible 3 gives 0.
                binding.imgStreakLeftArrow.setSafeClickListener {
                    binding.imgStreakRightArrow.isSelected = true
                    binding.imgStreakRightArrow.isEnabled = true
                    val lm = (binding.rcvStreak.layoutManager as LinearLayoutManager)
                    val target = (lm.findFirstVisibleItemPosition() - scrollCount).coerceAtLeast(0)
                    binding.rcvStreak.scrollToPosition(target)
                }
                binding.imgStreakRightArrow.setSafeClickListener {
                    val lm = (binding.rcvStreak.layoutManager as LinearLayoutManager)
                    // Goes 5 past the last visible item, capped at the last index. Example: last
                    // visible 10 of 30 items gives 15; 28 gives 29. With no adapter, the size
                    // counts as 1, so the cap is 0.
                    val target = (lm.findLastVisibleItemPosition() + scrollCount).coerceAtMost((adapter?.items?.size ?: 1) - 1)
                    binding.rcvStreak.scrollToPosition(target)
                }
                binding.imgSafeLongestStreak.setSafeClickListener {
                    val streak = binding.txtSafeLongestStreak.tag as? StreakModel
                    streak?.let { handleStreakClick(this@FragStreakHelper, it,
                        InsightModule.StreakEnum.SAFE
                    )
                    }
                }
                binding.imgCurrentStreak.setSafeClickListener {
                    val streak = binding.txtCurrentStreak.tag as? StreakModel
                    streak?.let { handleStreakClick(this@FragStreakHelper, it,
                        InsightModule.StreakEnum.CURRENT
                    ) }
                }
                binding.imgRiskyLongestStreak.setSafeClickListener {
                    val streak = binding.txtRiskyLongestStreak.tag as? StreakModel
                    streak?.let { handleStreakClick(this@FragStreakHelper, it,
                        InsightModule.StreakEnum.RISKY
                    ) }
                }
            }
        }
        // Null values are ignored here, so the reset below never clears buddyData.
        viewModel.buddyData.observe(viewLifecycleOwner) {
            it?.let {
                buddyData = it
            }
        }
        // Clears values left in the shared view model by an earlier screen. Both observers ignore
        // null, so the badges wait for the next real emission.
        viewModel.streakList.value = null
        viewModel.buddyData.value = null
        // Starting selected states of the badges: the safe and current badges are selected, the
        // risky badge is not.
        binding.imgSafeLongestStreak.isSelected = true
        binding.imgCurrentStreak.isSelected = true
        binding.imgRiskyLongestStreak.isSelected = false
        // LiveData delivers to viewLifecycleOwner observers only once it is started, which comes
        // after onViewCreated returns. So the adapter exists before the first real emission
        // reaches the observer.
        adapter = MultiTypeAdapter(CompositeCallback(this@FragStreakHelper))
        binding.rcvStreak.apply {
            // Keeps any layout manager already set on the RecyclerView and only falls back to the
            // lazy horizontal one.
            if (layoutManager == null) {
                this.layoutManager = this@FragStreakHelper.layoutManager
            }
            adapter = this@FragStreakHelper.adapter
        }
        // Attach SnapHelper to make one item center on scroll
        LinearSnapHelper().attachToRecyclerView(binding.rcvStreak)
        //below is code for info icon of parent layout of my streak & buddy's streak
        binding.imgStreakInfo.setSafeClickListener {
            // Chooses the dialog from a local copy of buddyData: the "me" layout when null, the
            // buddy layout otherwise. The same copy decides the analytics source below.
            val app = App.getInstance()
            val activity = activity
            val buddyData = buddyData
            when(buddyData){
                null -> {
                    try {
                        app.dismissEditedTripDialog() // Close any existing dialog
                        val dialogView = LayoutInflater.from(activity).inflate(
                            R.layout.dialog_streak_info_me, null, false)

                        val dialogBuilder = AlertDialogBuilder(activity).apply {
                            setView(dialogView)
                        }

                        // Stored in the app-wide currentDialog slot, so only one such dialog is
                        // tracked at a time.
                        app.currentDialog = dialogBuilder.build()

                        val txtGotIt = dialogView.findViewById<TextView>(R.id.txtGotIt)

                        txtGotIt.setOnClickListener(DismissClickListener(app, 1))

                        app.currentDialog?.show()
                    } catch (e: Exception) {
                        // Inflate or show failures are printed and swallowed; the info-icon event
                        // below is still tracked.
                        e.printStackTrace()
                    }
                }
                else -> {
                    try {
                        // Close any existing dialog
                        app.dismissEditedTripDialog()

                        val dialogView = LayoutInflater.from(activity).inflate(
                            R.layout.dialog_streak_info_buddy, null, false
                        )

                        val dialogBuilder = AlertDialogBuilder(activity).apply {
                            setView(dialogView)
                        }

                        app.currentDialog = dialogBuilder.build()

                        val txtGotIt = dialogView.findViewById<TextView>(R.id.txtGotIt)
                        txtGotIt.setOnClickListener(DismissClickListener(app, 2))


                        // Set title and description
                        val titleView = dialogView.findViewById<TextView>(R.id.txtTitle)
                        val descView = dialogView.findViewById<TextView>(R.id.txtDesc)
                        val name = AppUtils.getFirstWord(buddyData.name)
                        titleView.text = "$name\u2019s Streaks"
                        descView.text = "Note: Only the last three months of $name\u2019s trip data are used to calculate streaks."


                        app.currentDialog?.show()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Same null test as above, so the dialog shown and the source logged always match.
            val source = when(buddyData){
                null -> InfoIconSource.MY_STREAK
                else -> InfoIconSource.BUDDY_STREAK
            }
            InsightAnalytics.ensureInitialized()
            InsightAnalytics.trackInfoIconTapped(source)
        }
        //below is code for info icon on top- right corner of Streak History text
        binding.imgStreakHistoryInfo.setSafeClickListener {
            // DialogMemberShipClass is reused here as a plain info dialog with fixed button text
            // and description; only the title changes with buddy mode.
            val dialog = DialogMemberShipClass().apply {
                btnTitle = "Got it!"
                description = "Each colored shield represents a completed streak \u2013 green if all trips scored 100 (Safe), orange if all trips scored below 100 (Risky). The number inside shows how many trips were in that streak. Tap a shield to see its trip details."
            }
            val buddyData = buddyData
            val source = when(buddyData){
                null -> {
                    dialog.title = "Your Streak History"
                    InfoIconSource.MY_STREAK_LIST
                }

                else -> {
                    val name = AppUtils.getFirstWord(buddyData.name)
                    dialog.title = "$name\u2019s Streak History"
                    InfoIconSource.BUDDY_STREAK_LIST
                }
            }
            // Shown through the App helper with the hosting activity; the source is tracked after
            // the dialog is requested.
            App.getInstance().showPassengerModeDialog(activity, dialog)
            InsightAnalytics.ensureInitialized()
            InsightAnalytics.trackInfoIconTapped(source)
        }

    }
}
