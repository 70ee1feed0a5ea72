// Stand-in for the paywall SDK's product model (io.fenteno.models.PLYProduct) and its plan lookup.
package io.fenteno.models

data class PLYProduct(
    val publicId: String? = null,
    val vendorId: String? = null,
    val name: String? = null,
    val plans: List<PLYPlan> = emptyList(),
)

/** The product and plan whose public id is [planId], or null. */
fun List<PLYProduct>.findProductAndPlan(planId: String?): Pair<PLYProduct, PLYPlan>? {
    if (planId == null) return null
    forEach { product ->
        product.plans.find { it.publicId == planId }?.let { return product to it }
    }
    return null
}
