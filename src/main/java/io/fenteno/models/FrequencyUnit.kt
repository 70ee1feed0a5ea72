/*
 * Frequency units, serialized by their lowercase names app_sessions and seconds rather than the
 * constant names.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FrequencyUnit {
    @SerialName("app_sessions")
    APP_SESSIONS,

    @SerialName("seconds")
    SECONDS
}
