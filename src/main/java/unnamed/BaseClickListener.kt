package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that lets one click through per second; a listener handles the click in
 * [onViewClick], or replaces [onClick] as a whole.
 */
abstract class BaseClickListener : View.OnClickListener {

    // A second before any click: the first click goes through even within the clock's first second.
    private var lastClickTime = -1000L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) return
        lastClickTime = now
        onViewClick(view)
    }

    open fun onViewClick(v: View) {}
}
