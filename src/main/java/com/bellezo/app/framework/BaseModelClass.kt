/*
 * Base response model with a success flag, false by default, and a message.
 */
package com.bellezo.app.framework

import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames

open class BaseModelClass : Serializable {

    @AlternateNames("success")
    @JvmField
    var success: Boolean = false

    @field:AlternateNames("message")
    @JvmField
    var msg: String = ""
}
