package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * Quick-repeat tap tracking on a ViewAnimatorHolder (moved verbatim out of TouchHandler kind 2,
 * which nothing in the app constructs).
 */
class TapTouchHandler(@JvmField val target: Any) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return run {
            val holder = target as ViewAnimatorHolder
            if (event!!.action == MotionEvent.ACTION_UP) {
                // Example: ups at 1000 and 1250 ms give 250, so handleTap sees isDoubleTap
                // still true; any tap leaves it true for the next one.
                val elapsed = System.currentTimeMillis() - holder.lastTapTime
                // Taps more than 300 ms apart (or with the clock gone back) do not count as a quick repeat
                if (elapsed !in 0L..300L) {
                    holder.isDoubleTap = false
                }
                holder.handleTap()
                holder.isDoubleTap = true
                holder.lastTapTime = System.currentTimeMillis()
            }
            false
        }
    }
}
