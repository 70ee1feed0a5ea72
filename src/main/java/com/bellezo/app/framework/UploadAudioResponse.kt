package com.bellezo.app.framework

import unnamed.AlternateNames as SerializedName

/**
 * The audio upload result sits under "data" in the base envelope.
 */
class UploadAudioResponse : BaseModelClass() {
    @JvmField
    @SerializedName("data")
    var uploadAudioData: UploadAudioData = UploadAudioData()
}
