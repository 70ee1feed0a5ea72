package unnamed

import com.takusemba.spotlight.OnSpotlightListener

/**
 * The whole tour's listener: the tour's start and end ask nothing of the app, since each step's
 * SpotlightTargetListener tells the callback what happened.
 */
class SpotlightEventListener : OnSpotlightListener {
    override fun onStarted() {}

    override fun onEnded() {}
}
