// Stand-in for the paywall SDK's subscription with its plan and product (io.fenteno.models.PLYSubscriptionData).
package io.fenteno.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PLYSubscriptionData(
    val data: PLYSubscription,
    @Transient val plan: PLYPlan? = null,
    @Transient val product: PLYProduct? = null,
)
