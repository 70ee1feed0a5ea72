// Stand-in for the paywall SDK's promotional offer of a plan (io.fenteno.models.PLYPromoOffer).
package io.fenteno.models

data class PLYPromoOffer(
    val publicId: String? = null,
    val vendorId: String? = null,
    val storeOfferId: String? = null,
)
