/*
 * Holds the recorded audio value and its url from an upload reply, each an empty string until set.
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class UploadAudioData {
    @JvmField
    @SerializedName("record_audio")
    var recordAudio: String = ""

    @JvmField
    @SerializedName("url")
    var url: String = ""
}
