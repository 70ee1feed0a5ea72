package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * Told when a spotlight has been shown, so it is not shown again, and when it is dismissed. Both
 * are no-ops unless an implementer overrides them.
 */
interface SpotlightListener {
    fun markSpotlightShown(model: SpotlightModel?) {}

    fun onSpotlightDismissed(model: SpotlightModel?) {}
}
