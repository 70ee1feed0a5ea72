/*
 * Impression units; DISPLAYS serializes as displays and also carries that same string in its value
 * property.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImpressionUnit(val value: String) {
    @SerialName("displays")
    DISPLAYS("displays")
}
