/*
 * Packs a run of characters as 6-bit values, four values to every three codewords.
 * encodeBase32Stream reads from reader.pos and turns each character into a 6-bit value. It appends
 * each full group of four to reader.codewords through packChunk, and stops when the message ends
 * or DBUtil.lookAheadTest no longer returns 4. The leftover partial group is closed with value 31
 * and then either written or given back: symbolInfo is cleared and pos rewound so those characters
 * are encoded again in mode 0. The finally block leaves newMode at 0 whenever the closing step
 * ends.
 */
package unnamed

import androidx.datastore.preferences.protobuf.Internal
import android.content.Intent
import com.google.gson.Gson
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.dortelor.core.model.datasync.GeofenceEventType
import com.dortelor.core.model.datasync.VehicleCrashEventSeverity
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.LocationReminderCrud
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderSchedule
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderWhile
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import unnamed.CleverTapTracker as CleverTapHelper

/**
 * ZXing Data Matrix text mode encoder (library internal; the library's own copy runs inside its jar). Moved out of AppEventHelper.
 */
class DataMatrixTextEncoder : ModeEncoder {
    override fun encodeBase32Stream(reader: EncodingState) {
        val chunk = StringBuilder()
        lateinit var message: String
        lateinit var codewords: StringBuilder
        var restInAscii: Int
        while (true) {
            val hasMore = reader.hasMoreChars()
            message = reader.message
            codewords = reader.codewords as StringBuilder
            // restInAscii is reset to 1 on every pass, so it is 1 when the loop ends and only the
            // checks below can clear it.
            restInAscii = 1
            if (!hasMore) {
                break
            }
            var c = reader.currentChar()
            // Codes 32 to 63 are kept as they are, and codes 64 to 94 are reduced by 64 to 0 to
            // 30, so every value fits in six bits. For example, '?' (63) stays 63 and '@' (64)
            // becomes 0.
            if (c >= 32 && c <= 63) {
                chunk.append(c.toChar())
            } else {
                // Any other code goes to DBUtil.illegalCharacter, and the method then throws.
                if (c < 64 || c > 94) {
                    DBUtil.illegalCharacter(c.toChar())
                    throw NullPointerException()
                }
                c -= 64
                chunk.append(c.toChar())
            }
            reader.pos++
            if (chunk.length < 4) {
                continue
            }
            codewords.append(packChunk(chunk))
            chunk.delete(0, 4)
            // After each full group, lookAheadTest with mode 4 decides whether to stay. Any other
            // answer switches to mode 0, leaving this mode at a group boundary.
            if (DBUtil.lookAheadTest(message, reader.pos, 4) != 4) {
                reader.newMode = 0
                break
            }
        }
        // Unlatch character that ends the last chunk
        chunk.append('\u001f')
        try {
            val length = chunk.length
            if (length == 0) {
                return
            }
            // A length of 1 means only the 31 is in the chunk. The symbol is first sized for the
            // codewords so far, and one codeword larger if the characters left after pos (minus
            // skipAtEnd) do not fit. If those characters then fit and at most two codewords are
            // free, the method returns without writing the 31.
            if (length == 1) {
                reader.updateSymbolInfo(codewords.length)
                var available = (reader.symbolInfo as SelectorTableBase).dataCapacity - codewords.length
                val remaining = message.length - reader.skipAtEnd - reader.pos
                if (remaining > available) {
                    reader.updateSymbolInfo(codewords.length + 1)
                    available = (reader.symbolInfo as SelectorTableBase).dataCapacity - codewords.length
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            check(length <= 4) { "Count must not exceed 4" }
            // restChars counts the real characters before the 31, so it is 0 to 3.
            val restChars = length - 1
            val encoded = packChunk(chunk)
            // Leftovers stay in this mode when more input follows or when there are three of them.
            if (reader.hasMoreChars() || restChars > 2) {
                restInAscii = 0
            }
            // One or two leftovers stay here only if at least three codewords are still free after
            // sizing the symbol for them. In that case the symbol is sized again for the packed
            // bytes.
            if (restChars <= 2) {
                reader.updateSymbolInfo(codewords.length + restChars)
                if ((reader.symbolInfo as SelectorTableBase).dataCapacity - codewords.length >= 3) {
                    reader.updateSymbolInfo(codewords.length + encoded.length)
                    restInAscii = 0
                }
            }
            // Otherwise pos moves back by restChars and symbolInfo is cleared, so those characters
            // are encoded again after the switch to mode 0.
            if (restInAscii != 0) {
                reader.symbolInfo = null
                reader.pos -= restChars
            } else {
                codewords.append(encoded)
            }
        } finally {
            reader.newMode = 0
        }
    }

    companion object {
        @JvmStatic
        fun packChunk(sb: StringBuilder): String {
            val count: Int = sb.length
            if (count == 0) throw IllegalStateException("StringBuilder must not be empty")
            // The first value goes into bits 18 to 23, and the next values into bits 12, 6 and 0.
            // The values 1, 2, 3, 4 give 0x420C4, which yields the bytes 4, 32 and 196.
            var r = sb[0].code shl 18 // 3 * 6 = 18
            if (count >= 2) r += sb[1].code shl 12 // 2 * 6 = 12
            if (count >= 3) r += sb[2].code shl 6
            if (count >= 4) r += sb[3].code shl 0
            val c2: Char = (r shr 16 and 0xff).toChar()
            val c3: Char = (r shr 8 and 0xff).toChar()
            val c4: Char = (r shr 0 and 0xff).toChar()
            // Append characters into a StringBuilder to convert from codepoints to string
            val chunk = StringBuilder(3)
            chunk.append(c2)
            // Fewer than four values need fewer bytes: one value gives one byte, two give two, and
            // three or four give three.
            if (count >= 2) chunk.append(c3)
            if (count >= 3) chunk.append(c4)
            return chunk.toString()
        }
    }
}
