// Stand-in for the paywall SDK's user attribute reference of a select component (io.fenteno.models.UserAttribute).
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
data class UserAttribute(
    val key: String? = null,
)
