/*
 * Opens a MediaCodec for the given configuration, configures and starts it, then wraps the running
 * codec in a SynchronousCodecAdapter. The configure and start steps are each timed in their own
 * TraceUtil section. If either step fails, the codec is released before the exception reaches the
 * caller.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.ContextWrapper
import android.media.MediaCodec
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.cardview.widget.CardView
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapAPI.LogLevel
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.util.TraceUtil
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonClass
import com.dortelor.core.model.datasync.TransportOccupantRole
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException

/**
 * ExoPlayer synchronous MediaCodec adapter factory (library internal). Moved out of AppSupportUtils.
 */
class SynchronousCodecFactory(@JvmField val type: Int) : CodecFactory {
    @Throws(IOException::class)
    override fun openCodec(config: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        var codec: MediaCodec? = null
        try {
            // If createCodec throws, codec stays null and the catch blocks have nothing to
            // release.
            codec = createCodec(config)
            TraceUtil.beginSection("configureCodec")
            // MediaCodec requires configure before start; flags 0 configures the codec as a
            // decoder rather than an encoder.
            codec.configure(config.mediaFormat, config.surface, config.crypto, 0)
            TraceUtil.endSection()
            TraceUtil.beginSection("startCodec")
            codec.start()
            TraceUtil.endSection()
            return SynchronousCodecAdapter(codec)
        } catch (e: IOException) {
            // Releasing the codec frees it before the same exception is rethrown, so a failed open
            // does not keep it held.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }
}
