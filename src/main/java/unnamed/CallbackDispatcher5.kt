/*
 * Routes ViewPager2 page events according to kind. With kind 1 the target is a list, and each
 * scroll, scroll-state and selection event is forwarded to every callback in it, in list order.
 * With kind 0 the target is an inbox activity, and only selection is handled. The tab text colours
 * are updated at once, and the activity's tab runnable is re-posted with a 300 ms delay, so quick
 * successive swipes leave one pending run for the last position. Any other kind ignores every
 * event.
 */
package unnamed

import com.bellezo.app.activities.inbox.ActAppInbox
import com.bellezo.app.helper.CustomTabLayout
import java.util.ConcurrentModificationException
import androidx.viewpager2.widget.ViewPager2

/**
 * A page change callback whose target depends on the kind: 0 is an ActAppInbox and 1 is a list of
 * ViewPager2.OnPageChangeCallback. If the target does not match the kind, the cast throws.
 */
class CallbackDispatcher5(
    val target: Any,
    val kind: Int
) : ViewPager2.OnPageChangeCallback() {

    // Kind 1 forwards every event to a list of callbacks
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)

    /**
     * Kind 0 has no branch here, so the inbox ignores scroll-state changes.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (this.kind) {
            1 -> {
                try {
                    val callbacks = this.target as ArrayList<*>
                    // The range is built once from the size when the loop starts. Each element is
                    // cast to OnPageChangeCallback, so an entry of any other type fails with
                    // ClassCastException.
                    for (index in 0 until callbacks.size) {
                        (callbacks[index] as ViewPager2.OnPageChangeCallback).onPageScrollStateChanged(state)
                    }
                } catch (concurrentModificationException: ConcurrentModificationException) {
                    // The exception is rewrapped so callers see IllegalStateException, with the
                    // original kept as its cause.
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        concurrentModificationException
                    )
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (this.kind) {
            1 -> {
                try {
                    val callbacks = this.target as ArrayList<*>
                    for (index in 0 until callbacks.size) {
                        (callbacks[index] as ViewPager2.OnPageChangeCallback).onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (concurrentModificationException: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        concurrentModificationException
                    )
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (this.kind) {
            0 -> {
                val activity: ActAppInbox? = target as ActAppInbox
                try {
                    // A null binding skips only the recolouring; the runnable below is still
                    // scheduled.
                    val binding = activity!!.binding
                    if (binding != null) {
                        val customTabLayout = binding.queue as CustomTabLayout?
                        if (customTabLayout != null) {
                            customTabLayout.applyTabTextColor(customTabLayout, position)
                        }
                    }
                    // One runnable is reused per activity. Removing it first drops any post still
                    // waiting, and then its index and secondary are updated so the next run uses
                    // the newest position.
                    if (activity!!.tabCallback != null) {
                        activity!!.mainHandler.removeCallbacks(activity!!.tabCallback!!)
                        activity!!.tabCallback!!.index = position
                        activity!!.tabCallback!!.secondary = activity
                    } else {
                        val inboxBinding = activity!!.binding
                        // The first selection creates the runnable with the current binding and
                        // position, and stores it on the activity for later reuse.
                        val newCallback = ActionRunnable3(activity, inboxBinding, position, 0)
                        activity!!.tabCallback = newCallback
                    }
                    if (activity!!.tabCallback != null) {
                        // Example: selecting page 1 and then page 2 within 300 ms cancels the
                        // first post. Only one run happens, with index 2, 300 ms after the second
                        // selection.
                        activity!!.mainHandler.postDelayed(activity!!.tabCallback!!, 300)
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception from recolouring or scheduling is printed and swallowed rather
                    // than passed to the pager.
                    e.printStackTrace()
                }
            }

            1 -> {
                try {
                    val callbacks = this.target as ArrayList<*>
                    for (index in 0 until callbacks.size) {
                        (callbacks[index] as ViewPager2.OnPageChangeCallback).onPageSelected(position)
                    }
                } catch (concurrentModificationException: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        concurrentModificationException
                    )
                }
            }
        }
    }
}
