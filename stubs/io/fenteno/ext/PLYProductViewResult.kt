// Stand-in for the paywall SDK's presentation result (io.fenteno.ext.PLYProductViewResult).
package io.fenteno.ext

enum class PLYProductViewResult { PURCHASED, CANCELLED, RESTORED }
