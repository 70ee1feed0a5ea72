/*
 * Bundles a resource id, an activity and a duration for a transition; resource starts at -1 and
 * duration at 500.
 */
package com.bellezo.app.framework

import android.app.Activity

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class TransitionModel : Serializable{
    @JvmField
    @SerializedName("resource")
    var resource: Int = -1

    @JvmField
    @SerializedName("activity")
    var activity: Activity? = null

    @JvmField
    @SerializedName("duration")
    var duration: Long = 500
}
