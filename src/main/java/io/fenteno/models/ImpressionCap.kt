/*
 * Serializable impression limit: a count in an impression unit, defaulting to zero displays.
 */
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
data class ImpressionCap(
    val unit: ImpressionUnit = ImpressionUnit.DISPLAYS,
    val value: Long = 0L
)
