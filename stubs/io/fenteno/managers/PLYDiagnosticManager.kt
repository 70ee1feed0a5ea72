// Stand-in for the paywall SDK's diagnostics (io.fenteno.managers.PLYDiagnosticManager): gathers the device facts the SDK reports; with no paywall server they are only logged.
package io.fenteno.managers

import android.os.Build
import io.fenteno.ext.PLYLogger

object PLYDiagnosticManager {

    private val diagnostics: Map<String, String> by lazy { b() }

    /** Reports the diagnostics of this session. */
    @JvmStatic
    fun a() {
        PLYLogger.internalLog("Diagnostics: $diagnostics (session ${PLYSessionManager.numberOfAppSessions})")
    }

    /** The device facts: model, OS version and app package. */
    @JvmStatic
    fun b(): Map<String, String> = mapOf(
        "device" to "${Build.MANUFACTURER} ${Build.MODEL}",
        "os_version" to Build.VERSION.RELEASE.orEmpty(),
        "app" to (PLYManager.safeContext?.packageName ?: ""),
    )
}
