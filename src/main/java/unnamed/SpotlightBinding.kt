package unnamed

import android.view.View

/**
 * A settings screen binding with the view a push's spotlight points at (SettingsSpotlightTask).
 */
interface SpotlightBinding {
    val spotLightTarget: View
}
