/*
 * Pairs a start time slot with an average duration distance.
 */
package com.bellezo.app.framework.commute

import java.util.Objects

class StartTimeCommuteClass {
    var avgDurationDistance: Long = 0
    var startTimeSlot: String = ""

    /**
     * Equality ignores startTimeSlot and requires the exact same class, so different slots with
     * equal distances count as duplicates in a set.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || StartTimeCommuteClass::class.java != obj.javaClass) return false
        val stcc = obj as StartTimeCommuteClass
        return avgDurationDistance == stcc.avgDurationDistance
    }

    override fun hashCode(): Int {
        return Objects.hash(avgDurationDistance)
    }


}
