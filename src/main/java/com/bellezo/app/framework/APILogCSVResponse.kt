/*
 * Carries one API log row as five plain string fields, each empty by default rather than null.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class APILogCSVResponse {

    @AlternateNames("type")
    @JvmField
    var type: String = ""

    @AlternateNames("method")
    @JvmField
    var method: String = ""

    @AlternateNames("url")
    @JvmField
    var url: String = ""

    /**
     * Its annotation starts with a capital letter, unlike type, method and url.
     */
    @AlternateNames("RequestParam")
    @JvmField
    var requestParam: String = ""

    @AlternateNames("Response")
    @JvmField
    var response: String = ""
}
