// Stand-in for the paywall SDK's presentation cache (io.fenteno.managers.PLYPresentationManager): the presentation last fetched for each placement.
package io.fenteno.managers

import io.fenteno.models.PLYInternalPresentation

object PLYPresentationManager {
    /** How long a fetched presentation stays usable. */
    private const val CACHE_MILLIS = 60 * 60 * 1000L

    private val presentations = mutableMapOf<String, PLYInternalPresentation>()

    /** Keeps [presentation] as the one of [placementId] (content [contentId]). */
    @JvmStatic
    fun a(placementId: String, contentId: String, presentation: PLYInternalPresentation): PLYInternalPresentation {
        val kept = presentation.copy(placementId = placementId, contentId = contentId)
        synchronized(presentations) { presentations[placementId] = kept }
        return kept
    }

    /** True when a presentation fetched at [fetchedAt] is too old to show. */
    @JvmStatic
    fun b(fetchedAt: Long): Boolean = System.currentTimeMillis() - fetchedAt > CACHE_MILLIS

    fun presentation(placementId: String): PLYInternalPresentation? = synchronized(presentations) {
        presentations[placementId]?.takeUnless { b(it.fetchedAt) }
    }
}
