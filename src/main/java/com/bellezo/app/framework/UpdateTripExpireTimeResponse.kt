/*
 * Extends BaseModelClass with a data payload, which starts as an empty UpdateTripExpireTimeClass
 * when the JSON has no data key.
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class UpdateTripExpireTimeResponse : BaseModelClass() {

    @SerializedName("data")
    var updateTripExpireTimeClass: UpdateTripExpireTimeClass = UpdateTripExpireTimeClass()

}
