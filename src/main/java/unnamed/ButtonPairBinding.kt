package unnamed

import android.view.View

/**
 * A screen's pair of buttons that typing enables (ButtonPairTextWatcher).
 */
interface ButtonPairBinding {
    val primaryButton: View
    val secondaryButton: View
}
