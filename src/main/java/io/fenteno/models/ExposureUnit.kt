/*
 * Lists exposure-window units; seconds is the only one, with value "seconds".
 */
package io.fenteno.models

enum class ExposureUnit(val value: String) {
    SECONDS("seconds")
}
