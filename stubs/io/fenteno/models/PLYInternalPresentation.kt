// Stand-in for the paywall SDK's presentation record (io.fenteno.models.PLYInternalPresentation): which presentation a placement shows and when it was fetched.
package io.fenteno.models

data class PLYInternalPresentation(
    val id: String? = null,
    val placementId: String? = null,
    val contentId: String? = null,
    val fetchedAt: Long = System.currentTimeMillis(),
)
