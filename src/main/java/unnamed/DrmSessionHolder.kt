/*
 * Holds a kind code plus three untyped slots whose contents depend on which constructor ran, with
 * a closed flag. Readers must check kind before casting source, value or holder. The companion
 * builds a billboard matrix from a model-view matrix.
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

class DrmSessionHolder {

    /**
     * Records which constructor built the instance: 8 for the file task, 9 for the network pair, 4
     * for the matrix setup.
     */
    val kind: Int
    val source: Any?
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    constructor(task: ByteValueBuilderA, file: File, flag: Boolean, activity: FragmentActivity) {
        kind = 8
        source = task
        value = file
        closed = flag
        holder = activity
    }

    constructor(monitor: ConnectivityProvider, listener: BooleanListenerDispatcher) {
        kind = 9
        // The callback gets a reference to this instance before value and source are assigned.
        holder = NetworkStateCallback(this, 1)
        value = monitor
        source = listener
    }

    constructor() {
        kind = 4
        // Each array holds 16 floats, the size of one 4x4 OpenGL matrix.
        source = FloatArray(16)
        value = FloatArray(16)
        holder = RoadSpeedHelper(7)
    }

    companion object {
        @JvmStatic
        fun setBillboardMatrix(pVMatrix: FloatArray, mvMatrix: FloatArray) {
            // Starts from identity, then writes a Y-axis rotation normalised from entries 8 and
            // 10. For example, 10=3 and 8=4 give length 5, so entries 0 and 10 become 0.6, entry 2
            // becomes 0.8 and entry 8 becomes -0.8. If both entries are zero, the division yields
            // NaN.
            Matrix.setIdentityM(pVMatrix, 0)
            val sqrt1 = Math.sqrt((mvMatrix[10] * mvMatrix[10] + mvMatrix[8] * mvMatrix[8]).toDouble()).toFloat()
            pVMatrix[0] = mvMatrix[10] / sqrt1
            pVMatrix[2] = mvMatrix[8] / sqrt1
            pVMatrix[8] = -mvMatrix[8] / sqrt1
            pVMatrix[10] = mvMatrix[10] / sqrt1
        }

    }
}
