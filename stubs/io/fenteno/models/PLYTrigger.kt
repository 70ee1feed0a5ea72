// Stand-in for the paywall SDK's campaign trigger (io.fenteno.models.PLYTrigger): an event name, the campaigns it concerns and the actions to run.
package io.fenteno.models

import io.fenteno.views.presentation.models.Action
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PLYTrigger(
    val event: String? = null,
    @SerialName("campaigns") val campaignsId: List<String> = emptyList(),
    val actions: List<Action> = emptyList(),
)
