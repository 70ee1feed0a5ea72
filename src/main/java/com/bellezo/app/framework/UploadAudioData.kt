package com.bellezo.app.framework

import unnamed.AlternateNames as SerializedName

/**
 * The audio upload result. Both values default to "".
 */
class UploadAudioData {
    @JvmField
    @SerializedName("record_audio")
    var recordAudio: String = ""

    @JvmField
    @SerializedName("url")
    var url: String = ""
}
