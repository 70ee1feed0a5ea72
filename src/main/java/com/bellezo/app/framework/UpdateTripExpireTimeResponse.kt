package com.bellezo.app.framework

import unnamed.AlternateNames as SerializedName

/**
 * The trip expiry time arrives under the "data" key of the base envelope.
 */
class UpdateTripExpireTimeResponse : BaseModelClass() {

    @SerializedName("data")
    var updateTripExpireTimeClass: UpdateTripExpireTimeClass = UpdateTripExpireTimeClass()

}
