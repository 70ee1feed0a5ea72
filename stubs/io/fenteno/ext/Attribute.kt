// Stand-in for the paywall SDK's predefined user attributes (io.fenteno.ext.Attribute).
package io.fenteno.ext

enum class Attribute { CLEVER_TAP_ID }
