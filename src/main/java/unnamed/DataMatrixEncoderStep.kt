/*
 * Encodes the character at context.pos in Data Matrix ASCII mode, or leaves that mode. A run of
 * two or more digits is packed as one codeword per digit pair. Otherwise
 * TextEncoderUtils.lookAheadTest picks the next mode. Mode 0 writes the single character. Any
 * other mode writes that mode's latch codeword and stores the mode in newEncoding without moving
 * pos. Each call uses up at most two characters, so the step has to be run again for each
 * position, and newEncoding checked after each call.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import io.reactivex.disposables.Disposable
import android.graphics.Bitmap
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor

/**
 * ZXing Data Matrix encoder step (library internal), moved out of RecordFactory.
 */
class DataMatrixEncoderStep(@JvmField val mode: Int) {

    fun encodeStep(context: EncoderContext) {
        val start = context.pos
        val message = context.message
        val length = message.length
        // Counts the digits from pos onward. All that matters is whether there are at least two,
        // since one call takes only one pair.
        var n = start
        while (n < length && TextEncoderUtils.isDigit(message[n])) {
            n++
        }

        val digitCount = n - start
        if (digitCount >= 2) {
            var first = message[context.pos].code
            var second = message[context.pos + 1].code
            if (!TextEncoderUtils.isDigit(first.toChar()) || !TextEncoderUtils.isDigit(second.toChar())) {
                throw IllegalArgumentException("not digits: " + first.toChar() + second.toChar())
            }
            // Subtracting 48, the code of '0', turns each digit character into its value. The text
            // "12" gives 1*10 + 2 + 130 = 142, so the pairs 00 to 99 map to codewords 130 to 229,
            // and pos moves past both digits.
            first -= 48
            second -= 48
            context.writeCodeword((second + first * 10 + 130).toChar())
            context.pos += 2
            return
        }

        var c = context.currentChar().code
        when (val newMode = TextEncoderUtils.lookAheadTest(message, context.pos, 0)) {
            0 -> {
                // A character above the ASCII range takes two codewords: a fixed prefix, then c -
                // 127. For example, code 200 writes the prefix and then 73.
                if (TextEncoderUtils.isExtendedAscii(c.toChar())) {
                    context.writeCodeword('\u00eb')
                    c -= 127
                    context.writeCodeword(c.toChar())
                    context.pos++
                    return
                }
                // A plain ASCII character is written as its code plus one, so 'A' (65) becomes 66.
                context.writeCodeword((c + 1).toChar())
                context.pos++
            }
            // For modes 1 to 5 only the latch codeword is written. pos stays where it is, so the
            // new mode starts from this same character; any mode outside 0 to 5 throws below.
            1 -> {
                context.writeCodeword('\u00e6')
                context.newEncoding = 1
            }
            2 -> {
                context.writeCodeword('\u00ef')
                context.newEncoding = 2
            }
            3 -> {
                context.writeCodeword('\u00ee')
                context.newEncoding = 3
            }
            4 -> {
                context.writeCodeword('\u00f0')
                context.newEncoding = 4
            }
            5 -> {
                context.writeCodeword('\u00e7')
                context.newEncoding = 5
            }
            else -> throw IllegalStateException("Illegal mode: $newMode")
        }
    }

}
