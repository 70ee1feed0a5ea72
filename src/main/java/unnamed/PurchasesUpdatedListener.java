/*
 * Single-method callback taking a billing result and a raw list of purchases together.
 */
package unnamed;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(final BillingResult billingResult, final List purchases);
}
