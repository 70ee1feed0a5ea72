/*
 * Holds one contact as three string fields (name, contact and country code), each empty by default
 * and never null.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class AddContactManuallyData {

    @AlternateNames("name")
    @JvmField
    var name: String = ""

    @AlternateNames("contact")
    @JvmField
    var contact: String = ""

    @AlternateNames("country_code")
    @JvmField
    var countryCode: String = ""
}
