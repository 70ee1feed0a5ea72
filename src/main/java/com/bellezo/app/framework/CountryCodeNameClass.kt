/*
 * Holds one country's name, flag, dial code and short code.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class CountryCodeNameClass {
    @AlternateNames("name")
    @JvmField
    var countryName: String = ""

    @AlternateNames("flag")
    @JvmField
    var countryFlag: String = ""

    /**
     * countryZipCode carries the dial_code annotation.
     */
    @AlternateNames("dial_code")
    @JvmField
    var countryZipCode: String = ""

    @AlternateNames("code")
    @JvmField
    var countryShortName: String = ""


    /**
     * Prints only countryName.
     */
    override fun toString(): String {
        return countryName
    }

}
