/*
 * Pairs a string key with a PLYUserAttributeValue as one serializable attribute.
 */
package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

@Serializable
data class PLYUserAttribute(
    val key: String,
    val value: PLYUserAttributeValue,
)
