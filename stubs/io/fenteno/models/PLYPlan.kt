// Stand-in for the paywall SDK's plan model (io.fenteno.models.PLYPlan): one purchasable plan of a product.
package io.fenteno.models

import io.fenteno.ext.DistributionType

data class PLYPlan(
    val publicId: String? = null,
    val vendorId: String? = null,
    val name: String? = null,
    val store_product_id: String? = null,
    val basePlanId: String? = null,
    val type: DistributionType = DistributionType.RENEWING_SUBSCRIPTION,
    val promoOffers: List<PLYPromoOffer>? = null,
    var storeProduct: PLYStoreProduct? = null,
) {
    fun getPromoOffer(vendorId: String): PLYPromoOffer? = promoOffers?.find { it.vendorId == vendorId }
}
