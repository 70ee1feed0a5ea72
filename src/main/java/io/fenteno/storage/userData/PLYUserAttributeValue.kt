/*
 * Models a user attribute as a serializable sealed family of typed wrappers, each storing its raw
 * value and converting it only when read. type() maps each subclass to its PLYUserAttributeType
 * tag, and value() returns the converted value: scalars unchanged, lists as new typed arrays, date
 * and instant strings parsed.
 */
package io.fenteno.storage.userData

import io.fenteno.views.toDate
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
sealed class PLYUserAttributeValue {
    fun type(): PLYUserAttributeType {
        // The when has no else branch and covers every sealed subclass, so adding a subclass fails
        // to compile until it is mapped here.
        return when (this) {
            is BooleanValue -> PLYUserAttributeType.BOOLEAN
            is BooleanArrayValue -> PLYUserAttributeType.BOOLEAN_ARRAY
            is DateValue -> PLYUserAttributeType.DATE
            is FloatValue -> PLYUserAttributeType.FLOAT
            is FloatArrayValue -> PLYUserAttributeType.FLOAT_ARRAY
            is InstantValue -> PLYUserAttributeType.INSTANT
            is IntValue -> PLYUserAttributeType.INT
            is IntArrayValue -> PLYUserAttributeType.INT_ARRAY
            is StringValue -> PLYUserAttributeType.STRING
            is StringArrayValue -> PLYUserAttributeType.STRING_ARRAY
        }
    }

    /**
     * Callers get an untyped result whose runtime class depends on the subclass, so they must
     * check or cast it, ideally guided by type().
     */
    abstract fun value(): Any?

    @Serializable
    data class BooleanValue(val value: Boolean) : PLYUserAttributeValue() {
        override fun value() = value
    }

    @Serializable
    data class BooleanArrayValue(val value: List<Boolean>) : PLYUserAttributeValue() {
        /**
         * toTypedArray builds a new boxed array on each call, so mutating it leaves the stored
         * list untouched.
         */
        override fun value() = value.toTypedArray()
    }

    @Serializable
    data class DateValue(val value: String) : PLYUserAttributeValue() {
        /**
         * Conversion runs on every read, while serialization keeps the original string.
         */
        override fun value() = value.toDate()
    }

    @Serializable
    data class FloatArrayValue(val value: List<Float>) : PLYUserAttributeValue() {
        override fun value() = value.toTypedArray()
    }

    @Serializable
    data class FloatValue(val value: Float) : PLYUserAttributeValue() {
        override fun value() = value
    }

    @Serializable
    data class InstantValue(val value: String) : PLYUserAttributeValue() {
        // Falls back to the raw string when it is not a valid ISO-8601 instant
        override fun value(): Any {
            // A string without a zone suffix fails Instant.parse and is returned as a String, so
            // callers may see either type.
            return try {
                Instant.parse(value)
            } catch (e: Exception) {
                value
            }
        }
    }

    @Serializable
    data class IntArrayValue(val value: List<Int>) : PLYUserAttributeValue() {
        override fun value() = value.toTypedArray()
    }

    @Serializable
    data class IntValue(val value: Int) : PLYUserAttributeValue() {
        override fun value() = value
    }

    @Serializable
    data class StringValue(val value: String) : PLYUserAttributeValue() {
        override fun value() = value
    }

    @Serializable
    data class StringArrayValue(val value: List<String>) : PLYUserAttributeValue() {
        override fun value() = value.toTypedArray()
    }
}
