/*
 * Serializable frequency limit: a count in a frequency unit, defaulting to zero app sessions.
 */
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
data class FrequencyCap(
    val unit: FrequencyUnit = FrequencyUnit.APP_SESSIONS,
    val value: Long = 0L
)
