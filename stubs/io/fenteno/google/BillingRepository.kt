// Stand-in for the paywall SDK's Play Billing client (io.fenteno.google.BillingRepository): purchases go through the real BillingClient; with no store connected nothing is bought.
package io.fenteno.google

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.DistributionType
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPurchaseState
import io.fenteno.ext.State
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYStoreProduct
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class BillingRepository(context: Context) : PLYCoroutineScope, PurchasesUpdatedListener, BillingClientStateListener {
    override val job: Job = SupervisorJob()

    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext ?: context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** The purchase waiting for the store's answer: its plan and what to tell when it ends. */
    private var pending: Pair<PLYPlan, (Purchase?, PLYError?) -> Unit>? = null

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            RetryPolicy.resetConnectionRetryPolicyCounter()
            RetryPolicy.cancelConnectionRetryPolicy()
        } else {
            PLYLogger.d("[Billing] setup finished with code ${result.responseCode}: ${result.debugMessage}")
        }
    }

    override fun onBillingServiceDisconnected() {
        RetryPolicy.connectionRetryPolicy { billingClient.startConnection(this) }
    }

    /** Fills [PLYPlan.storeProduct] of each plan the store knows; plans the store does not answer for keep none. */
    fun fetchStoreProducts(plans: List<PLYPlan>, done: () -> Unit) {
        val ids = plans.mapNotNull { plan -> plan.store_product_id?.let { it to plan.type.productType() } }.distinct()
        if (ids.isEmpty()) {
            done()
            return
        }
        RetryPolicy.taskExecutionRetryPolicy(billingClient, this, this) {
            if (!billingClient.isReady) {
                done()
                return@taskExecutionRetryPolicy
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(ids.map { (id, type) ->
                QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()
            }).build()
            billingClient.queryProductDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    plans.forEach { plan ->
                        details.findProductForPlan(plan)?.let { plan.storeProduct = PLYStoreProduct(it, plan.basePlanId) }
                    }
                }
                done()
            }
        }
    }

    /** Starts the store's purchase flow for [plan]; [completion] gets the purchase, or the error when the store cannot sell it. */
    fun purchase(activity: Activity, plan: PLYPlan, completion: (Purchase?, PLYError?) -> Unit) {
        RetryPolicy.taskExecutionRetryPolicy(billingClient, this, this) {
            if (!billingClient.isReady) {
                completion(null, State.Error(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, null).toPLYError())
                return@taskExecutionRetryPolicy
            }
            val details: ProductDetails? = plan.storeProduct?.productDetails
            if (details == null) {
                completion(null, State.Error(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null).toPLYError())
                return@taskExecutionRetryPolicy
            }
            val parameters = PurchaseParameters(
                activity = activity,
                offer = details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == plan.basePlanId },
                productDetails = details,
            )
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(parameters.productDetails)
                .apply { parameters.offer?.let { setOfferToken(it.offerToken) } }
                .build()
            pending = plan to completion
            val result = billingClient.launchBillingFlow(
                parameters.activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
            )
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                pending = null
                completion(null, State.Error(result.responseCode, result.debugMessage).toPLYError())
            }
        }
    }

    /** The purchases the store holds for this account; empty when no store answers. */
    fun restore(completion: (List<Purchase>) -> Unit) {
        RetryPolicy.taskExecutionRetryPolicy(billingClient, this, this) {
            if (!billingClient.isReady) {
                completion(emptyList())
                return@taskExecutionRetryPolicy
            }
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(DistributionType.RENEWING_SUBSCRIPTION.productType()).build()
            ) { result, purchases ->
                val owned = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.filter { it.toPLYPurchaseState() == PLYPurchaseState.PURCHASED }
                } else emptyList()
                PLYLogger.d("[Billing] restored: ${owned.joinToString { a(0).invoke(it).toString() }}")
                completion(owned)
            }
        }
    }

    /** The store's answer to a purchase flow (a test may call it with its own purchase). */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val (_, completion) = pending ?: return
        pending = null
        val purchase = purchases?.firstOrNull { it.toPLYPurchaseState() == PLYPurchaseState.PURCHASED }
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
            PLYLogger.d("[Billing] purchased: ${purchases.joinToString { a(1).invoke(it).toString() }}")
            completion(purchase, null)
        } else {
            completion(null, State.Error(
                if (result.responseCode == BillingClient.BillingResponseCode.OK) BillingClient.BillingResponseCode.ERROR else result.responseCode,
                result.debugMessage
            ).toPLYError())
        }
    }
}
