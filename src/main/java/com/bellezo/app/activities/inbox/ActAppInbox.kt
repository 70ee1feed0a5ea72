/*
 * Builds the in-app inbox screen. It inflates the layout and looks up three required views,
 * throwing `NullPointerException` that names the first one missing. It reads every CleverTap inbox
 * message, wraps each in a `CTInBoxModel`, and splits them into updates, tips and rewards lists by
 * matching each message's tags against the tab title strings. Each list becomes an
 * `InboxPageFragment` in a `ViewPager2` that is linked to the `CustomTabLayout` by
 * `TabLayoutMediator`. Tabs whose list holds an unread message get a badge.
 */
package com.bellezo.app.activities.inbox

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.CTInBoxModel
import com.bellezo.app.helper.CustomTabLayout

import java.util.Objects

import unnamed.CleverTapTracker as Analytics
import unnamed.AnalyticsDispatchTask
import unnamed.Durations
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.InboxPageFragment
import androidx.recyclerview.widget.PagerSnapHelper
import unnamed.InboxPagerAdapter
import unnamed.InboxMessageAdapter as InboxStyle
import unnamed.OtoMessageHolder
import unnamed.CallbackDispatcher5
import unnamed.RequestDispatcher
import unnamed.ScreenClickListener
import unnamed.ActionRunnable3 as TabSelectionListener
import unnamed.ViewFinder

class ActAppInbox : ActBase() {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the root, back button, pager and tab layout. As the casts below show, `inFlight` is
     * the back button, `readyQueue` is the pager and `queue` is the tab layout.
     */
    @JvmField
    var binding: RequestDispatcher? = null
    /**
     * Filled only while empty, so a second pass through onCreate on the same instance does not add
     * the three pages again.
     */
    @JvmField
    val pageItems = ArrayList<InboxPageFragment>()
    @JvmField
    val tabTitleIds =
        intArrayOf(R.string.updates, R.string.tips, R.string.rewards)
    @JvmField
    var tabCallback: TabSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_app_inbox, null, false)
        // Set to each id just before its lookup. After a failed lookup it therefore names the
        // missing view; for example, if the back button is found but the pager is not, the
        // exception names `pagerInbox`.
        var missingViewId = R.id.imgBack
        val backButton = ViewFinder.findChildViewById(view, R.id.imgBack) as ImageView?
        if (backButton != null) {
            missingViewId = R.id.pagerInbox
            val pager = ViewFinder.findChildViewById(view, R.id.pagerInbox) as ViewPager2?
            if (pager != null) {
                missingViewId = R.id.tabMainInbox
                val tabLayout = ViewFinder.findChildViewById(view, R.id.tabMainInbox) as CustomTabLayout?
                if (tabLayout != null) {
                    val root = view as LinearLayout
                    binding = RequestDispatcher(root, backButton, pager, tabLayout, 1)
                    setContentView(root)
                    binding?.let {
                        (it.inFlight as ImageView).setOnClickListener(ScreenClickListener(this, 3))
                    }

                    // The shared instance is created lazily under the class lock, so concurrent
                    // callers get one instance.
                    val analytics = synchronized(Analytics::class.java) {
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        Analytics.instance
                    }
                    val ctNotificationInbox =
                        analytics?.getCleverTapApi(App.instance)?.getAllInboxMessages() as ArrayList<CTInboxMessage>

                    // All three lists first point to the same empty list. With no inbox messages,
                    // all three pages share that one empty list.
                    val incomingList = ArrayList<CTInBoxModel>()
                    var updatesList = incomingList
                    var tipsList = incomingList
                    var rewardsList = incomingList

                    if (!ctNotificationInbox.isEmpty()) {
                        for (i in ctNotificationInbox.indices) {
                            incomingList.add(
                                CTInBoxModel(
                                    ctNotificationInbox[i],
                                    InboxStyle(),
                                    PagerSnapHelper(),
                                    0
                                )
                            )
                        }
                        // A message goes into every list whose tab title string appears in its
                        // tags. A message with none of the three titles appears on no tab.
                        updatesList = ArrayList()
                        for (item in incomingList) {
                            if (item.ctInboxMessage.tags.contains(getString(R.string.updates))) {
                                updatesList.add(item)
                            }
                        }
                        tipsList = ArrayList()
                        for (item in incomingList) {
                            if (item.ctInboxMessage.tags.contains(getString(R.string.tips))) {
                                tipsList.add(item)
                            }
                        }
                        rewardsList = ArrayList()
                        for (item in incomingList) {
                            if (item.ctInboxMessage.tags.contains(getString(R.string.rewards))) {
                                rewardsList.add(item)
                            }
                        }
                    }

                    if (pageItems.isEmpty()) {
                        pageItems.add(InboxPageFragment(updatesList, 0))
                        pageItems.add(InboxPageFragment(tipsList, Durations.ADVICE))
                        pageItems.add(InboxPageFragment(rewardsList, Durations.OFFERS))
                    }

                    val inboxAdapter = InboxPagerAdapter(this)

                    // Swiping is disabled, so pages change only through the tabs or code.
                    binding?.let { (it.readyQueue as ViewPager2).isUserInputEnabled = false }
                    inboxAdapter.pages.addAll(pageItems)

                    // The limit equals the page count, 3, so no page is dropped when it goes off
                    // screen.
                    binding?.let { (it.readyQueue as ViewPager2).offscreenPageLimit = inboxAdapter.pages.size }
                    binding?.let { (it.readyQueue as ViewPager2).adapter = inboxAdapter }

                    binding?.let {
                        (it.readyQueue as ViewPager2).registerOnPageChangeCallback(
                            CallbackDispatcher5(this, 0)
                        )
                    }

                    // `attach()` requires the pager to already have an adapter, which is why this
                    // comes after the adapter is set.
                    binding?.let {
                        TabLayoutMediator(
                            it.queue as CustomTabLayout,
                            it.readyQueue as ViewPager2,
                            OtoMessageHolder(this, 1)
                        ).attach()
                    }

                    // Tab views are inflated before the `getTabAt` lookups so the badges have
                    // views to mark.
                    binding?.let { CustomTabLayout.inflateTabViews(it.queue as CustomTabLayout, this) }
                    val updatesTab = binding?.let { (it.queue as CustomTabLayout).getTabAt(0) }
                    if (updatesTab != null) {
                        // Each tab is checked only against its own list. For example, one unread
                        // message tagged only with tips marks the second tab alone.
                        if (hasUnreadMessages(updatesList)) binding?.let {
                            CustomTabLayout.showUnreadBadge(
                                updatesTab
                            )
                        }
                    }
                    val tipsTab = binding?.let { (it.queue as CustomTabLayout).getTabAt(1) }
                    if (tipsTab != null) {
                        if (hasUnreadMessages(tipsList)) binding?.let {
                            CustomTabLayout.showUnreadBadge(
                                tipsTab
                            )
                        }
                    }
                    val rewardsTab = binding?.let { (it.queue as CustomTabLayout).getTabAt(2) }
                    if (rewardsTab != null) {
                        if (hasUnreadMessages(rewardsList)) binding?.let {
                            CustomTabLayout.showUnreadBadge(
                                rewardsTab
                            )
                        }
                    }
                    // Posting to the pager runs `AnalyticsDispatchTask(0)` after the current
                    // layout pass.
                    binding?.let { (it.readyQueue as ViewPager2).post(AnalyticsDispatchTask(0)) }
                    return
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingViewId)
        )
    }

    companion object {

        /**
         * Casts each element to `CTInBoxModel` and returns true at the first unread message. An
         * empty list returns false.
         */
        @JvmStatic
        fun hasUnreadMessages(list: List<*>): Boolean {
            for (i in list.indices) {
                if (!(list[i] as CTInBoxModel).ctInboxMessage.isRead) {
                    Objects.toString((list[i] as CTInBoxModel).ctInboxMessage.tags)
                    return true
                }
            }
            return false
        }
    }
}
