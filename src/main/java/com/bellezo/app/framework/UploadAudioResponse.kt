/*
 * Extends BaseModelClass with the upload result under data, set to an empty UploadAudioData when
 * that key is absent.
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class UploadAudioResponse : BaseModelClass() {
    @JvmField
    @SerializedName("data")
    var uploadAudioData: UploadAudioData = UploadAudioData()
}
