/*
 * Serializable paywall entry mapped from JSON keys, whose equality and hash depend on prefix
 * alone.
 */
package com.bellezo.app.framework.paywallData

import java.io.Serializable
import java.util.Objects
import unnamed.AlternateNames as JsonFieldName

open class PaywallModel : Serializable {
    @JsonFieldName("prefix")
    var prefix: String? = ""

    @JsonFieldName("postfix")
    var postfix: String? = ""

    @JsonFieldName("all_paywall_id")
    var allPaywallId: String? = ""
    /**
     * Left out of Java serialization.
     */
    @Transient
    var isSelected: Boolean = false // Tracks whether the item is selected

    /**
     * Entries that differ only in postfix, id or isSelected compare equal, so a set keeps one
     * entry per prefix.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaywallModel) return false
        return prefix == other.prefix
    }

    override fun hashCode(): Int {
        return Objects.hash(prefix)
    }
}
