// Stand-in for the paywall SDK's product distribution type (io.fenteno.ext.DistributionType).
package io.fenteno.ext

enum class DistributionType { RENEWING_SUBSCRIPTION, NON_RENEWING_SUBSCRIPTION, CONSUMABLE, NON_CONSUMABLE, UNKNOWN }
