package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.bellezo.app.activities.trip.ActFavPlaces

/**
 * Back-press handler that switches on kind; kind 0 closes the activity it was added for, kind 1
 * closes a saved place's screen, reporting a rename (ActFavPlaces.onComplete).
 */
class BackPressCallback(val target: Any?, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as Activity).finish()
            1 -> (target as ActFavPlaces).onComplete()
        }
    }
}
