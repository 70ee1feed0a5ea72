/*
 * Holds a weather type whose only non-transient field is the numeric type; title, image, selection
 * flags and short name are JVM transient, so Java serialization skips them. Equality and hashing
 * use either title or type, chosen by isCheckForName.
 */
package com.bellezo.app.framework

import java.io.Serializable
import java.util.Objects

import unnamed.AlternateNames

open class WeatherTypeModel : Serializable {
    @AlternateNames("type")
    var type = 0

    @Transient
    var title: String? = ""

    @Transient
    var image = 0

    @Transient
    var isSelected: Boolean = false

    @Transient
    var isCheckForName: Boolean = false

    @Transient
    var shortName: String = ""

    /**
     * The mode is taken from this object's isCheckForName alone; the other object's flag is never
     * read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherTypeModel) {
            return false
        }
        return if (isCheckForName) {
            title == other.title
        } else {
            type == other.type
        }
    }

    override fun hashCode(): Int {
        return if (isCheckForName) {
            Objects.hash(title)
        } else {
            Objects.hash(type)
        }
    }
}
