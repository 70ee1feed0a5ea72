/*
 * Encodes each value kind as the lowercase token in its @SerialName, not the constant's name, so
 * renaming a constant keeps stored data readable.
 */
package io.fenteno.storage.userData

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kinds of user attribute values, with their serialized names.
 */
@Serializable
enum class PLYUserAttributeType {
    @SerialName("string") STRING,
    @SerialName("bool") BOOLEAN,
    @SerialName("int") INT,
    @SerialName("float") FLOAT,
    @SerialName("date") DATE,
    @SerialName("instant") INSTANT,
    /**
     * Array kinds put an array_ prefix before the element token.
     */
    @SerialName("array_string") STRING_ARRAY,
    @SerialName("array_int") INT_ARRAY,
    @SerialName("array_float") FLOAT_ARRAY,
    @SerialName("array_bool") BOOLEAN_ARRAY
}
