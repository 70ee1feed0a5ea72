/*
 * Holds one feature entry with an Int image value, a description and a title; it defines no custom
 * equality.
 */
package com.bellezo.app.framework

import java.io.Serializable
import unnamed.AlternateNames

open class PremiumPlanFeatureModel : Serializable {
    @AlternateNames("image")
    var image: Int = 0

    @AlternateNames("desc")
    var desc: String? = ""

    @AlternateNames("title")
    var title: String? = ""
}
