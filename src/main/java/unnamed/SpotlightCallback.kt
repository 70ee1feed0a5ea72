package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * Told when a spotlight step starts and when its target is tapped.
 */
interface SpotlightCallback {
    fun onSpotlightStarted(spotlightModel: SpotlightModel)

    fun onSpotlightTapped(sm: SpotlightModel)
}
