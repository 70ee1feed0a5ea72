package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Back-press handler that switches on kind; kind 0 closes the activity it was added for.
 */
class BackPressCallback(val target: Any?, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as Activity).finish()
        }
    }
}
