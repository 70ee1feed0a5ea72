/*
 * Extends BaseModelClass with a data list of LocationClassResponse items, which starts as an empty
 * list rather than null.
 */
package com.bellezo.app.framework.addupdatefixedlocation

import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

import kotlin.jvm.JvmField

import unnamed.AlternateNames

class AddUpdateFixedLocationResponse : BaseModelClass() {
    @AlternateNames("data")
    @JvmField
    var addUpdateFixedLocationClass: ArrayList<LocationClassResponse> = ArrayList()
}
