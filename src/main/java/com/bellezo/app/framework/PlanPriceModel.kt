/*
 * Holds a plan's price: numeric amount, currency symbol, display price text and store product id.
 */
package com.bellezo.app.framework

import java.io.Serializable
import java.util.Objects
import unnamed.AlternateNames

open class PlanPriceModel : Serializable {
    @AlternateNames("amount")
    var amount: Double = 0.0

    @AlternateNames("currencySymbol")
    var currencySymbol: String? = ""

    @AlternateNames("store_product_id")
    var storeProductId: String? = ""

    @AlternateNames("price")
    var price: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanPriceModel) return false
        // Prices are equal when their store product ids match, whatever the amount; two null ids
        // also match, and hashCode hashes the same id.
        return this.storeProductId == other.storeProductId
    }

    override fun hashCode(): Int {
        return Objects.hash(storeProductId)
    }
}
