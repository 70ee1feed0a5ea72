package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * What a spotlight prompt reports to: dismissed, or confirmed with the spotlight to show.
 */
interface SpotlightController {
    fun onDismissed()

    fun showSpotlight(model: SpotlightModel?)
}
