/*
 * Points a MediaExtractor or a MediaMetadataRetriever at video bytes held in memory: each method
 * casts its data argument to a ByteBuffer, wraps it in a ByteBufferMediaSource and passes that as
 * the data source, so the framework reads the media through that object instead of a path or file
 * descriptor.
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
 * Glide's VideoDecoder byte-buffer initializer (feeds a ByteBuffer to MediaExtractor and\nMediaMetadataRetriever), moved verbatim out of MultiTypeHelper; Glide's own copy runs inside its jar.
 */
class GlideByteBufferVideoInitializer(val type: Int) : MediaSourceInitializer {

    /**
     * setDataSource on the extractor can throw IOException, which reaches the caller unchanged.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, o: Any) {
        // A data argument that is not a ByteBuffer throws ClassCastException before the extractor
        // is touched.
        val byteBuffer = o as ByteBuffer
        extractor.setDataSource(ByteBufferMediaSource(byteBuffer))
    }

    /**
     * Same steps for metadata reading; this override declares no IOException.
     */
    override fun initialize(retriever: MediaMetadataRetriever, o: Any) {
        val byteBuffer = o as ByteBuffer
        retriever.setDataSource(ByteBufferMediaSource(byteBuffer))
    }
}
