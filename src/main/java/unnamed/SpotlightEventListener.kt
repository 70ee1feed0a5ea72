package unnamed

import com.bellezo.app.activities.application.App
import com.takusemba.spotlight.OnSpotlightListener

/**
 * The whole tour's listener: while a tour shows, App.isSpotlightShowing says so (the family map's
 * SOS card waits for it); each step's SpotlightTargetListener tells the callback what happened.
 * A tour that ends after the next one started leaves the flag to that one.
 */
class SpotlightEventListener : OnSpotlightListener {
    override fun onStarted() {
        showing = this
        App.instance.isSpotlightShowing = true
    }

    override fun onEnded() {
        if (showing === this) App.instance.isSpotlightShowing = false
    }

    companion object {
        private var showing: SpotlightEventListener? = null
    }
}
