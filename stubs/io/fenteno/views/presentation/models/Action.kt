// Stand-in for the paywall SDK's action model (io.fenteno.views.presentation.models.Action): what a button or campaign trigger does.
package io.fenteno.views.presentation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val type: String? = null,
    val url: String? = null,
    @SerialName("placement_id") val placementId: String? = null,
    @SerialName("plan_id") val planId: String? = null,
)
