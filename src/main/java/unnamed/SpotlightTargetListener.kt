package unnamed

import com.bellezo.app.framework.SpotlightModel
import com.takusemba.spotlight.OnTargetListener

/**
 * Passes one spotlight step's start and end on to the tour's callback, with the step's model.
 */
class SpotlightTargetListener(
    private val callback: SpotlightCallback,
    private val model: SpotlightModel,
) : OnTargetListener {

    override fun onStarted() {
        callback.onSpotlightStarted(model)
    }

    override fun onEnded() {
        callback.onSpotlightShown(model)
    }
}
