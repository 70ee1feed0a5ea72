/*
 * Serializable pair of an exposure unit and a count, defaulting to zero seconds.
 */
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
data class ExposureWindow(
    val unit: ExposureUnit = ExposureUnit.SECONDS,
    val value: Long = 0L
)
