package unnamed

import com.bellezo.app.activities.sos.ActSosButton

/**
 * Gives the SOS button view (CustomImageView) the screen it sits on.
 */
interface SosActivityHolder {
    val sosButton: ActSosButton?
}
