// Stand-in for the paywall SDK's store side of a plan (Play Billing ProductDetails with the plan's base plan).
package io.fenteno.models

import com.android.billingclient.api.ProductDetails

class PLYStoreProduct(
    @Transient val productDetails: ProductDetails,
    val basePlanId: String?,
) {
    val name: String = productDetails.name

    fun productId(): String = productDetails.productId

    /** The first pricing phase of the base plan (subscriptions) or the one-time price; null if the store gave none. */
    fun price(): String? {
        productDetails.oneTimePurchaseOfferDetails?.let { return it.formattedPrice }
        val offer = productDetails.subscriptionOfferDetails
            ?.firstOrNull { it.basePlanId == basePlanId && it.offerId == null }
            ?: productDetails.subscriptionOfferDetails?.firstOrNull()
        return offer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
    }
}
