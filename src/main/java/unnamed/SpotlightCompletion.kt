package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * Ends the buddy detail walk-through: when its last spotlight step ends, the screen's spotlight
 * flag is cleared and the intro view hidden.
 */
class SpotlightCompletion(private val fragment: BuddyDetailFragment) : SpotlightCallback {
    override fun onSpotlightEnded(model: SpotlightModel) {
        fragment.dismissPrompt()
    }
}
