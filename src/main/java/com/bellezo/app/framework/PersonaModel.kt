/*
 * Holds a selectable persona option with a title, a type, and disabled and selected flags;
 * equality and hashing go by title.
 */
package com.bellezo.app.framework

import java.io.Serializable
import java.util.Objects
import kotlin.jvm.Transient
import unnamed.AlternateNames

open class PersonaModel : Serializable {
    @AlternateNames("title")
    var title: String? = ""

    @AlternateNames("type")
    var type: Int = 0

    @AlternateNames("isDisabled")
    var isDisabled: Boolean = false

    @AlternateNames("isSelected")
    var isSelected: Boolean = false
    /**
     * Transient keeps this flag out of Java serialization, so a deserialized copy starts with it
     * false.
     */
    @Transient
    var checkingForSelected = false

    // While checkingForSelected is set, equality only asks whether the other model is selected.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonaModel) return false
        if (checkingForSelected){
            return other.isSelected
        }
        // Titles compare with ==, so two null titles are equal; hashCode hashes only the title to
        // stay consistent with this.
        return this.title == other.title
    }

    override fun hashCode(): Int {
        return Objects.hash(title)
    }
}
