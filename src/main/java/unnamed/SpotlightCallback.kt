package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * The steps of a spotlight walk-through that MultiTargetHandler.showSpotlight drives. Its
 * callbacks name the steps in several ways; each is a no-op default here, and a callback
 * overrides the ones it needs.
 */
interface SpotlightCallback {
    fun onSpotlightStarted(spotlightModel: SpotlightModel) {}

    fun onSpotlightShown(spotlightModel: SpotlightModel) {}

    fun onSpotlightTapped(sm: SpotlightModel) {}

    fun onSpotlightEnded(model: SpotlightModel) {}

    fun showSpotlightSteps(spotlightModel: SpotlightModel) {}

    fun showTripSpotlights(model: SpotlightModel) {}
}
