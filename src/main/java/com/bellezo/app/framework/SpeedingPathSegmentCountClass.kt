/*
 * Holds a segment count, a speed limit and two road-class labels for one record, and uses that
 * record's id as its identity.
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class SpeedingPathSegmentCountClass {
    @JvmField
    @SerializedName("segmentCount")
    var segmentCount: Int = 0

    @JvmField
    @SerializedName("speedLimit")
    var speedLimit: Int = 0

    @JvmField
    @SerializedName("id")
    var id: String = ""

    @JvmField
    @SerializedName("tomtomRoadClass")
    var tomtomRoadClass: String = ""

    @JvmField
    @SerializedName("thomasRoadClass")
    var thomasRoadClass: String = ""

    /**
     * Equality checks only id and needs the exact same runtime class. Two records with the same id
     * but different counts or limits are equal, so a HashSet keeps whichever one was added first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as SpeedingPathSegmentCountClass
        return id == that.id
    }

    /**
     * Hashes id alone to match equals, so changing id after the object is in a hash-based
     * collection leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        return java.util.Objects.hash(id)
    }

}
