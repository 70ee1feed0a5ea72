// Stand-in for the paywall SDK's subscription record (io.fenteno.models.PLYSubscription) as the server sends it.
package io.fenteno.models

import io.fenteno.ext.PLYEnvironment
import io.fenteno.ext.PLYOfferType
import io.fenteno.ext.PLYSubscriptionStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PLYSubscription(
    val id: String? = null,
    @SerialName("plan_id") val planId: String? = null,
    val environment: PLYEnvironment = PLYEnvironment.PRODUCTION,
    @SerialName("offer_type") val offerType: PLYOfferType? = null,
    @SerialName("status") val subscriptionStatus: PLYSubscriptionStatus? = null,
    @SerialName("next_renewal_at") val nextRenewalAt: String? = null,
    @SerialName("purchased_at") val purchasedAt: String? = null,
    @Transient val plan: PLYPlan? = null,
)
