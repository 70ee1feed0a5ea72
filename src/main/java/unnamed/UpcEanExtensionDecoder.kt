/*
 * Decodes a barcode extension that follows a start guard in one row. decodeRow finds the guard,
 * then tries the CombinedHandler in secondary. Only if that throws a ReaderException does it
 * decode two digits itself. For this it uses the string buffer and four-slot counter array of the
 * RowDecodeState in primary, and resets both first. The two digits must agree with the bit pattern
 * recorded while reading them. The result carries an ISSUE_NUMBER entry and two points: the
 * guard's centre and the end of the decoded digits.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.NotFoundException
import com.google.zxing.ReaderException
import com.google.zxing.ResultMetadataType
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.NewLocationAdded
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.SendSafetyNotificationResponse
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.registerforpush.RegisterForPushResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileResponse
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects
import kotlin.math.abs
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import unnamed.AppUtils
import unnamed.AppUtils as Utils
import com.google.zxing.common.BitArray
import com.google.zxing.Result

/**
 * ZXing UPC/EAN extension row decoder (library internal). Moved out of CrashlyticsTaskHolder.
 */
class UpcEanExtensionDecoder {
    /**
     * Set by the constructor but never read in decodeRow.
     */
    @JvmField
    var kind: Int = 0
    /**
     * A RowDecodeState whose buffer and counters are reused on every fallback call. That reuse is
     * why both are cleared before decoding.
     */
    @JvmField
    var primary: Any? = null
    /**
     * A CombinedHandler, tried before the two-digit fallback.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    @Throws(NotFoundException::class)
    fun decodeRow(rowNumber: Int, startOffset: Int, row: BitArray): Result {
        // startEnd[0] and startEnd[1] are the guard's start and end offsets. An exception thrown
        // here is outside the try, so it is not caught below.
        val startEnd: IntArray = UpcEanDecoder.findGuard(
            row, startOffset, false, EXTENSION_START_PATTERN,
            IntArray(
                EXTENSION_START_PATTERN.size
            )
        )
        // Only a ReaderException leads to the fallback. A NotFoundException thrown inside the
        // fallback itself reaches the caller.
        return try {
            (secondary as CombinedHandler).decodeRow(rowNumber, row, startEnd)
        } catch (re: ReaderException) {
            // Fall back to a two-digit extension
            val extensionReader = primary as RowDecodeState
            val decodeRowStringBuffer = extensionReader.rowBuffer as StringBuilder
            decodeRowStringBuffer.setLength(0)
            val ean2Counters = extensionReader.counters as IntArray
            ean2Counters[0] = 0
            ean2Counters[1] = 0
            ean2Counters[2] = 0
            ean2Counters[3] = 0

            // Decoding stops at the end of the row even if fewer than two digits have been read.
            val end = row.size
            var rowOffset: Int = startEnd[1]
            var lgPatternFound = 0

            var x = 0
            while (x < 2 && rowOffset < end) {
                val bestMatch: Int = UpcEanDecoder.decodeDigit(
                    row, ean2Counters, rowOffset,
                    UpcEanDecoder.DIGIT_PATTERNS
                )
                // bestMatch % 10 gives the digit. For example, a match of 13 appends '3'.
                decodeRowStringBuffer.append(('0'.code + bestMatch % 10).toChar())
                // Moves rowOffset past the widths just measured for this digit.
                for (counter in ean2Counters) {
                    rowOffset += counter
                }
                if (bestMatch >= 10) {
                    // shl binds looser than minus, so the bit is 1 shl (1 - x): 2 for the first
                    // digit and 1 for the second.
                    lgPatternFound = lgPatternFound or (1 shl 1 - x)
                }
                if (x != 1) {
                    // Skip the separator before the next digit
                    rowOffset = row.nextUnset(row.nextSet(rowOffset))
                }
                x++
            }

            // Fires when the row ended before two digits were read.
            if (decodeRowStringBuffer.length != 2) {
                throw NotFoundException.getNotFoundInstance()
            }
            // The value mod 4 must equal the bits. For example, "13" gives 13 % 4 = 1, so only the
            // second digit may have matched 10 or more.
            if (Integer.parseInt(decodeRowStringBuffer.toString()) % 4 != lgPatternFound) {
                throw NotFoundException.getNotFoundInstance()
            }

            val resultString: String = decodeRowStringBuffer.toString()
            val extensionData: EnumMap<ResultMetadataType, Any>? =
                if (resultString.length != 2) {
                    null
                } else {
                    val map = EnumMap<ResultMetadataType, Any>(ResultMetadataType::class.java)
                    // Integer.valueOf drops a leading zero, so "05" is stored as 5.
                    map[ResultMetadataType.ISSUE_NUMBER] = Integer.valueOf(resultString)
                    map
                }

            // The first point lies midway between the guard's start and end, on this row.
            val resultPointCallback: Event = Event(
                (startEnd[0] + startEnd[1]) / 2.0f,
                rowNumber.toFloat()
            )
            val result = Result(
                resultString, null, arrayOf(
                    resultPointCallback,
                    Event(rowOffset.toFloat(), rowNumber.toFloat())
                ), BarcodeFormat.UPC_EAN_EXTENSION
            )
            // Metadata is attached only when the map was built.
            extensionData?.let { result.addMetadata(it) }
            result
        }
    }
}
