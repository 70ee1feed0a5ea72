/*
 * Opens two UDP channels for an RTP track on neighbouring local ports and returns the one on the
 * even port, with the other set as its paired channel. The first channel opens with the spec for
 * port 0 and reports the local port it got. The second then opens on the port next to it. For
 * example, if the first gets 50002, the second opens 50003 and the first is returned. If the first
 * gets 50003, the second opens 50002 and is returned. trackId is not used.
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
 * ExoPlayer's RTP UDP data channel factory, moved out of MultiTypeHelper here; the library's own
 * copy runs inside the ExoPlayer jar.
 */
class RtpUdpDataChannelFactory : DataChannelFactory {

    @Throws(UdpDataSourceException::class)
    override fun createAndOpenDataChannel(trackId: Int): DataChannel {
        val firstChannel = UdpChannel()
        val secondChannel = UdpChannel()
        var isEvenPort = false
        try {
            val firstSpec = RtpUris.specForPort(0)
            firstChannel.dataSource.open(firstSpec)
            val port = firstChannel.getLocalPort()
            // The parity decides which neighbour to open and which channel to return.
            if (port % 2 == 0) {
                isEvenPort = true
            }
            // the second channel takes the neighbouring port of the pair
            val secondSpec = RtpUris.specForPort(if (isEvenPort) port + 1 else port - 1)
            secondChannel.dataSource.open(secondSpec)
            // The even-port channel is returned, following the RTP convention that RTP data takes
            // the even port and RTCP takes the next odd one.
            if (isEvenPort) {
                firstChannel.pairedChannel = secondChannel
                return firstChannel
            }
            secondChannel.pairedChannel = firstChannel
            return secondChannel
        } catch (e: IOException) {
            DataSourceUtils.closeQuietly(firstChannel)
            DataSourceUtils.closeQuietly(secondChannel)
            throw e
        }
    }
}
