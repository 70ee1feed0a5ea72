/*
 * Turns a decoded GIF drawable back into its encoded bytes: transcode reaches the decoder's raw
 * data through the drawable's frame loader, reads those bytes into an array and returns them as a
 * ByteArrayResource.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.disposables.Disposable

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import androidx.datastore.preferences.protobuf.NullValue
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import okhttp3.ResponseBody

/**
 * Glide's GIF drawable to bytes transcoder, moved out of MultiTypeHelper here; the library's own
 * copy runs inside the Glide jar.
 */
class GifBytesTranscoder : ResourceConverter {

    override fun transcode(resource: ResourceHolder, options: DecodeOptions): ResourceHolder {
        // The resource must hold a FrameDrawable whose frame loader is a FrameLoader; anything
        // else throws ClassCastException.
        val drawable = resource.get() as FrameDrawable
        // asReadOnlyBuffer shares the bytes but has its own position and limit, so reading below
        // does not move the decoder's buffer.
        val buffer = (((drawable.state.frameLoader) as FrameLoader).decoder.rawData).asReadOnlyBuffer()
        val bufferRef: AtomicReference<*> = ByteBufferHelper.bufferRef
        val slice: ArraySlice? = if (!buffer.isReadOnly && buffer.hasArray()) {
            ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        // the backing array is used directly only when it holds exactly the buffer's bytes
        val bytes: ByteArray = if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            buffer.array()
        } else {
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            // The array is sized by limit and filled from position 0, so it holds bytes 0 to limit
            // minus 1 whatever the position was: a limit of 1024 gives 1024 bytes even if the
            // position stood at 512.
            val copy = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            // After position(0), remaining equals limit, so get fills the whole array without
            // underflow.
            readOnlyBuffer.get(copy)
            copy
        }
        return ByteArrayResource(bytes)
    }
}
