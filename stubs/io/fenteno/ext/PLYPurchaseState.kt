// Stand-in for the paywall SDK's purchase state (io.fenteno.ext.PLYPurchaseState).
package io.fenteno.ext

enum class PLYPurchaseState { PURCHASED, PENDING, UNKNOWN }
