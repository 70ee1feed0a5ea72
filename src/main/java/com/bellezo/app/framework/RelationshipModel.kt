/*
 * Holds a relationship option: title, persona id, driving mode types and relation labels in each
 * direction, course id, type, persona type and a selection flag. Equality works the same way as in
 * PersonaModel: normally by title, or by the other model's selected flag while checkingForSelected
 * is set.
 */
package com.bellezo.app.framework

import java.io.Serializable
import java.util.Objects
import kotlin.jvm.Transient
import unnamed.AlternateNames

open class RelationshipModel : Serializable {
    @AlternateNames("title")
    var title: String? = ""
    @AlternateNames("buddyPersonaId")
    var buddyPersonaId: String = "0"
    @AlternateNames("user_to_buddy_driving_mode_type")
    var userToBuddyDrivingModeType: String = "0"
    @AlternateNames("buddy_to_user_driving_mode_type")
    var buddyToUserDrivingModeType: String = "0"

    @AlternateNames("course_id")
    var courseId: Int = 0

    @AlternateNames("type")
    var type: Int = 0

    @AlternateNames("isSelected")
    var isSelected: Boolean = false

    @AlternateNames("user_to_buddy_relation")
    var userToBuddyRelation: String? = null

    @AlternateNames("buddy_to_user_relation")
    var buddyToUserRelation: String? = null

    @AlternateNames("persona_type")
    var personaType: Int = 0
    /**
     * Transient keeps this flag out of Java serialization, so a deserialized copy starts with it
     * false.
     */
    @Transient
    var checkingForSelected = false

    // While checkingForSelected is set, equality only asks whether the other model is selected.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationshipModel) return false
        if (checkingForSelected){
            return other.isSelected
        }
        // For example, with checkingForSelected false, two models titled "Parent" are equal even
        // when their course ids differ; hashCode uses only the title to match.
        return this.title == other.title
    }

    override fun hashCode(): Int {
        return Objects.hash(title)
    }
}
