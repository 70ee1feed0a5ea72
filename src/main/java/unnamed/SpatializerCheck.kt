/*
 * Wraps a platform Spatializer to tell whether an audio track of a given format could be
 * spatialized under given ExoPlayer audio attributes. The constructor stores the spatializer as
 * source, and closed is set when its immersive audio level is not 0. canSpatialize builds a
 * platform AudioFormat from the track's channel count and sample rate, then asks the stored
 * spatializer.
 */
package unnamed

import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.FirebaseMessaging
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * ExoPlayer spatializer check (library internal), moved out of DrmSessionHolder.
 */
class SpatializerCheck {

    var kind: Int = 0
    var source: Any? = null
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    constructor(spatializer: Spatializer) {
        kind = 0
        source = spatializer
        // closed is false only when immersiveAudioLevel is exactly 0.
        closed = spatializer.immersiveAudioLevel != 0
    }

    fun canSpatialize(audioConfig: com.google.android.exoplayer2.audio.AudioAttributes, format: TrackFormat): Boolean {
        val isEac3 = "audio/eac3-joc" == format.sampleMimeType
        var channels = format.channelCount
        // Only "audio/eac3-joc" tracks reporting 16 channels are remapped. Such a track uses
        // channelMaskFor(12), while a 16-channel track of any other type keeps 16.
        if (isEac3 && channels == 16) {
            channels = 12
        }
        val fmt = AudioFormat.Builder()
            .setEncoding(2)
            .setChannelMask(Util.channelMaskFor(channels))
        // A sample rate of -1 means none is set, and the builder keeps its own default.
        if (format.sampleRate != -1) {
            fmt.setSampleRate(format.sampleRate)
        }
        val attrs = audioConfig.toPlatformAttributes().audioAttributes as AudioAttributes
        // source must still be the Spatializer given to the constructor, or this cast throws.
        return (source as Spatializer).canBeSpatialized(attrs, fmt.build())
    }

}
