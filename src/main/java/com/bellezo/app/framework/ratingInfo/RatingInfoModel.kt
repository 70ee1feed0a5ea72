/*
 * Rating configuration that pairs the prompt texts with a threshold defaulting to 24; unitID
 * carries no JSON key annotation.
 */
package com.bellezo.app.framework.ratingInfo

import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames as JsonFieldName

class RatingInfoModel : Serializable {
    @JsonFieldName("ratingData")
    @JvmField
 var ratingData: RatingData?=null
    @JsonFieldName("rating_threshold")
    @JvmField
    var ratingThreshold: Int = 24
    @JvmField
    var unitID = ""
}
