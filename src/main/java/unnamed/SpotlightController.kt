package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * What a spotlight prompt (SpotlightPromptHandler) reports to: the prompt was dismissed, or the
 * user confirmed and the spotlight is to be shown.
 */
interface SpotlightController {
    fun onDismissed()

    fun showSpotlight(model: SpotlightModel?)
}
