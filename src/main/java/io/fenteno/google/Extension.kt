/*
 * Extension functions that translate Google Play Billing library values to and from the SDK's own
 * models. They map distribution types to product type strings, billing error states to PLYError,
 * and purchase states to PLYPurchaseState, and they find the ProductDetails for a plan. Each is a
 * stateless mapping that is called where a conversion is needed.
 */
package io.fenteno.google

import com.android.billingclient.api.Purchase
import io.fenteno.R
import io.fenteno.common.plyString
import io.fenteno.ext.DistributionType
import io.fenteno.ext.PLYPurchaseState
import io.fenteno.ext.State
import io.fenteno.managers.PLYManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import java.util.Locale
import com.android.billingclient.api.ProductDetails

/**
 * Only consumable and non-consumable items map to "inapp"; both subscription kinds and UNKNOWN map
 * to "subs".
 */
internal fun DistributionType.productType(): String {
    return when (this) {
        DistributionType.RENEWING_SUBSCRIPTION -> "subs"
        DistributionType.NON_RENEWING_SUBSCRIPTION -> "subs"
        DistributionType.CONSUMABLE -> "inapp"
        DistributionType.NON_CONSUMABLE -> "inapp"
        DistributionType.UNKNOWN -> "subs"
    }
}

internal fun State.Error.toPLYError(): PLYError {
    // Codes not listed below become PLYError.Unknown, with a message that always ends with the
    // numeric code.
    return when (errorCode) {
        // user canceled
        1 -> PLYError.PaymentCancelled
        // error
        6 -> PLYError.GoogleError
        // billing unavailable
        3 -> PLYError.BillingUnavailable
        // developer error
        5 -> PLYError.GoogleDeveloperError
        // service unavailable
        2 -> PLYError.CloudServiceNetworkConnectionFailed
        // service disconnected
        -1 -> PLYError.CloudServiceNetworkConnectionFailed
        // service timeout
        -3 -> PLYError.CloudServiceNetworkConnectionFailed
        // item unavailable
        4 -> PLYError.StoreProductNotAvailable
        else -> PLYError.Unknown().apply {
            val text = if (message.isNullOrEmpty()) {
                // The localized fallback is used only when message is null or empty, and only
                // looked up when PLYManager.safeContext is non-null.
                PLYManager.safeContext?.plyString(R.string.ply_in_app_unknown_error)
            } else {
                message
            }
            // Locale.US keeps the digits ASCII whatever the device locale; for example, text
            // "Oops" and code 7 give "Oops\nError Code: 7".
            message = String.format(Locale.US, "%s\nError Code: %d", text, this@toPLYError.errorCode)
        }
    }
}

internal fun Purchase.toPLYPurchaseState(): PLYPurchaseState {
    // Only PURCHASED and PENDING map directly; any other state becomes UNKNOWN.
    return when(purchaseState) {
        Purchase.PurchaseState.PURCHASED -> PLYPurchaseState.PURCHASED
        Purchase.PurchaseState.PENDING -> PLYPurchaseState.PENDING
        else -> PLYPurchaseState.UNKNOWN
    }
}

/**
 * Returns null when no product carries plan.store_product_id.
 */
internal fun List<ProductDetails>.findProductForPlan(plan: PLYPlan): ProductDetails? {
    //find a product with same base plan and store product id
    val productDetails = find {
        // A product with no subscription offers yields null here, which the == true check treats
        // as no match, so such a product can only be found by the fallback below.
        it.subscriptionOfferDetails?.any { offer ->
            offer.basePlanId == plan.basePlanId && plan.store_product_id == it.productId
        } == true
    }
    //if not found, return product with same store product id
    return productDetails ?: find { it.productId == plan.store_product_id }
}
