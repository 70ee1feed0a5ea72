// Stand-in for the paywall SDK's subscription status (io.fenteno.ext.PLYSubscriptionStatus).
package io.fenteno.ext

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PLYSubscriptionStatus {
    @SerialName("auto_renewing") AUTO_RENEWING,
    @SerialName("auto_renewing_canceled") AUTO_RENEWING_CANCELED,
    @SerialName("in_grace_period") IN_GRACE_PERIOD,
    @SerialName("on_hold") ON_HOLD,
    @SerialName("paused") PAUSED,
    @SerialName("expired") EXPIRED,
    @SerialName("revoked") REVOKED,
    @SerialName("unpaid") UNPAID,
}
