package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * Told when a spotlight target starts, when it is shown, and when the whole spotlight is done.
 */
interface OnTargetStateChangedListener : SpotlightCallback {
    fun onComplete()

    override fun onSpotlightStarted(spotlightModel: SpotlightModel)

    override fun onSpotlightShown(spotlightModel: SpotlightModel)
}
