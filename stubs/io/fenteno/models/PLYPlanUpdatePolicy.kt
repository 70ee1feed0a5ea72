// Stand-in for the paywall SDK's plan change policy (io.fenteno.models.PLYPlanUpdatePolicy), the Play Billing replacement modes.
package io.fenteno.models

import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode

enum class PLYPlanUpdatePolicy(val replacementMode: Int) {
    IMMEDIATE_WITH_TIME_PRORATION(ReplacementMode.WITH_TIME_PRORATION),
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE(ReplacementMode.CHARGE_PRORATED_PRICE),
    IMMEDIATE_WITHOUT_PRORATION(ReplacementMode.WITHOUT_PRORATION),
    DEFERRED(ReplacementMode.DEFERRED),
    IMMEDIATE_AND_CHARGE_FULL_PRICE(ReplacementMode.CHARGE_FULL_PRICE),
}
