/*
 * Keeps a user's subscriptions as two serializable lists, one expired and one active.
 * fetchPlansAndProducts loads the product catalogue once and rebuilds each list in place, so
 * callers holding these lists see the refreshed entries.
 */
package io.fenteno.storage.userSubscriptions

import io.fenteno.ext.Fenteno
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.models.findProductAndPlan
import kotlinx.serialization.Serializable

@Serializable
internal data class PLYUserSubscriptions (
    val expiredSubscriptions: MutableList<PLYSubscriptionData> = mutableListOf(),
    val activeSubscriptions: MutableList<PLYSubscriptionData> = mutableListOf()
){
    // Re-attaches the current plan and product to every stored subscription;
    // subscriptions whose plan can no longer be found are dropped.
    internal suspend fun fetchPlansAndProducts() {
        // A single catalogue fetch serves both passes, and the suspension happens before either
        // list is touched.
        val products = Fenteno.allProducts()

        // The toList snapshot is needed because clear() below would otherwise empty the very list
        // being iterated.
        activeSubscriptions.toList().run {
            activeSubscriptions.clear()
            // Order is kept; three active entries with one unmatched planId leave two.
            forEach { subscriptionData ->
                products.findProductAndPlan(subscriptionData.data.planId)?.let { (product, plan) ->
                    activeSubscriptions.add(
                        subscriptionData.copy(
                            data = subscriptionData.data.copy(plan = plan),
                            plan = plan,
                            product = product
                        )
                    )
                }
            }
        }
        expiredSubscriptions.toList().run {
            expiredSubscriptions.clear()
            // Both the nested data.plan and the top-level plan get the same found plan, keeping
            // the two in agreement.
            forEach { subscriptionData ->
                products.findProductAndPlan(subscriptionData.data.planId)?.let { (product, plan) ->
                    expiredSubscriptions.add(
                        subscriptionData.copy(
                            data = subscriptionData.data.copy(plan = plan),
                            plan = plan,
                            product = product
                        )
                    )
                }
            }
        }
    }
}
