/*
 * Adds to BaseModelClass a data list of TeenDriverModel entries that starts empty rather than
 * null.
 */
package com.bellezo.app.framework

import java.util.ArrayList

import kotlin.jvm.JvmField

import unnamed.AlternateNames as hh4

class GetTeenDriveResponse : BaseModelClass() {
    @hh4("data")
    @JvmField
    var data: ArrayList<TeenDriverModel> = ArrayList()
}
