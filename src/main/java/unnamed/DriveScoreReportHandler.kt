package unnamed

import android.app.Activity

/**
 * What reported a speed limit: the drive score screen it was sent from.
 */
interface DriveScoreReportHandler {
    val activity: Activity?
}
