/*
 * Encodes text in the DataMatrix C40 scheme. Each character becomes one or more base-40 values
 * buffered in a StringBuilder, and every three values are packed into two codewords on the encoder
 * state. The run ends at the end of input or when look-ahead finds a better mode. encode drives
 * the loop and always finishes through handleEndOfData, which flushes full triplets, pads or
 * leaves the remainder, and writes the closing codeword.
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
 * ZXing's DataMatrix C40 encoder (character mapping, triplet packing, end-of-data handling), moved
 * out of MultiTypeHelper here; the library's own copy runs inside the ZXing jar.
 */
class C40TextEncoder : SymbolEncoder {

    /**
     * Returns how many values were appended, which encode uses to take a character back off the
     * buffer. Space is 3, digits start at 4 ('0' is 48 − 44) and capitals start at 14 ('A' is 65 −
     * 51). Other ASCII characters take a shift value 0, 1 or 2 followed by an index.
     */
    fun encodeChar(c: Char, buf: StringBuilder): Int {
        if (c == ' ') {
            buf.append(3.toChar())
            return 1
        }
        if (c in '0'..'9') {
            buf.append((c.code - 44).toChar())
            return 1
        }
        if (c in 'A'..'Z') {
            buf.append((c.code - 51).toChar())
            return 1
        }
        if (c < ' ') {
            buf.append(0.toChar())
            buf.append(c)
            return 2
        }
        if (c <= '/') {
            buf.append(1.toChar())
            buf.append((c.code - 33).toChar())
            return 2
        }
        if (c <= '@') {
            buf.append(1.toChar())
            buf.append((c.code - 43).toChar())
            return 2
        }
        if (c <= '_') {
            buf.append(1.toChar())
            buf.append((c.code - 69).toChar())
            return 2
        }
        if (c <= '\u007F') {
            buf.append(2.toChar())
            buf.append((c.code - 96).toChar())
            return 2
        }
        // Characters above 127 get a two-value prefix and then recurse on c − 128. Example: 'é'
        // (233) continues as 105, lowercase 'i', which takes two more values, four in all.
        buf.append("\u0001\u001e")
        val newC = (c.code - 128).toChar()
        return 2 + encodeChar(newC, buf)
    }

    override fun encode(state: EncoderState) {
        val buf = StringBuilder()
        while (state.hasMoreCharacters()) {
            val c = state.currentChar()
            state.pos++
            var newModeCharCount = encodeChar(c, buf)
            // Each complete triplet becomes two codewords, and a partial triplet is not counted
            // yet. Example: 7 buffered values give 4 pending codewords.
            val unwritten = buf.length / 3 * 2
            val totalCodewords = (state.codewords as StringBuilder).length + unwritten
            state.updateSymbolInfo(totalCodewords)
            val available = (state.symbolInfo as SymbolSpec).dataCapacity - totalCodewords
            if (!state.hasMoreCharacters()) {
                // step back over characters that would not fit into a full triplet
                val remainingCharacters = StringBuilder()
                // A remainder of two values is kept only when exactly two codewords are free.
                // Otherwise the last character's values are removed, pos steps back so that
                // character is left to the following mode, and symbolInfo is cleared so the symbol
                // is picked again.
                if (buf.length.rem(3) == 2 && available != 2) {
                    val length = buf.length
                    buf.delete(length - newModeCharCount, length)
                    state.pos--
                    newModeCharCount = encodeChar(state.currentChar(), remainingCharacters)
                    state.symbolInfo = null
                }
                // A remainder of one value is backed off character by character, unless exactly
                // one codeword is free and the last character took at most three values.
                while (buf.length.rem(3) == 1 && (newModeCharCount > 3 || available != 1)) {
                    val length = buf.length
                    buf.delete(length - newModeCharCount, length)
                    state.pos--
                    newModeCharCount = encodeChar(state.currentChar(), remainingCharacters)
                    state.symbolInfo = null
                }
                break
            }
            // Look-ahead runs only on triplet boundaries, so a mode change never splits a triplet.
            if (buf.length.rem(3) != 0) {
                continue
            }
            val pos = state.pos
            val mode = getEncodingMode()
            // When look-ahead prefers another mode, newEncoding 0 takes effect after the buffered
            // values are flushed.
            if (HighLevelEncoding.lookAheadTest(state.message, pos, mode) != getEncodingMode()) {
                state.newEncoding = 0
                break
            }
        }
        handleEndOfData(state, buf)
    }

    fun getEncodingMode(): Int {
        return 1
    }

    fun handleEndOfData(state: EncoderState, buf: StringBuilder) {
        val unwritten = buf.length / 3 * 2
        val restChars = buf.length.rem(3)
        val totalCharsInCurrentMode = (state.codewords as StringBuilder).length + unwritten
        state.updateSymbolInfo(totalCharsInCurrentMode)
        val available = (state.symbolInfo as SymbolSpec).dataCapacity - totalCharsInCurrentMode
        // A remainder of two is padded with value 0 to a full triplet, and codeword 254 follows
        // only when input remains.
        if (restChars == 2) {
            buf.append(0.toChar())
            while (buf.length >= 3) {
                writeNextTriplet(state, buf)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword(0xFE.toChar())
            }
        } else if (available == 1 && restChars == 1) {
            while (buf.length >= 3) {
                writeNextTriplet(state, buf)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword(0xFE.toChar())
            }
            state.pos--
        } else {
            // Beyond the two cases above, only a whole number of triplets is accepted.
            if (restChars != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buf.length >= 3) {
                writeNextTriplet(state, buf)
            }
            // Codeword 254 is written when space is left in the symbol or input remains.
            if (available > 0 || state.hasMoreCharacters()) {
                state.writeCodeword(0xFE.toChar())
            }
        }
        state.newEncoding = 0
    }

    companion object {
        fun writeNextTriplet(state: EncoderState, sb: StringBuilder) {
            // three C40 values are packed into two codewords
            val i = 1600 * sb[0].code + 40 * sb[1].code + sb[2].code + 1
            // The value 1600a + 40b + c + 1 is split into its high and low bytes. Example: 14, 15,
            // 16 give 23017, written as 89 and 233.
            val str = (i / 256).toChar().toString() + "" + (i % 256).toChar()
            (state.codewords as StringBuilder).append(str)
            sb.delete(0, 3)
        }
    }
}
