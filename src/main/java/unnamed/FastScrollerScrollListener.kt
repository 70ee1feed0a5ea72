/*
 * On each scroll, works out whether a scroll bar shows on each axis and where its thumbs sit and
 * how long they are; only type 1 does anything. Ranges and the minimum size come from the bar's
 * own RecyclerView, while the offsets come from the one that scrolled.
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

/**
 * RecyclerView's fast scroller thumb update on scroll, kind 1 of ScrollListener, moved out here;
 * the library's own copy runs inside the RecyclerView jar.
 */
class FastScrollerScrollListener(
    val target: Any,
    val type: kotlin.Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: kotlin.Int,
        dy: kotlin.Int,
    ) {
        when (type) {
            1 -> {
                val computeHorizontalScrollOffset =
                    recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val b1 = target as ScrollBar
                val computeVerticalScrollRange =
                    b1.recyclerView.computeVerticalScrollRange()
                val r = b1.height
                val a1 = b1.minimumRange
                // A vertical bar shows only when the content is taller than the bar's height and
                // that height is at least minimumRange; the horizontal test below is the same with
                // width.
                b1.verticalVisible =
                    computeVerticalScrollRange - r > 0 && r >= a1
                val computeHorizontalScrollRange =
                    b1.recyclerView.computeHorizontalScrollRange()
                val q = b1.width
                val z = computeHorizontalScrollRange - q > 0 && q >= a1
                b1.horizontalVisible = z
                val t = b1.verticalVisible
                // With neither axis showing the bar goes to state 0, set only if it is not already
                // there.
                if (!t && !z) {
                    if (b1.state != 0) {
                        b1.setState(0)
                    }
                } else {
                    if (t) {
                        val f1 = r.toFloat()
                        // Position maps the middle of the visible area onto the track, and length
                        // scales the height by its share of the content, capped at the height:
                        // height 1000, range 4000 and offset 1000 give position (500 + 1000) *
                        // 1000 / 4000 = 375 and length min(1000, 250) = 250.
                        b1.verticalThumbPosition =
                            ((f1 / 2.0f + computeVerticalScrollOffset.toFloat()) * f1 / computeVerticalScrollRange).toInt()
                        b1.verticalThumbLength =
                            java.lang.Math.min(r, (r * r) / computeVerticalScrollRange)
                    }
                    if (b1.horizontalVisible) {
                        val f1 = q.toFloat()
                        b1.horizontalThumbPosition =
                            ((f1 / 2.0f + computeHorizontalScrollOffset.toFloat()) * f1 / computeHorizontalScrollRange).toInt()
                        b1.horizontalThumbLength =
                            java.lang.Math.min(q, (q * q) / computeHorizontalScrollRange)
                    }
                    // The bar is moved to state 1 only from state 0 or 1; any other state is left
                    // as it is.
                    val v = b1.state
                    if (v == 0 || v == 1) {
                        b1.setState(1)
                    }
                }
            }
        }
    }
}
