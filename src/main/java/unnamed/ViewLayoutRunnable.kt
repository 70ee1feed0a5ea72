/*
 * Resets one TextView of an ActCheckInBinding to parent width and content height. Kind 0 picks
 * extra, kind 1 picks tertiary, and any other value picks items.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class ViewLayoutRunnable(val binding: ActCheckInBinding, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // LinearLayout.LayoutParams are built with MATCH_PARENT width and WRAP_CONTENT
                // height, so the text fills the row and grows with its content.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (binding.extra as TextView).let {
                    // Assigning layoutParams makes the view request a new layout pass.
                    it.layoutParams = params
                    // The redraw request follows the size change so the text is painted at its new
                    // bounds.
                    it.invalidate()
                }
            }
            1 -> {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (binding.tertiary as TextView).let {
                    // Same reset as kind 0, applied to the tertiary field.
                    it.layoutParams = params
                    it.invalidate()
                }
            }
            else -> {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (binding.items as TextView).let {
                    // Same reset, applied to items for every kind other than 0 and 1.
                    it.layoutParams = params
                    it.invalidate()
                }
            }
        }
    }
}
