/*
 * Groups what a billing purchase call needs: the activity, the product details and an optional
 * offer, plus optional previous-purchase data and update policy.
 */
package io.fenteno.google

import android.app.Activity
import com.android.billingclient.api.Purchase
import io.fenteno.models.PLYPlanUpdatePolicy
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.ProductDetails

/**
 * Only activity and productDetails are required; all other fields default to null.
 */
internal data class PurchaseParameters(
    val activity: Activity,
    val offer: SubscriptionOfferDetails? = null,
    val productDetails: ProductDetails,
    val previousPurchase: Purchase? = null,
    val previousPurchaseToken: String? = null,
    val prorationMode: PLYPlanUpdatePolicy? = null
)
