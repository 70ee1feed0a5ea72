/*
 * Holds a select option's settings for encoding and decoding with kotlinx.serialization.
 */
package io.fenteno.views.presentation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be missing when decoding.
 */
@Serializable
data class SelectOption(
    val id: String? = null,
    val min: Int = 1,
    val options: List<String> = emptyList(),
    @SerialName("default")
    val default: Boolean = false
)
