package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * Span over the highlighted word of a driving log line; a tap runs the open-screen action of the
 * listener the line was given (the drives list, or the insights screen).
 */
class HeaderActionSpan(val fragment: DrivingLogFragment, val action: Any) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (action) {
            is DriveScreenOpener -> action.openDriveScreen()
            is ActionCompleteCallback -> action.openDriveScreenFromLog()
            is DriveLogListener -> action.onOpenDriveScreen()
        }
    }
}
