/*
 * Extends BaseModelClass with a nullable AddUpdateProfileData payload, which stays null until it
 * is set.
 */
package com.bellezo.app.framework.addupdateprofile

import com.bellezo.app.framework.BaseModelClass

import kotlin.jvm.JvmField

import unnamed.AlternateNames

class AddUpdateProfileResponse : BaseModelClass() {
    @AlternateNames("data")
    @JvmField
    var data: AddUpdateProfileData? = null
}
