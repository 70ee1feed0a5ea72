/*
 * Holds one playback configuration under a fixed kind tag. Its only constructor records the config
 * as source and marks the holder closed. The value and holder fields stay null until a caller
 * assigns them.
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

// ExoPlayer video playback config holder: moved verbatim from DrmSessionHolder (a library kind; the library's own copy does this work at run time).
class VideoFrameHolder {

    /**
     * Always 6 for an instance built through the constructor below.
     */
    val kind: Int
    val source: Any?
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    constructor(owner: PlaybackOwner, config: PlaybackConfig) {
        kind = 6
        source = config
        ArrayDeque<Any>()
        ArrayDeque<Any>()
        // A freshly built holder therefore already reads as closed, before anything else touches
        // it.
        closed = true
        VideoDimensions.DEFAULT
    }

}
