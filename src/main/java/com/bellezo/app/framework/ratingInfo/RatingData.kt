/*
 * Read-only rating prompt texts (a title, a description and two button labels) mapped from JSON
 * keys, exposed as plain Java fields and defaulting to empty strings.
 */
package com.bellezo.app.framework.ratingInfo

import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames as JsonFieldName

class RatingData : Serializable {
    @JsonFieldName("title")
    @JvmField
    val title: String = ""

    @JsonFieldName("description")
    @JvmField
    val description: String = ""

    @JsonFieldName("button_positive")
    @JvmField
    val buttonPositive: String = ""

    @JsonFieldName("button_negative")
    @JvmField
    val buttonNegative: String = ""
}
