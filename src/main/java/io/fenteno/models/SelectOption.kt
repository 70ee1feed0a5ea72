/*
 * Serializable select option: a nullable id and value, both optional in JSON.
 */
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
data class SelectOption(
    val id: String? = null,
    val value: String? = null
)
