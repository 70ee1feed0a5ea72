// Stand-in for the paywall SDK's subscription offer type (io.fenteno.ext.PLYOfferType).
package io.fenteno.ext

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PLYOfferType {
    @SerialName("free_trial") FREE_TRIAL,
    @SerialName("intro_offer") INTRO_OFFER,
    @SerialName("promo_code") PROMO_CODE,
    @SerialName("promotional_offer") PROMOTIONAL_OFFER,
    @SerialName("none") NONE,
}
