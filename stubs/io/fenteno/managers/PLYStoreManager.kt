// Stand-in for the paywall SDK's store manager (io.fenteno.managers.PLYStoreManager): once a promo offer is checked, buys the plan through the store.
package io.fenteno.managers

import android.app.Activity
import io.fenteno.ext.Fenteno
import io.fenteno.ext.PLYLogger
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYPromoOffer

object PLYStoreManager {
    /** The promo offer check of [plan] ended: with an error nothing is bought, else the store's purchase flow starts. */
    @JvmStatic
    fun a(plan: PLYPlan, activity: Activity, product: PLYProduct?, promoOffer: PLYPromoOffer?, offerApplied: Boolean, error: PLYError?): Any {
        if (error != null) {
            PLYLogger.e("Purchase of ${plan.vendorId} not started: ${error.message ?: error}")
            return Unit
        }
        PLYLogger.d("Purchase of ${plan.vendorId} (${product?.vendorId}), offer ${promoOffer?.vendorId} applied: $offerApplied")
        Fenteno.purchase(activity, plan) { bought, purchaseError ->
            if (!bought) PLYLogger.d("Purchase of ${plan.vendorId} not made: ${purchaseError?.message ?: purchaseError}")
        }
        return Unit
    }
}
