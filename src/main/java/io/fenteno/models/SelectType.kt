/*
 * Select kinds, each encoded as its lowercase SerialName rather than the constant name.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SelectType {
    @SerialName("radio") RADIO,
    @SerialName("unique") UNIQUE,
    @SerialName("multiple") MULTIPLE
}
