package com.bellezo.app.framework

import unnamed.AlternateNames
import java.io.Serializable
import java.util.Objects

/**
 * Serializable, with equality on type only; title, desc and isSelected are display state.
 */
open class SkillPracticeModel : Serializable {
    @AlternateNames("type")
    var type = 0

    @Transient
    var title: String? = ""

    @Transient
    var desc: String? = ""

    @Transient
    var isSelected = false

    /**
     * Two instances with the same type are equal whatever their selection state, so collection
     * lookups match by type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Check if both refer to the same object

        if (other !is SkillPracticeModel) return false // Check if the object is of the same type

        // Now, compare the properties. Only `type` is considered in equality, so we check `type` only.
        return this.type == other.type
    }

    /**
     * Hashes type alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        // Generate a hash code based on `type` only, since it's the only field used in `equals`
        return Objects.hash(type)
    }
}
