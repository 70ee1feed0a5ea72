// Stand-in for the paywall SDK's common top-level helpers (io.fenteno.common: plyString, getDeviceType, Action.start).
package io.fenteno.common

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import io.fenteno.ext.PLYLogger
import io.fenteno.views.presentation.models.Action

fun Context.plyString(id: Int): String = getString(id)

/** "TV" on a television, else "MOBILE". */
fun getDeviceType(context: Context): String {
    val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
    return if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) "TV" else "MOBILE"
}

/** Runs a campaign action; the stand-in has no presentation server, so an action only names what it would show. */
suspend fun Action.start(event: String, campaignIds: List<String>) {
    PLYLogger.d("Campaign action $type for event $event, campaigns $campaignIds (placement $placementId)")
}
