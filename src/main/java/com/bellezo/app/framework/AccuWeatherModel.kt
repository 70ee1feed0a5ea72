/*
 * Holds a daytime flag and a nullable precipitation type, and is Serializable so instances can
 * travel whole.
 */
package com.bellezo.app.framework

import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class AccuWeatherModel : Serializable {

    @AlternateNames("IsDayTime")
    @JvmField
    var isDayTime:Boolean = false

    @AlternateNames("PrecipitationType")
    @JvmField
    var precipitationType:String? = null
}
