// Stand-in for the paywall SDK's paywall button actions (io.fenteno.ext.PLYPresentationAction) and their parameters.
package io.fenteno.ext

import android.net.Uri
import io.fenteno.models.PLYPlan

enum class PLYPresentationAction { CLOSE, LOGIN, NAVIGATE, PURCHASE, RESTORE, OPEN_PRESENTATION, PROMO_CODE }

data class PLYPresentationActionParameters(
    val url: Uri? = null,
    val plan: PLYPlan? = null,
    val presentation: String? = null,
)

data class PLYPresentationInfo(
    val contentId: String? = null,
    val presentationId: String? = null,
    val placementId: String? = null,
)
