/*
 * Reacts to RecyclerView scrolling on several screens, chosen by the type code given at
 * construction, with target cast to that screen's class. When scrolling stops, type 4 updates the
 * streak arrows and type 5 starts video playback. While scrolling, types 0, 2 and 3 page in more
 * items. Each of them records the layout's item count, compares it with the last visible position
 * and, when its guard flags are clear and a threshold is met, sets a flag before starting the load
 * so that later scroll events do not repeat it.
 */
package unnamed

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.fragments.insights.FragStreakHelper
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass

class ScrollListener(
    val target: Any,
    val type: kotlin.Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: kotlin.Int,
    ) {
        when (type) {
            4 -> {
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so the arrows update only once
                // scrolling stops.
                if (newState == 0) {
                    val b1 = target as FragStreakHelper
                    val c = b1.binding
                    val d1 = b1.adapter
                    var z = false
                    // With no adapter the count is 0, so the right arrow ends up disabled.
                    val i1 = if (d1 != null) d1.items.size else 0
                    val layoutManager = c.rcvStreak.layoutManager
                    val manager = layoutManager as LinearLayoutManager
                    val d = manager.findFirstCompletelyVisibleItemPosition()
                    val e = manager.findLastCompletelyVisibleItemPosition()
                    val z1: kotlin.Boolean
                    // The left arrow is live when the first fully visible item is not item 0, and
                    // the right arrow when the last fully visible item comes before the final one.
                    // For example, 10 items with items 0 to 3 fully shown leaves left off and
                    // right on.
                    if (d > 0) {
                        z1 = true
                    } else {
                        z1 = false
                    }
                    if (e < i1 - 1) {
                        z = true
                    }
                    c.imgStreakLeftArrow.isEnabled = z1
                    c.imgStreakLeftArrow.isSelected = z1
                    c.imgStreakRightArrow.isEnabled = z
                    c.imgStreakRightArrow.isSelected = z
                    return
                }
            }
            5 -> {
                if (newState == 0) {
                    (target as com.clevertap.android.sdk.customviews.MediaPlayerRecyclerView).playVideo()
                    return
                }
            }
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: kotlin.Int,
        dy: kotlin.Int,
    ) {
        when (type) {
            0 -> {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls, with positive dy, can trigger a page load here.
                if (dy > 0) {
                    val b1 = target as ActOtherNotificationList
                    val layoutManager = b1.recyclerView.layoutManager!!
                    b1.pageIndex = layoutManager.itemCount
                    val c1 =
                        (b1.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Loads when the item count is within pageSize of the last visible position:
                    // with pageSize 10, 20 items and item 12 last visible, 20 <= 22, so it loads.
                    if (!b1.isLoading && !b1.hasMore && b1.pageIndex <= c1 + b1.pageSize) {
                        if (b1.canLoadMore()) {
                            // Set before loading so that later scroll events fail the !hasMore
                            // check and do not request another page.
                            b1.hasMore = true
                            val nhc = NotificationHistoryClass()
                            nhc.type = "500"
                            nhc.message = b1.getString(R.string.new_)
                            val i2 = b1.notifications
                            // Entries equal to the header items typed 500 and 501 are removed, so
                            // they are not counted in the offset passed to loadPage.
                            i2.remove(nhc)
                            val nhc1 = NotificationHistoryClass()
                            nhc1.type = "501"
                            nhc1.message = b1.getString(R.string.earlier)
                            i2.remove(nhc1)
                            b1.loadPage(i2.size)
                        }
                    }
                }
            }
            2 -> {
                super.onScrolled(recyclerView, dx, dy)
                // Unlike the other branches, a dy of 0 also passes, so a callback without movement
                // can trigger a refresh.
                if (dy >= 0) {
                    val b1 = target as BuddyTripFragment
                    val layoutManager = b1.recyclerView.layoutManager!!
                    b1.scrollPosition = layoutManager.itemCount
                    val c1 =
                        (b1.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (!b1.isLoading && !b1.mAutoRefresh) {
                        val position = b1.scrollPosition
                        val c: Int = c1 + 3
                        // Triggers within 3 items of the end, and only for lists of at least 10
                        // items: 15 items with item 12 last visible gives 15 <= 15, which passes.
                        if (position <= c && position >= 10) {
                            b1.mAutoRefresh = true
                            val ptnc =
                                PastTripNotificationClass()
                            // A progress row is appended to the pending items, and the adapter is
                            // told that only the last position changed.
                            ptnc.isShowProgress = true
                            val c =
                                b1.pendingItems
                            c.add(ptnc)
                            b1.tripAdapter?.setTrips(c)
                            b1.tripAdapter?.notifyItemChanged(c.size - 1)
                            val e: Handler = b1.mainHandler
                            val ix = b1.refreshRunnable
                            // Any queued refreshRunnable is removed first so that repeated
                            // triggers do not stack runs; one run follows 500 ms later.
                            e.removeCallbacks(ix)
                            e.postDelayed(ix, 500.toLong())
                            return
                        }
                    }
                }
            }
            3 -> {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val b1 = target as TripListFragment
                    val layoutManager = b1.tripRecycler!!.layoutManager!!
                    b1.pendingIndex = layoutManager.itemCount
                    val c1 =
                        (b1.tripRecycler!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // reloadPending and firstLoad both block paging, and firstLoad is set below so
                    // that each trigger starts one load.
                    if (!b1.reloadPending && !b1.firstLoad) {
                        val index = b1.pendingIndex
                        if (index <= c1 + 5) {
                            // Needs at least 100 items, with the end within 5 of the last visible
                            // item: 100 items with item 96 last visible passes.
                            if (index >= 100) {
                                b1.firstLoad = true
                                b1.loadTrips(b1.trips.size)
                                return
                            }
                        }
                    }
                }
            }
            else -> {
                // Other types, including 4 and 5, only forward to the default handler.
                super.onScrolled(recyclerView, dx, dy)
                return
            }
        }
    }
}
