package unnamed

import android.view.View

/**
 * A screen binding with the view a settings spotlight points at.
 */
interface SpotlightBinding {
    val spotLightTarget: View
}
