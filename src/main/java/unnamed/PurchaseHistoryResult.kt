/*
 * Pairs a billing result with an optional list of purchase history records as an immutable value
 * whose equality, hash and text form all cover both fields.
 */
package unnamed

import java.util.ArrayList

class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecords: ArrayList<*>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseHistoryResult) return false
        return billingResult == other.billingResult &&
            purchaseHistoryRecords == other.purchaseHistoryRecords
    }

    override fun hashCode(): Int {
        var result = billingResult.hashCode()
        // A null list contributes 0, so it hashes alike with any other instance whose list is
        // null.
        result = 31 * result + (purchaseHistoryRecords?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseHistoryResult(" +
            "billingResult=" +
            billingResult +
            ", purchaseHistoryRecordList=" +
            purchaseHistoryRecords +
            ")"
    }
}
