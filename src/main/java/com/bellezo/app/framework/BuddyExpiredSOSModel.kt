/*
 * Extends the base success-and-message response with a nullable BuddySOSModel payload annotated
 * data.
 */
package com.bellezo.app.framework

import com.bellezo.app.framework.sosresponse.BuddySOSModel
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class BuddyExpiredSOSModel : BaseModelClass() {
    @AlternateNames("data")
    @JvmField
    var buddySOSModel: BuddySOSModel? = null
}
