package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList

/**
 * The platform codec list as the media codec selector reads it (library internal), moved out of
 * MediaHelper.
 */
class MediaCodecListAccess(@JvmField val type: Int) : LoaderSource {
    override fun isFeatureRequired(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun isFeatureSupported(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // Only secure playback for H.264 is reported as supported; every other feature and MIME
        // type returns false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

}
