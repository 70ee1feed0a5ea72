package unnamed

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bellezo.app.R

/**
 * One Runnable serves several posted actions. variant picks the action, and primary, secondary and
 * index change meaning per variant. Each constructor must supply the types that run() casts to.
 */
class ActionRunnable3 : Runnable {
    var index: Int = 0
    private var primary: Any? = null
    var secondary: Any? = null
    // Selects which of the bundled actions run() performs
    private var variant: Int = 0

    constructor()
    constructor(value: Any?, index: Int, parcelable: Parcelable?, variant: Int) : this() {
        this.variant = variant
        this.primary = value
        this.index = index
        this.secondary = parcelable
    }

    /**
     * The arguments come second first, so the primary value is the second parameter.
     */
    constructor(second: Any?, first: Any?, index: Int, variant: Int) : this() {
        this.variant = variant
        this.secondary = second
        this.primary = first
        this.index = index
    }


    override fun run() {
        when (variant) {
            0 -> {
                val fragment = (secondary as FragmentActivity).supportFragmentManager
                        .findFragmentByTag("f$index")
                if (fragment != null && fragment is InboxPageFragment) {
                    // Only indices 0 to 2 apply a filter. Any other index still schedules the
                    // follow-up.
                    when (index) {
                        0 -> fragment.filterMessages((secondary as FragmentActivity).getString(R.string.updates))
                        1 -> fragment.filterMessages((secondary as FragmentActivity).getString(R.string.tips))
                        2 -> fragment.filterMessages((secondary as FragmentActivity).getString(R.string.rewards))
                    }
                    // This runs 1500 ms later on the main looper. It is never scheduled when the
                    // tagged fragment is missing or is not an InboxPageFragment.
                    Handler(Looper.getMainLooper()).postDelayed(DeferredRunnable(this, 3), 1500)
                }
            }
            // Here index is the typeface style, not a position.
            1 -> (secondary as TextView).setTypeface(primary as Typeface, index)
            else -> {
            }
        }
    }

    /**
     * Variant 0, later (DeferredRunnable): hides the unread badge of the inbox tab at index, whose
     * messages were marked read.
     */
    fun hideUnreadBadge() {
        val activity = secondary as com.bellezo.app.activities.inbox.ActAppInbox
        val tab = activity.binding?.let { (it.queue as com.bellezo.app.helper.CustomTabLayout).getTabAt(index) }
        tab?.customView?.findViewById<View>(R.id.txtUnreadCount)?.visibility = View.GONE
    }
}
