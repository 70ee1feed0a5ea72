/*
 * Carries only an integer status, which defaults to 0.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class SocketAuthResponseClass {
    @AlternateNames("status")
    @JvmField
    var status = 0
}
