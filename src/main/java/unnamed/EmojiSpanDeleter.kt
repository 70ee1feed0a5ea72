/*
 * Deletes text around a collapsed cursor so that any EmojiSpan touched by the range is removed
 * whole. The range reaches start units before the cursor and end units after it. Units are chars,
 * or code points when inCodePoints is set, with surrogate pairs kept together. The range then
 * grows to cover every EmojiSpan it overlaps and is deleted between the connection's batch-edit
 * calls.
 */
package unnamed

import androidx.emoji2.text.EmojiSpan
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationDrawableClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse
import com.bellezo.app.helper.Constant.SavePlaceEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.dortelor.core.model.datasync.HarshDrivingEventType
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.NoSuchElementException

/**
 * EmojiCompat's delete-surrounding-text handling (removes a whole emoji span), moved verbatim out\nof NavigationLauncher (called by EmojiInputConnection); EmojiCompat's own copy runs inside its jar.
 */
class EmojiSpanDeleter {

    companion object {
        @JvmStatic
        fun deleteSpanRange(text: EmojiInputConnection, editable: Editable?, start: Int, end: Int, inCodePoints: Boolean): Boolean {
            if (editable != null && start >= 0 && end >= 0) {
                var i1: Int = Selection.getSelectionStart(editable)
                val i2 = Selection.getSelectionEnd(editable)
                // A value of -1 means no selection, and i1 == i2 limits this to a cursor with
                // nothing highlighted.
                if (i1 != -1 && i2 != -1 && i1 == i2) {
                    var rangeEnd: Int
                    if (inCodePoints) {
                        // Step back over code points, keeping surrogate pairs together
                        val selectionStart = i1
                        i1 = run findStart@{
                            var offset = selectionStart
                            var remaining = Math.max(start, 0)
                            // Example: the cursor is at 3, after 'a' and a surrogate pair at 1..2,
                            // with start 1. The low surrogate at 2 sets waitingForHighSurrogate,
                            // the high one at 1 completes one code point, and the result is 1.
                            if (offset >= 0 && editable.length >= offset && remaining >= 0) {
                                var waitingForHighSurrogate = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@findStart offset
                                    }
                                    offset--
                                    if (offset < 0) {
                                        if (waitingForHighSurrogate) {
                                            return@findStart -1
                                        }
                                        return@findStart 0
                                    }
                                    val ch = editable[offset]
                                    if (waitingForHighSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            return@findStart -1
                                        }
                                        remaining--
                                        waitingForHighSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remaining--
                                    } else if (Character.isHighSurrogate(ch)) {
                                        return@findStart -1
                                    } else {
                                        waitingForHighSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // Step forward over code points, keeping surrogate pairs together
                        rangeEnd = run findEnd@{
                            var offset = i2
                            var remaining = Math.max(end, 0)
                            val textLength = editable.length
                            // The forward walk mirrors the backward one: a high surrogate sets
                            // waitingForLowSurrogate, and the next low surrogate completes one
                            // code point. Running past the end returns textLength unless a pair is
                            // only half read.
                            if (offset >= 0 && textLength >= offset && remaining >= 0) {
                                var waitingForLowSurrogate = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@findEnd offset
                                    }
                                    if (offset >= textLength) {
                                        if (waitingForLowSurrogate) {
                                            return@findEnd -1
                                        }
                                        return@findEnd textLength
                                    }
                                    val ch = editable[offset]
                                    if (waitingForLowSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            return@findEnd -1
                                        }
                                        remaining--
                                        offset++
                                        waitingForLowSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remaining--
                                        offset++
                                    } else if (Character.isLowSurrogate(ch)) {
                                        // A low surrogate met first means the cursor sits inside a
                                        // pair, or the low half has no partner.
                                        return@findEnd -1
                                    } else {
                                        offset++
                                        waitingForLowSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // If either walk fails, the method returns false before any span lookup.
                        if (i1 == -1 || rangeEnd == -1) {
                            return false
                        }
                    } else {
                        // Char mode only clamps to the text: cursor 2 with start 5 gives 0, and
                        // cursor 8 with end 5 in 10 chars gives 10.
                        i1 = Math.max(i1 - start, 0)
                        rangeEnd = Math.min(i2 + end, editable.length)
                    }

                    val js22: Array<EmojiSpan>? = editable.getSpans(
                        i1,
                        rangeEnd, EmojiSpan::class.java
                    )
                    // With no EmojiSpan in the range, nothing is deleted, even though the range
                    // itself was valid.
                    if (js22 != null && js22.isNotEmpty()) {
                        for (js21 in js22) {
                            val spanStart = editable.getSpanStart(js21)
                            val spanEnd = editable.getSpanEnd(js21)
                            // The range grows to its union with each span, e.g. 4..6 with a span
                            // at 3..7 becomes 3..7.
                            i1 = Math.min(spanStart, i1)
                            rangeEnd = Math.max(spanEnd, rangeEnd)
                        }

                        // Clamping keeps the delete within 0..length.
                        val i4 = Math.max(i1, 0)
                        val i3 = Math.min(rangeEnd, editable.length)

                        text.beginBatchEdit()
                        editable.delete(i4, i3)
                        text.endBatchEdit()

                        return true
                    }
                }
            }

            return false
        }
    }
}
