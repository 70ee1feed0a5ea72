package com.bellezo.app.framework

import unnamed.AlternateNames
import java.io.Serializable
import java.util.Objects

/**
 * Serializable so the model can be passed between screens; equality rests on type alone.
 */
open class RoadTypeModel : Serializable {
    @AlternateNames("type")
    var type = 0

    @Transient
    var title: String? = ""

    @Transient
    var shortName: String = ""

    @Transient
    var isSelected = false


    /**
     * Two instances with the same type are equal even if their selection state differs, so set and
     * list lookups match by type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Check if both refer to the same object

        if (other !is RoadTypeModel) return false // Check if the object is of the same type

        // Now, compare the properties. Only `type` is considered in equality, so we check `type` only.
        return this.type == other.type
    }

    /**
     * Kept in line with equals: objects equal by type must hash alike.
     */
    override fun hashCode(): Int {
        // Generate a hash code based on `type` only, since it's the only field used in `equals`
        return Objects.hash(type)
    }
}
