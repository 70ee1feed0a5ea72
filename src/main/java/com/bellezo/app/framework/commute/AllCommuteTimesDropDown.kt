/*
 * Holds one commute-times drop-down entry: an integer type, optional start and end trip responses,
 * and a location id.
 */
package com.bellezo.app.framework.commute

import com.bellezo.app.triproomdao.mytripmodel.TripResponse

class AllCommuteTimesDropDown {
    @JvmField
    var type: Int = 2
    var tripStartResponse: TripResponse? = null
    var tripEndResponse: TripResponse? = null
    var locationId: String = "-1"

    /**
     * Only type is compared, matching hashCode, so a set keeps one entry per type value whatever
     * the trips hold.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AllCommuteTimesDropDown) {
            return false
        }
        return (other as AllCommuteTimesDropDown).type == type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
