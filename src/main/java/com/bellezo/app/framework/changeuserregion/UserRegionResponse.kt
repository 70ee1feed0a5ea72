/*
 * Serializable response wrapper that carries a UserRegionModel under "data", which starts as an
 * empty instance.
 */
package com.bellezo.app.framework.changeuserregion

import com.bellezo.app.framework.BaseModelClass
import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class UserRegionResponse : BaseModelClass(), Serializable {
    @JvmField
    @AlternateNames("data")
    var data: UserRegionModel = UserRegionModel()

}
