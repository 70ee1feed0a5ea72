package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.bellezo.app.activities.inbox.ActAppInbox

/**
 * Inbox pager (kind 0): when a tab's page is shown, its unread messages are marked read on the
 * main thread (ActionRunnable3 variant 0 finds the page by the pager's "f" + position tag).
 */
class PageChangeListener(private val owner: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val activity = owner as ActAppInbox
        activity.mainHandler.post(ActionRunnable3(activity, null, position, 0))
    }
}
