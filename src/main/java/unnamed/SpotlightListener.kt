package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * Told when a spotlight has been shown, so it is not shown again, and when it is dismissed. Both
 * are no-ops unless an implementer overrides them.
 */
interface SpotlightListener : SpotlightCallback {
    fun markSpotlightShown(model: SpotlightModel?) {}

    // The tour's step-ended report (SpotlightCallback) is the same event under the tour's name.
    override fun onSpotlightShown(spotlightModel: SpotlightModel) = markSpotlightShown(spotlightModel)

    fun onSpotlightDismissed(model: SpotlightModel?) {}
}
