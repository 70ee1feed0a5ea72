/*
 * Counts taps that land within 500 ms of the previous one and opens the improve-app dialog on the
 * owner fragment's activity once enough accumulate; a slower tap resets the count.
 */
package unnamed

import android.view.View

class ClickCounterListener(val owner: ProfileFragment) : View.OnClickListener {
    var clickCount: Long = 0
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 500L) {
            clickCount++
            clickCount++
            if (clickCount >= 15) {
                clickCount = 0
                TripLogReporter.getInstance().showImproveAppDialog(owner.requireActivity())
            }
        } else {
            clickCount = 0
        }
        lastClickTime = currentTime
    }
}
